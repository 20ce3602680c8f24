package app.layout;

import android.content.Context;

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
     * A math unit (mu) is 1/18 em; a point is 1/72 inch on the screen of MathContext.context.
     */
    public static float resolve(int unit, LayoutContext context) {
        switch (unit) {
            case UNIT_EM:
                return context.font.getQuad(context.style);
            case UNIT_EX:
                return context.font.getXHeight(context.style);
            case UNIT_PIXEL:
                return 1.0f;
            case UNIT_POINT:
                return pixelsPerPoint();
            case UNIT_PICA:
                return 12.0f * pixelsPerPoint();
            case UNIT_MU:
                return context.font.getQuad(context.style) / 18.0f;
            default:
                throw new IllegalArgumentException("Unknown unit " + unit);
        }
    }

    public static float pixelsPerPoint() {
        Context c = MathContext.context;
        float dpi = c != null ? c.getResources().getDisplayMetrics().densityDpi : 160.0f;
        return dpi / 72.0f;
    }
}
