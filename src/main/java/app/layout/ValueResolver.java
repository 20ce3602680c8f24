package app.layout;

/**
 * A space of the given size in one unit. resolve gives the size of one unit in pixels.
 */
public class ValueResolver extends LayoutNode {

    public static final int UNIT_EM = 0;
    public static final int UNIT_EX = 1;
    public static final int UNIT_PIXEL = 2;
    public static final int UNIT_POINT = 3;
    public static final int UNIT_PICA = 4;
    public static final int UNIT_MU = 5;

    public final int unit;
    public final float width;
    public final float height;
    public final float depth;

    public ValueResolver(int unit, float width, float height, float depth) {
        this.unit = unit;
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    @Override
    public LayoutBox layout(LayoutContext context) {
        float factor = resolve(unit, context);
        return new AdjustmentNode(width * factor, height * factor, depth * factor, 0.0f);
    }

    /**
     * A math unit (mu) is 1/18 em. Pixels and points are those of the drawing, which scales the
     * boxes to the font's size.
     */
    public static float resolve(int unit, LayoutContext context) {
        switch (unit) {
            case UNIT_EM:
                return context.font.getQuad(context.style);
            case UNIT_EX:
                return context.font.getXHeight(context.style);
            case UNIT_PIXEL:
                return 1.0f / context.font.getSize();
            case UNIT_POINT:
                return TextLayout.PIXELS_PER_POINT / context.font.getSize();
            case UNIT_PICA:
                return 12.0f * TextLayout.PIXELS_PER_POINT / context.font.getSize();
            case UNIT_MU:
                return context.font.getQuad(context.style) / 18.0f;
            default:
                throw new IllegalArgumentException("Unknown unit " + unit);
        }
    }
}
