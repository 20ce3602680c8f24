package app.layout;

/**
 * A node drawn as one glyph. Its box includes the glyph's italic correction, except while
 * pairMode is set: then it is the first of a kerned pair.
 */
public abstract class GlyphNode extends LayoutNode {

    public boolean pairMode = false;

    public abstract GlyphCode getGlyph(FontBase font);

    @Override
    public LayoutBox layout(LayoutContext context) {
        Glyph glyph = context.font.getChar(getGlyph(context.font), context.style);
        GlyphBox box = new GlyphBox(glyph);
        if (!pairMode) box.width += glyph.metrics.italicCorrection;
        return box;
    }
}
