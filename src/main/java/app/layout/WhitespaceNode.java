package app.layout;

/**
 * A space in the formula's source. It takes no room itself; a row only notes that a break is
 * allowed there.
 */
public class WhitespaceNode extends LayoutNode {

    @Override
    public LayoutBox layout(LayoutContext context) {
        return new AdjustmentNode(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
