package app.layout;

/**
 * A horizontal rule of the given width and thickness, raised by raise above the baseline. level
 * and flag are kept for its drawing.
 */
public class ScaledLevel extends LayoutBox {

    public final int level;
    public final boolean flag;

    public ScaledLevel(int level, float width, float thickness, float raise, boolean flag) {
        this.level = level;
        this.flag = flag;
        this.width = width;
        this.height = thickness;
        this.shift = -raise;
    }
}
