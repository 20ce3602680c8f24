package app.layout;

/**
 * A base with a superscript, a subscript or both, set in the next smaller style. The shifts
 * follow TeX's rules for a single-glyph base: a superscript is raised at least 0.413 em in
 * display style, 0.363 em otherwise (0.289 em cramped) and a quarter x-height above its depth; a
 * subscript is lowered at least 0.15 em (0.247 em under a superscript) and so that it reaches no
 * higher than four fifths of the x-height.
 */
public class ScriptNode extends LayoutNode {

    public final LayoutNode base;
    public LayoutNode sup;
    public LayoutNode sub;

    public ScriptNode(LayoutNode base, LayoutNode sup, LayoutNode sub) {
        this.base = base;
        this.sup = sup;
        this.sub = sub;
        category = base.category;
    }

    @Override
    public int getStartKind() {
        return base.getStartKind();
    }

    @Override
    public int getEndKind() {
        return base.getEndKind();
    }

    @Override
    public LayoutBox layout(LayoutContext context) {
        LayoutBuilder row = new LayoutBuilder(null, null);
        row.append(base.layout(context));
        int style = context.style;
        int scriptStyle = (style < LayoutContext.STYLE_SCRIPT ? LayoutContext.STYLE_SCRIPT : LayoutContext.STYLE_SCRIPT_SCRIPT) + style % 2;
        float quad = context.font.getQuad(style);
        float xHeight = context.font.getXHeight(style);
        LayoutBox supBox = sup == null ? null : sup.layout(new LayoutContext(scriptStyle, context.font));
        // subscripts are set cramped
        LayoutBox subBox = sub == null ? null : sub.layout(new LayoutContext(scriptStyle | 1, context.font));
        if (supBox != null) {
            float min = style % 2 == 1 ? 0.289f : style == LayoutContext.STYLE_DISPLAY ? 0.413f : 0.363f;
            supBox.shift = -Math.max(min * quad, supBox.depth + xHeight / 4);
        }
        if (subBox != null) {
            subBox.shift = supBox == null
                    ? Math.max(0.15f * quad, subBox.height - 0.8f * xHeight)
                    : 0.247f * quad;
        }
        if (subBox == null) {
            row.append(supBox);
        } else if (supBox == null) {
            row.append(subBox);
        } else {
            // the subscript goes under the superscript: step back by the superscript's width
            row.append(supBox);
            row.append(new AdjustmentNode(-supBox.width, 0.0f, 0.0f, 0.0f));
            row.append(subBox);
            if (supBox.width > subBox.width) {
                row.append(new AdjustmentNode(supBox.width - subBox.width, 0.0f, 0.0f, 0.0f));
            }
        }
        return row;
    }
}
