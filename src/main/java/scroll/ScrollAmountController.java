package scroll;

/**
 * Scrolls a form so that a field stays visible; a FormInputView keeps the one it is given.
 */
public interface ScrollAmountController {
}
