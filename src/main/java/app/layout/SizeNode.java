/*
 * Lays out a size-level marker whose dimensions scale with the context's mu unit and which reports
 * kind 0 at both ends.
 */
package app.layout;

public class SizeNode extends LayoutNode {

    public int level;

    public SizeNode(int level) {
        this.level = level;
    }

    @Override
    public int getStartKind() {
        return 0;
    }

    @Override
    public int getEndKind() {
        return 0;
    }

    @Override
    public LayoutBox layout(LayoutContext context) {
        // size is 12 mu, so mu = 0.5 gives width 6, height 0.42 and raise 0.75; level 5 is passed
        // on as 4 with its flag set.
        float magnify = ValueResolver.resolve(ValueResolver.UNIT_MU, context);
        float size = magnify  * 12.0f;
        float width = 1.0f  * size;
        float height = 0.07f * size;
        float raise = 0.125f * size;
        return new ScaledLevel(level == 5 ? 4 : level, width, height, raise, level == 5);
    }

}
