package typeset;

import app.layout.LayoutNode;
import app.layout.ValueNode;
import app.layout.ValueResolver;

/**
 * A node as its row lays it out: kind overrides the node's own TeX class when it is 0 or more,
 * and kerned marks a glyph that is kerned with the next one.
 */
public class LayoutState {

    public LayoutNode node;
    public int kind = -1;
    public boolean kerned = false;

    public LayoutState(LayoutNode node) {
        this.node = node;
    }

    public int getEffectiveKind() {
        return kind >= 0 ? kind : node.getEndKind();
    }

    /**
     * Spaces neither get nor cause spacing between their neighbours.
     */
    public boolean isNeutral() {
        return node instanceof ValueResolver || node instanceof ValueNode;
    }
}
