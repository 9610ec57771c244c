package request2;

/**
 * A mutable holder for one string (a card id) handed on to request parameters.
 */
public final class StringHolder {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
