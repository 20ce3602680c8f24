package app.layout;

/**
 * A character in one of FontTable.fonts.
 */
public class GlyphCode {

    public final char character;
    public final int fontId;

    public GlyphCode(char character, int fontId) {
        this.character = character;
        this.fontId = fontId;
    }
}
