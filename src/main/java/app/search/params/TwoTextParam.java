/*
 * Holds three strings in all. The search string is returned by getValue, while first and second
 * each have their own getter.
 */
package app.search.params;

public final class TwoTextParam extends TextParam {

    private String second;
    private String first;

    public TwoTextParam(String search, String first, String second) {
        super(search);
        this.first = first;
        this.second = second;
    }

    public final String getFirst() {
        return first;
    }

    public final String getSecond() {
        return second;
    }
}
