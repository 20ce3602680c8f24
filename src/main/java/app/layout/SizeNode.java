package app.layout;

public class SizeNode extends LayoutNode {

    public int level;

    public SizeNode(int a) {
        level = a;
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
    public LayoutBox layout(LayoutContext c) {
        float magnify = ValueResolver.resolve(5, c);
        float size = magnify  * 12.0f;
        float width = 1.0f  * size;
        float height = 0.07f * size;
        float x0 = 0.125f * size;
        // Level 5 is passed as level 4 with the flag set.
        return new ScaledLevel(level == 5 ? 4 : level, width, height, x0, level == 5);
    }

}
