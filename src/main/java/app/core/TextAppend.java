package app.core;

final class TextAppend {

    private TextAppend() {}

    /**
     * A builder holding first and then second, for more to be appended.
     */
    static StringBuilder start(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
