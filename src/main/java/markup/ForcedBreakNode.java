package markup;

import app.layout.AdjustmentNode;
import app.layout.LayoutBox;
import app.layout.LayoutContext;
import app.layout.LayoutNode;

/**
 * A line break in a formula. It takes no room; flush asks for the line before it to be flushed.
 */
public class ForcedBreakNode extends LayoutNode {

    public boolean flush;

    public ForcedBreakNode(boolean flush) {
        this.flush = flush;
    }

    @Override
    public LayoutBox layout(LayoutContext context) {
        return new AdjustmentNode(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
