package app.layout;

import android.graphics.Typeface;

/**
 * A character of a font with its metrics at the style it is used in: width, height, depth,
 * italic correction and size factor.
 */
public class Glyph {

    public final char character;
    public final Typeface typeface;
    public final int fontId;
    public final Metrics metrics;

    public Glyph(char character, Typeface typeface, int fontId, Metrics metrics) {
        this.character = character;
        this.typeface = typeface;
        this.fontId = fontId;
        this.metrics = metrics;
    }
}
