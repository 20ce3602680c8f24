package app.layout;

/**
 * The space TeX puts between two neighbouring nodes, by the end kind of the first and the start
 * kind of the second.
 */
public final class SpacingFactory {

    // In math units: 3 thin, 4 medium, 5 thick. A negative entry applies only in display and
    // text styles. Rows and columns: ordinary, large operator, binary, relation, opening,
    // closing, punctuation, inner.
    public static final int[][] SPACES = {
            { 0,  3, -4, -5,  0,  0,  0, -3},
            { 3,  3,  0, -5,  0,  0,  0, -3},
            {-4, -4,  0,  0, -4,  0,  0, -4},
            {-5, -5,  0,  0, -5,  0,  0, -5},
            { 0,  0,  0,  0,  0,  0,  0,  0},
            { 0,  3, -4, -5,  0,  0,  0, -3},
            {-3, -3,  0, -3, -3, -3, -3, -3},
            {-3,  3, -4, -5, -3,  0, -3, -3}};

    private SpacingFactory() {}

    public static LayoutBox create(int start, int end, LayoutContext context) {
        // other kinds space as ordinary nodes
        int mu = SPACES[start < 8 ? start : 0][end < 8 ? end : 0];
        if (mu < 0) {
            mu = context.style < LayoutContext.STYLE_SCRIPT ? -mu : 0;
        }
        return new AdjustmentNode(mu * ValueResolver.resolve(ValueResolver.UNIT_MU, context), 0.0f, 0.0f, 0.0f);
    }
}
