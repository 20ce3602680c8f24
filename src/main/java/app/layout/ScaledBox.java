package app.layout;

/**
 * A frame of the given thickness around a box, with space between the two on every side.
 */
public class ScaledBox extends LayoutBox {

    public final LayoutBox box;
    public final float thickness;
    public final float space;

    public ScaledBox(LayoutBox box, float thickness, float space) {
        this.box = box;
        this.thickness = thickness;
        this.space = space;
        width = box.width + 2 * thickness + 2 * space;
        height = box.height + thickness + space;
        depth = box.depth + thickness + space;
        shift = box.shift;
    }

    @Override
    public int getLastTag() {
        return box.getLastTag();
    }
}
