package app.layout;

import android.content.Context;
import android.graphics.Paint;

/**
 * Set by ElementRenderer before formulas are laid out: the context gives the screen density for
 * point units, and the paint is the base that glyphs are measured with.
 */
public final class MathContext {

    public static Context context;
    public static Paint paint;

    private MathContext() {}
}
