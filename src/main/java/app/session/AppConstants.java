/*
 * Holds a single shared int constant, ZERO, which a static initializer sets to 0.
 */
package app.session;

public final class AppConstants {

    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
