package app.layout;

/**
 * An empty box of the given size: spacing, kerning and struts.
 */
public class AdjustmentNode extends LayoutBox {

    public AdjustmentNode(float width, float height, float depth, float shift) {
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.shift = shift;
    }
}
