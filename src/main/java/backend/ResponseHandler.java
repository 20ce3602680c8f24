package backend;

/**
 * Receives a backend call's successful result.
 */
public interface ResponseHandler {

    void handleResponse(Object result);
}
