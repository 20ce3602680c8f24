// Stand-in for the KaTeX MathView (katex.hourglass.in.mathlib is not served): a renderer that keeps
// the text with its $$...$$ formulas and shows it.
package katex.hourglass.in.mathlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MathView extends TextView {
    public MathView(Context context) {
        super(context);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayText(String displayText) {
        setText(displayText);
    }
}
