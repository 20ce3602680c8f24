package app.layout;

/**
 * A character of the formula. Its TeX class comes from the character, and a minus is set as the
 * minus sign.
 */
public class TextNode extends GlyphNode {

    public final char character;

    public TextNode(char character) {
        this.character = character;
        switch (character) {
            case '+': case '-': case '*':
                category = 2;
                break;
            case '=': case '<': case '>': case ':':
                category = 3;
                break;
            case '(': case '[':
                category = 4;
                break;
            case ')': case ']': case '!': case '?':
                category = 5;
                break;
            case ',': case ';':
                category = 6;
                break;
            default:
                category = 0;
        }
    }

    @Override
    public GlyphCode getGlyph(FontBase font) {
        return font.getGlyph(character == '-' ? '\u2212' : character);
    }
}
