package app.layout;

/**
 * A node of a formula. layout turns it into a box for the given context.
 */
public abstract class LayoutNode {

    /**
     * The TeX class of the node: 0 ordinary, 1 large operator, 2 binary, 3 relation, 4 opening,
     * 5 closing, 6 punctuation, 7 inner. It decides the spacing between neighbours.
     */
    public int category = 0;

    public int getStartKind() {
        return category;
    }

    public int getEndKind() {
        return category;
    }

    public abstract LayoutBox layout(LayoutContext context);
}
