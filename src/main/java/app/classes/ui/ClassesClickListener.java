package app.classes.ui;

import android.view.View;

/**
 * The listener holds no state, so one shared instance serves every view.
 */
public final class ClassesClickListener implements View.OnClickListener {
    public static final ClassesClickListener INSTANCE = new ClassesClickListener();

    @Override
    public final void onClick(View view) {
        // clicks are consumed without any action
    }
}
