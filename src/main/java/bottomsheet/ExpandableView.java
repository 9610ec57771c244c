package bottomsheet;

/**
 * A view that can be expanded and collapsed, whose state BottomSheetStateHelper keeps.
 */
public interface ExpandableView {
}
