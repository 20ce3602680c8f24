package app.layout;

/**
 * The box of one glyph. Its width includes the italic correction when asked to.
 */
public class GlyphBox extends LayoutBox {

    public final GlyphCode glyph;

    // Metrics holds width, height, depth and italic correction as left, top, right and bottom.
    public GlyphBox(GlyphCode glyph, Metrics metrics, boolean withItalic) {
        this.glyph = glyph;
        this.width = withItalic ? metrics.left + metrics.bottom : metrics.left;
        this.height = metrics.top;
        this.depth = metrics.right;
    }

    @Override
    public int getLastTag() {
        return glyph.fontId;
    }
}
