// Stand-in for the mySPIN SDK's keyboard key: one key of the in-car keyboard with its label and
// pressed/clickable state.
package keyboard;

public class KeySetElement {

    private final String label;
    private boolean pressed;
    private boolean clickable = true;

    public KeySetElement(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }
}
