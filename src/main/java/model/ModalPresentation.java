/*
 * Immutable value holder for a modal layout's presentation settings: the constructor stores the
 * four values once, and each getter returns its field unchanged.
 */
package model;

import com.urbanairship.android.layout.property.ModalPlacement;

import java.util.List;

import layout.Presentation;

/**
 * A layout shown as a modal: its default placement, the placement selectors (null when none are
 * given) and how it may be dismissed.
 */
public final class ModalPresentation extends Presentation {

    private final ModalPlacement defaultPlacement;
    /**
     * Raw List kept by reference: the getter hands back the same list object that was passed to
     * the constructor, so any later change to that list shows through here.
     */
    private final List placementSelectors;
    private final boolean dismissOnTouchOutside;
    private final boolean disableBackButton;

    public ModalPresentation(ModalPlacement defaultPlacement, List placementSelectors,
                             boolean dismissOnTouchOutside, boolean disableBackButton) {
        this.defaultPlacement = defaultPlacement;
        this.placementSelectors = placementSelectors;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.disableBackButton = disableBackButton;
    }

    public ModalPlacement getDefaultPlacement() {
        return defaultPlacement;
    }

    public List getPlacementSelectors() {
        return placementSelectors;
    }

    public boolean isDismissOnTouchOutside() {
        return dismissOnTouchOutside;
    }

    public boolean isDisableBackButton() {
        return disableBackButton;
    }
}
