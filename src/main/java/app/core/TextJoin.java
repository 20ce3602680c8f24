/*
 * Concatenates the three strings in order; a null argument appears as "null".
 */
package app.core;

final class TextJoin {

    private TextJoin() {}

    static String join(String first, String second, String third) {
        return first + second + third;
    }
}
