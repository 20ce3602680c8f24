package app.layout;

import android.graphics.Typeface;

import java.util.HashMap;

/**
 * The serif fonts of TeX's math: letters from the italic font, everything else from the roman
 * one. Lengths are those of a one-point font (TextLayout.PIXELS_PER_POINT pixels per em in text
 * style) and the drawing scales them to size, the font's size in points. Script styles are
 * scaled to 0.7 and 0.5.
 */
public class FontTable extends FontBase {

    public static final int MATH_ITALIC = 0;
    public static final int ROMAN = 1;

    public static FontInfo[] fonts = new FontInfo[] {
            new FontInfo(MATH_ITALIC, Typeface.create(Typeface.SERIF, Typeface.ITALIC)),
            new FontInfo(ROMAN, Typeface.SERIF) };

    // TeX's names of the delimiters
    public static final HashMap<String, Character> SYMBOLS = new HashMap<>();
    static {
        SYMBOLS.put("lbrack", '(');
        SYMBOLS.put("rbrack", ')');
        SYMBOLS.put("lsqbrack", '[');
        SYMBOLS.put("rsqbrack", ']');
        SYMBOLS.put("lbrace", '{');
        SYMBOLS.put("rbrace", '}');
        SYMBOLS.put("vert", '|');
        SYMBOLS.put("langle", '\u27e8');
        SYMBOLS.put("rangle", '\u27e9');
    }

    public final float size;

    public FontTable(float size) {
        this.size = size;
    }

    public static float getSizeFactor(int style) {
        if (style < LayoutContext.STYLE_SCRIPT) return 1.0f;
        if (style < LayoutContext.STYLE_SCRIPT_SCRIPT) return 0.7f;
        return 0.5f;
    }

    public static float getScale(int style) {
        return getSizeFactor(style) * TextLayout.PIXELS_PER_POINT;
    }

    @Override
    public GlyphCode getGlyph(char c) {
        return new GlyphCode(c, Character.isLetter(c) ? MATH_ITALIC : ROMAN);
    }

    @Override
    public Glyph getChar(GlyphCode code, int style) {
        FontInfo info = fonts[code.fontId];
        float[] m = info.getMetrics(code.character);
        float factor = getSizeFactor(style);
        return new Glyph(code.character, info.typeface, code.fontId,
                new Metrics(m[0], m[1], m[2], m[3], factor * TextLayout.PIXELS_PER_POINT, factor));
    }

    /**
     * A symbol is named by TeX's name of a delimiter or by its one character.
     */
    public Glyph getChar(String symbol, int style) {
        Character c = SYMBOLS.get(symbol);
        if (c == null) {
            if (symbol.length() != 1) throw new IllegalArgumentException("Unknown symbol " + symbol);
            c = symbol.charAt(0);
        }
        return getChar(getGlyph(c), style);
    }

    // the system fonts have one size of each glyph
    public boolean hasNextLarger(Glyph glyph) {
        return false;
    }

    public Glyph getNextLarger(Glyph glyph, int style) {
        throw new IllegalArgumentException("No larger " + glyph.character);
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
    public float getRuleThickness(int style) {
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

    @Override
    public float getSize() {
        return size;
    }
}
