/*
 * Wraps one glyph in a box sized by its metrics.
 */
package app.layout;

/**
 * The box of one glyph.
 */
public class GlyphBox extends LayoutBox {

    public final Glyph glyph;

    public GlyphBox(Glyph glyph) {
        this.glyph = glyph;
        // Italic correction is left out here; GlyphNode adds it to width unless pairMode is set.
        width = glyph.metrics.width;
        height = glyph.metrics.height;
        depth = glyph.metrics.depth;
    }

    /**
     * Reports this glyph's font, so a row's getLastTag can give the font of its final glyph.
     */
    @Override
    public int getLastTag() {
        return glyph.fontId;
    }
}
