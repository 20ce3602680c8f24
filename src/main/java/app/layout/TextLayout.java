package app.layout;

/**
 * Reads formulas in TeX's math notation: characters, spaces, groups in braces and scripts after
 * ^ and _. Commands (a backslash and a name) are not read.
 */
public final class TextLayout {

    // pixels per point of the drawing; boxes are laid out for a one-point font
    public static float PIXELS_PER_POINT = 1.0f;

    // the size in points of the formulas laid out here
    public static final float SIZE = 18.0f;

    private TextLayout() {}

    /**
     * Lays the formula out in text style, which measures its glyphs, so that later formulas with
     * the same characters find them measured.
     */
    public static LayoutBox preload(String formula) {
        LayoutContext context = new LayoutContext(LayoutContext.STYLE_TEXT, new FontTable(SIZE));
        return parse(formula).layout(context);
    }

    public static NodeGroup parse(String formula) {
        int[] position = {0};
        NodeGroup group = readGroup(formula, position);
        if (position[0] < formula.length()) {
            throw new IllegalArgumentException("Unmatched } at " + position[0] + " in " + formula);
        }
        return group;
    }

    // reads up to the closing brace or the end, leaving position at the brace
    public static NodeGroup readGroup(String formula, int[] position) {
        NodeGroup group = new NodeGroup();
        while (position[0] < formula.length()) {
            char c = formula.charAt(position[0]);
            if (c == '}') break;
            if (c == '^' || c == '_') {
                position[0]++;
                LayoutNode script = readAtom(formula, position);
                LayoutNode base = group.popChild();
                ScriptNode node = base instanceof ScriptNode ? (ScriptNode) base : new ScriptNode(base, null, null);
                if (c == '^' ? node.sup != null : node.sub != null) {
                    throw new IllegalArgumentException("Double script at " + position[0] + " in " + formula);
                }
                if (c == '^') node.sup = script;
                else node.sub = script;
                group.addChild(node);
            } else if (Character.isWhitespace(c)) {
                position[0]++;
                group.addChild(new WhitespaceNode());
            } else {
                group.addChild(readAtom(formula, position));
            }
        }
        return group;
    }

    public static LayoutNode readAtom(String formula, int[] position) {
        if (position[0] >= formula.length()) {
            throw new IllegalArgumentException("Missing script at the end of " + formula);
        }
        char c = formula.charAt(position[0]++);
        if (c == '{') {
            NodeGroup group = readGroup(formula, position);
            if (position[0] >= formula.length()) {
                throw new IllegalArgumentException("Missing } in " + formula);
            }
            position[0]++;
            return group;
        }
        if (c == '\\' || c == '}' || c == '^' || c == '_') {
            throw new IllegalArgumentException("Unexpected " + c + " at " + (position[0] - 1) + " in " + formula);
        }
        return new TextNode(c);
    }
}
