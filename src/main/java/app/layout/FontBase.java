package app.layout;

/**
 * The font a formula is laid out with, at a TeX style.
 */
public abstract class FontBase {

    public abstract GlyphCode getGlyph(char c);

    public abstract Glyph getChar(GlyphCode code, int style);

    public abstract float getKern(GlyphCode first, GlyphCode second, int style);

    /**
     * The thickness of rules and frames.
     */
    public abstract float getRuleThickness(int style);

    /**
     * One em.
     */
    public abstract float getQuad(int style);

    public abstract float getXHeight(int style);

    /**
     * The size in points that the drawing scales the boxes to.
     */
    public abstract float getSize();
}
