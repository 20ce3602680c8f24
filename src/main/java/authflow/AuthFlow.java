package authflow;

import backend.AuthRequest;
import backend.AuthResponse;
import backend.CallbackSink;
import backend.ResultCallback;

/**
 * A multi-step sign-in: each step's response leads to the next request.
 */
public interface AuthFlow {

    /**
     * Sends request, built from response, as the next step. Failures go to callback, the outcome
     * to sink.
     */
    void next(CallbackSink sink, AuthResponse response, AuthRequest request, ResultCallback callback);

    static void proceed(AuthFlow flow, CallbackSink sink, AuthResponse response, AuthRequest request, ResultCallback callback) {
        flow.next(sink, response, request, callback);
    }
}
