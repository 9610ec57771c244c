/*
 * Adds a second string, with its own getter, to the single search value.
 */
package app.search.params;

public class PairTextParam extends SimpleTextParam {

    protected String second;

    public PairTextParam(String search, String second) {
        super(search);
        this.second = second;
    }

    public final String getSecond() {
        return second;
    }
}
