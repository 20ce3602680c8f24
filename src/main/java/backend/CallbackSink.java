package backend;

import com.google.android.gms.common.api.Status;

/**
 * Where the outcome of a sign-in step goes.
 */
public interface CallbackSink {

    void reportFailure(Status status);
}
