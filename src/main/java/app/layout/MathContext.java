package app.layout;

import android.content.Context;
import android.graphics.Paint;

/**
 * Set by ElementRenderer before formulas are laid out: the context of the views that show them,
 * and the paint that glyphs are measured and drawn with.
 */
public final class MathContext {

    public static Context context;
    public static Paint paint;

    private MathContext() {}
}
