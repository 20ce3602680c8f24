package app.layout;

/**
 * A laid-out box: width, height above the baseline, depth below it and shift, the distance the
 * box is moved down from its row's baseline.
 */
public abstract class LayoutBox {

    /**
     * Outlines around boxes for debugging a drawing; ElementRenderer switches them off. Layout
     * does not read it.
     */
    public static boolean enabled = false;

    public float width;
    public float height;
    public float depth;
    public float shift;

    /**
     * Values the node that built the box hands on to its drawing, null when unset. Layout sizes
     * do not include them.
     */
    public Integer marginStart = null;
    public Integer marginEnd = null;

    /**
     * The font id of the last glyph in the box, or -1 when it holds none.
     */
    public int getLastTag() {
        return -1;
    }
}
