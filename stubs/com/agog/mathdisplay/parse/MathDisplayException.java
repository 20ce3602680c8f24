// Stand-in for AndroidMath's MathDisplayException (com.agog.mathdisplay is not served): a formula
// that cannot be shown.
package com.agog.mathdisplay.parse;

public class MathDisplayException extends Exception {
    public MathDisplayException(String message) {
        super(message);
    }
}
