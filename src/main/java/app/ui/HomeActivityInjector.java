/*
 * Entry point the activity's generated component is cast to for member injection.
 */
package app.ui;

import com.ixsalio.android.guiaunamvg.ui.home.HomeActivity;

public interface HomeActivityInjector {
    void injectHomeActivity(HomeActivity activity);
}
