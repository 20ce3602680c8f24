/*
 * Performs the one-time member injection of a HiltBaseActivity when its context becomes available.
 */
package app.ui;

import android.content.Context;

import com.ixsalio.android.guiaunamvg.ui.home.HomeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class HiltContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public HiltContextListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Injects the activity once, the first time a context becomes available
        if (!activity.injected) {
            // The flag is set before injecting. The generated component must implement
            // HomeActivityInjector and the activity must be a HomeActivity, or the casts throw
            // ClassCastException.
            activity.injected = true;
            ((HomeActivityInjector) activity.generatedComponent()).injectHomeActivity((HomeActivity) activity);
        }
    }
}
