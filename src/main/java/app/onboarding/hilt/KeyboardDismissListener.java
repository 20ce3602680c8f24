/*
 * Editor-action listener that hides the soft keyboard when the search key is pressed. It holds no
 * state, so the one shared instance can serve any number of fields.
 */
package app.onboarding.hilt;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.auth.ExtensionUtils;

public final class KeyboardDismissListener implements TextView.OnEditorActionListener {
    public static final KeyboardDismissListener instance = new KeyboardDismissListener();

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            handled = true;
        }
        if (handled) {
            ExtensionUtils.hideKeyboard(view);
        }
        // For any other action it returns false, leaving the TextView's default handling in place.
        return handled;
    }
}
