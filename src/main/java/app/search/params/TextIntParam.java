/*
 * Pairs the search value with a separate text and a boxed Integer, which may be null. Each is
 * stored and returned unchanged.
 */
package app.search.params;

public final class TextIntParam extends TextParam {

    private Integer number;
    private String text;

    public TextIntParam(String search, String first, Integer second) {
        super(search);
        this.text = first;
        this.number = second;
    }

    public final Integer getNumber() {
        return number;
    }

    public final String getText() {
        return text;
    }
}
