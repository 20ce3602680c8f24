package app.layout;

import android.graphics.Typeface;

/**
 * The serif fonts of TeX's math: letters from the italic font, everything else from the roman
 * one, at size pixels per em in text style. Script styles are scaled to 0.7 and 0.5.
 */
public class FontTable extends FontBase {

    public static final int MATH_ITALIC = 0;
    public static final int ROMAN = 1;

    public static FontInfo[] fonts = new FontInfo[] {
            new FontInfo(MATH_ITALIC, Typeface.create(Typeface.SERIF, Typeface.ITALIC)),
            new FontInfo(ROMAN, Typeface.SERIF) };

    public final float size;

    public FontTable(float size) {
        this.size = size;
    }

    public float getScale(int style) {
        if (style < LayoutContext.STYLE_SCRIPT) return size;
        if (style < LayoutContext.STYLE_SCRIPT_SCRIPT) return 0.7f * size;
        return 0.5f * size;
    }

    @Override
    public GlyphCode getGlyph(char c) {
        return new GlyphCode(c, Character.isLetter(c) ? MATH_ITALIC : ROMAN);
    }

    @Override
    public Metrics getMetrics(GlyphCode glyph, int style) {
        float[] m = fonts[glyph.fontId].getMetrics(glyph.character);
        float scale = getScale(style);
        return new Metrics(m[0], m[1], m[2], m[3], scale, scale);
    }

    /**
     * Only characters of one font are kerned.
     */
    @Override
    public float getKern(GlyphCode first, GlyphCode second, int style) {
        if (first.fontId != second.fontId) return 0.0f;
        return fonts[first.fontId].getKern(first.character, second.character) * getScale(style);
    }

    // TeX's default rule thickness, 0.4pt in a 10pt font
    @Override
    public float getAnchor(int style) {
        return 0.04f * getScale(style);
    }

    @Override
    public float getQuad(int style) {
        return getScale(style);
    }

    @Override
    public float getXHeight(int style) {
        return fonts[ROMAN].getMetrics('x')[1] * getScale(style);
    }
}
