package bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Helper for saving and restoring the state of the bottom sheet.
 * <p>
 * It stores whether the sheet is expanded and a hint with the id of the expanded component.
 */
public final class BottomSheetStateHelper {

  private final View view;

  private boolean expanded;
  private int expandedComponentIdHint;

  public BottomSheetStateHelper(final ExpandableView bottomSheet) {
    expanded = false;
    expandedComponentIdHint = 0;
    // bottomSheet must also be a View, or this cast throws ClassCastException.
    this.view = (View) bottomSheet;
  }

  /**
   * Restores the state of the view.
   *
   * @param savedState saved state.
   */
  public final void restoreState(final Bundle savedState) {
    // savedState must not be null. Missing keys restore as collapsed with hint 0. These keys must
    // match the ones written in saveState.
    expanded = savedState.getBoolean("expanded", false);
    expandedComponentIdHint = savedState.getInt("expandedComponentIdHint", 0);
    if (expanded) {
      final ViewParent parent = view.getParent();
      // The parent's dependent views are told only when the restored state is expanded and the parent is a
      // CoordinatorLayout.
      if (parent instanceof CoordinatorLayout) {
        ((CoordinatorLayout) parent).dispatchDependentViewsChanged(this.view);
      }
    }
  }

  /**
   * @return a bundle with the current state of the bottom sheet.
   */
  public final Bundle saveState() {
    final Bundle bundle = new Bundle();
    bundle.putBoolean("expanded", expanded);
    bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
    return bundle;
  }

  public final int getExpandedComponentIdHint() {
    return this.expandedComponentIdHint;
  }

  public final boolean isExpanded() {
    return this.expanded;
  }
}
