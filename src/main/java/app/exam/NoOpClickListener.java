/*
 * Dialog listener that does nothing on any button; the two shared instances differ only in their
 * stored type, which onClick never reads.
 */
package app.exam;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener noOpExam = new NoOpClickListener(0);
    public static final NoOpClickListener noOpSettings = new NoOpClickListener(1);
    public final int type;

    public NoOpClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both variants only let the dialog close.
    }
}
