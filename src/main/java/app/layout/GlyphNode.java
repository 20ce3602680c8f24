package app.layout;

/**
 * A node drawn as one glyph. pairMode is set while the glyph is laid out as the first of a
 * kerned pair, which leaves out its italic correction.
 */
public abstract class GlyphNode extends LayoutNode {

    public boolean pairMode = false;

    public abstract GlyphCode getGlyph(FontBase font);

    @Override
    public LayoutBox layout(LayoutContext context) {
        GlyphCode glyph = getGlyph(context.font);
        return new GlyphBox(glyph, context.font.getMetrics(glyph, context.style), !pairMode);
    }
}
