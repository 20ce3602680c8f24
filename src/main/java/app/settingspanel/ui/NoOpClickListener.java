/*
 * Dialog button listener that does nothing, shared as one instance so a button just closes its
 * dialog.
 */
package app.settingspanel.ui;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {




        public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
        public final void onClick(DialogInterface dialog, int which) {
        }

    


}
