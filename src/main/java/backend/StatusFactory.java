package backend;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class StatusFactory {

    private StatusFactory() {}

    /**
     * A failed status carrying the backend's error message.
     */
    public static Status fromMessage(String message) {
        return new Status(CommonStatusCodes.INTERNAL_ERROR, message);
    }
}
