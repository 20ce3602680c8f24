package app.exam;

import android.view.View;

/**
 * A shared stateless instance that replaces the answer listeners, so repeated taps do nothing.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
        // Swallows clicks on answers that are already locked.
    }
}
