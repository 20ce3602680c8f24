/*
 * Joins two strings by plain concatenation, adding no separator between them.
 */
package text;

public final class UrlJoiner {

    private UrlJoiner() {}

    public static String join(String first, String second) {
        return first + second;
    }
}
