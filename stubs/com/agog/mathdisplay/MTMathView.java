// Stand-in for AndroidMath's MTMathView (com.agog.mathdisplay is not served): a renderer that keeps
// the LaTeX formula and shows its text, in the given size (pixels) and colour.
package com.agog.mathdisplay;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class MTMathView extends TextView {
    private String latex = "";
    private int textColor;

    public MTMathView(Context context) {
        super(context);
        textColor = getCurrentTextColor();
    }

    public MTMathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textColor = getCurrentTextColor();
    }

    public String getLatex() {
        return latex;
    }

    public void setLatex(String latex) {
        this.latex = latex;
        setText(latex);
    }

    public float getFontSize() {
        return getTextSize();
    }

    public void setFontSize(float fontSize) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
    }

    public int getTextColor() {
        return textColor;
    }

    @Override
    public void setTextColor(int color) {
        textColor = color;
        super.setTextColor(color);
    }
}
