package session;

/**
 * Told about a bound service's connection.
 */
public interface RemoteCallback {
}
