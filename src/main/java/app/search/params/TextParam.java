/*
 * Base holder for one string, set in the constructor and read through a final getter.
 */
package app.search.params;

public class TextParam{

    protected String value;

    public TextParam(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
