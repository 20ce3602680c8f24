package session;

/**
 * A bound service's remote interface.
 */
public interface RemoteService {
}
