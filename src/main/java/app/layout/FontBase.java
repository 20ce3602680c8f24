package app.layout;

/**
 * The font a formula is laid out with. Lengths are in pixels at the given TeX style.
 */
public abstract class FontBase {

    public abstract GlyphCode getGlyph(char c);

    public abstract Metrics getMetrics(GlyphCode glyph, int style);

    public abstract float getKern(GlyphCode first, GlyphCode second, int style);

    /**
     * The thickness of rules and frames.
     */
    public abstract float getAnchor(int style);

    /**
     * One em.
     */
    public abstract float getQuad(int style);

    public abstract float getXHeight(int style);
}
