package app.layout;

/**
 * What a node is laid out with: the font and the TeX style (0 display, 2 text, 4 script, 6
 * scriptscript; the odd values are their cramped forms).
 */
public class LayoutContext {

    public static final int STYLE_DISPLAY = 0;
    public static final int STYLE_TEXT = 2;
    public static final int STYLE_SCRIPT = 4;
    public static final int STYLE_SCRIPT_SCRIPT = 6;

    public FontBase font;
    public int style;

    // taken by the next row that is laid out, see NodeGroup
    public Integer pendingStart = null;
    public Integer pendingEnd = null;

    // font id of the last box laid out
    public int lastTag = -1;

    public LayoutContext(int style, FontBase font) {
        this.style = style;
        this.font = font;
    }
}
