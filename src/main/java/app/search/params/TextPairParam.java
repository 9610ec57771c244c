/*
 * The first string becomes the inherited value, and the second has its own getter.
 */
package app.search.params;

public final class TextPairParam extends TextParam {

    private String second;

    public TextPairParam(String first, String second) {
        super(first);
        this.second = second;
    }

    public final String getSecond() {
        return second;
    }
}
