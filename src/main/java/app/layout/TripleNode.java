package app.layout;

/**
 * An empty box of the given width, height and depth.
 */
public class TripleNode extends AdjustmentNode {

    public TripleNode(float width, float height, float depth) {
        super(width, height, depth, 0.0f);
    }
}
