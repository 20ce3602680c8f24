package backend;

/**
 * Receives a backend call's error message.
 */
public interface ResultCallback {

    void onError(String message);
}
