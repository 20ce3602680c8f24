/*
 * Applies observed values to the resources sheet, with kind choosing how each value is read. Kind
 * 0 takes a list of items and then hides the progress indicator. Any other kind takes a Boolean
 * that enables or disables the sheet's button, and it does nothing while the binding is null.
 */
package app.player.sheet;

import android.widget.Button;

import androidx.lifecycle.Observer;

import auth.SheetResourcesBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.List;

public final class SheetStateObserver implements Observer {

    public final int kind;
    public final ResourcesFragment sheet;

    public SheetStateObserver(ResourcesFragment sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                List list = (List) value;
                // Items are set before the binding check, so the list reaches the adapter even
                // while the sheet has no view.
                sheet.adapter.setItems(list);
                SheetResourcesBinding binding = sheet.binding;
                if (binding != null) {
                    LinearProgressIndicator progress = binding.progress;
                    if (progress != null) {
                        progress.hide();
                    }
                }
                break;
            }
            default: {
                // Unboxing throws NullPointerException if a null value is emitted.
                boolean enabled = (Boolean) value;
                SheetResourcesBinding binding = sheet.binding;
                Button button;
                if (binding == null) {
                    button = null;
                } else {
                    button = binding.button;
                }
                if (button != null) {
                    button.setEnabled(enabled);
                }
                break;
            }
        }
    }
}
