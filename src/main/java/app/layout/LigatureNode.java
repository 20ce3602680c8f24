package app.layout;

/**
 * A glyph fixed in advance, such as a ligature that replaced two characters.
 */
public class LigatureNode extends GlyphNode {

    public final GlyphCode glyph;

    public LigatureNode(GlyphCode glyph) {
        this.glyph = glyph;
    }

    @Override
    public GlyphCode getGlyph(FontBase font) {
        return glyph;
    }
}
