package app.layout;

/**
 * The box of one glyph.
 */
public class GlyphBox extends LayoutBox {

    public final Glyph glyph;

    public GlyphBox(Glyph glyph) {
        this.glyph = glyph;
        width = glyph.metrics.left;
        height = glyph.metrics.top;
        depth = glyph.metrics.right;
    }

    @Override
    public int getLastTag() {
        return glyph.fontId;
    }
}
