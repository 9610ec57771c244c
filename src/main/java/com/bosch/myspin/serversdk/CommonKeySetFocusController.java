/*
 * Turns key codes from a remote controller into focus moves and key presses on the key set of a
 * keyboard view, with one pair of handlers for the normal key set and one for the flyin key set.
 * Focus state (focusIndex, flyinFocusIndex, focusedElement) and isBackDisabled come from the
 * superclass, and every handler casts keySetContainer to MySpinKeyboardBaseView, so the container
 * must be that view. An ENTER down marks the focused element pressed, and the matching ENTER up
 * releases it and reports the click. A true return means the key was consumed; false leaves it to
 * the caller.
 */
package com.bosch.myspin.serversdk;

import android.view.KeyEvent;

import com.bosch.myspin.serversdk.uielements.MySpinKeyboardBaseView;
import com.bosch.myspin.serversdk.utils.Logger;

import feedback.FocusFeedbackManager;

/**
 *  Key set focus controller handling both the normal and the 'flying in' state.
 */
final class CommonKeySetFocusController extends KeySetFocusController {


    protected CommonKeySetFocusController(KeySetContainer container) {
        super(container);
    }

    @Override
    final boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.logDebug(logComponent, "CommonKeySetFocusController/onKeyDown, handled " + event);
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER: {
                if (focusedElement != null) {
                    focusedElement.setPressed(true);
                    ((MySpinKeyboardBaseView) keySetContainer).onKeySetElementPressed(focusedElement);
                    ((MySpinKeyboardBaseView) keySetContainer).invalidate();
                    return true;
                }

                break;
            }
            default:
                break;
        }

        return false;
    }

    /*
     * The keys are laid out as rows whose widths are given by the view. Moving up or down keeps
     * the relative position of the focused key within its row, moving left or right cycles
     * through all key set elements.
     */
    @Override
    final boolean onKeyUp(int keyCode, KeyEvent event) {
        Logger.logDebug(logComponent, "CommonKeySetFocusController/onKeyUp, handled " + event);
        switch (keyCode) {

            // Key codes 1001 and 1003 are handled exactly like DPAD_RIGHT.
            case 1001:
            case 1003:
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                if (focusIndex < 0) {
                    // no element focused yet
                    this.setFocusIndex(0);
                    return true;
                } else {
                    // Wraps around the end of the list; with 30 elements, focus 29 moves to (29 +
                    // 1) % 30 = 0.
                    this.setFocusIndex((focusIndex + 1) % this.getKeySetElements().size());
                    return true;
                }
            }

            case KeyEvent.KEYCODE_DPAD_DOWN: {
                if (focusIndex < 0) {
                    // no element focused yet
                    this.setFocusIndex(0);
                    return true;
                } else {
                    // move to the same relative position in the next row,
                    // stay in place on the last row
                    MySpinKeyboardBaseView view = (MySpinKeyboardBaseView) this.keySetContainer;
                    // Index 0 sits alone before the rows, and row i covers the indices after the
                    // sum of widths 1..i-1, up to the sum of widths 1..i. With widths {1, 10, 9,
                    // 7}, row 1 holds 1-10, row 2 holds 11-19 and row 3 holds 20-26.
                    int[] rowsWidths = view.getRowWidths();
                    int rowTotalSize = 0;
                    if (focusIndex != 0) {
                        for (int i = 1; i < view.getRowWidths().length; i++) {
                            rowTotalSize += view.getRowWidths()[i];
                            // rowTotalSize is now the last index of row i, so the first row whose
                            // end reaches focusIndex is the row holding it.
                            if (focusIndex <= rowTotalSize) {
                                int currentRowIndex = i;
                                if (currentRowIndex + 1 < view.getRowWidths().length) {
                                    // next row exists
                                    int nextRowIndex = currentRowIndex + 1;
                                    float relativeIndex = (float) getPositionWeight(focusIndex) / view.getRowWidths()[currentRowIndex];
                                    // The result is floored at 1, so the focus lands inside the
                                    // next row and not on the last index of the current one. With
                                    // widths {1, 10, 9, 7}, focus 5 and a position weight of 5,
                                    // relativeIndex is 0.5, 9 * 0.5 = 4.5 truncates to 4, and the
                                    // focus moves to 10 + 4 = 14.
                                    int newIndexInRow = Math.max(1, (int) (view.getRowWidths()[nextRowIndex] * relativeIndex));
                                    setFocusIndex(rowTotalSize + newIndexInRow);
                                    return true;
                                } else {
                                    // no next row exists
                                    return false;
                                }
                            }
                        }
                        // Reached only when focusIndex lies beyond the last row, so the key is
                        // consumed and the focus does not move.
                        return true;
                    } else {
                        // From index 0, the focus goes to the last index of row 1.
                        setFocusIndex(rowsWidths[1]);
                        return true;
                    }
                }
            }

            // Key codes 1000 and 1002 are handled exactly like DPAD_LEFT.
            case 1000:
            case 1002:
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                if (focusIndex < 0) {
                    // no element focused yet
                    this.setFocusIndex(0);
                    return true;
                } else {
                    // Wraps backwards, so index 0 moves to the last element of the list.
                    this.setFocusIndex((focusIndex - 1 < 0) ? (this.getKeySetElements().size() - 1) : (focusIndex - 1));
                    return true;
                }
            }
            case KeyEvent.KEYCODE_DPAD_UP: {
                if (focusIndex < 0) {
                    // no element focused yet
                    this.setFocusIndex(0);
                    return true;
                } else {
                    // move to the same relative position in the previous row,
                    // from the first row move to the element at index 0
                    MySpinKeyboardBaseView view = (MySpinKeyboardBaseView) this.keySetContainer;
                    int[] rowsWidths = view.getRowWidths();
                    if (focusIndex == 0) {
                        // Nothing lies above index 0, so the key is not consumed.
                        return false;
                    } else if (focusIndex <= rowsWidths[1]) {
                        setFocusIndex(0);
                        return true;
                    } else {
                        // Row 1 was ruled out above, so the search starts with row 1's end and
                        // adds widths from row 2 on.
                        int rowTotalSize = rowsWidths[1];
                        int currentRowIndex = 0;
                        for (int i = 2; i < view.getRowWidths().length; i++) {
                            rowTotalSize += view.getRowWidths()[i];
                            if (focusIndex <= rowTotalSize) {
                                currentRowIndex = i;
                                break;
                            }
                        }
                        // the focus stays in place if no row contains the focus index
                        if (currentRowIndex > 0) {
                            int previousRowIndex = currentRowIndex - 1;
                            float relativeIndex = (float) getPositionWeight(focusIndex) / (view.getRowWidths()[currentRowIndex]);
                            // With widths {1, 10, 9, 7}, focus 25 is found in row 3, since 10 + 9
                            // + 7 = 26 >= 25. A position weight of 3 gives 3 / 7 ≈ 0.43, 9 * 0.43
                            // truncates to 3, and the offset loop below adds the width of row 1,
                            // giving a new focus of 10 + 3 = 13.
                            int newIndexInRow = Math.max(1, (int) (view.getRowWidths()[previousRowIndex] * relativeIndex));
                            int newFocusIndex = 0;
                            // Offset of the previous row's start is the sum of the widths of the
                            // rows from 1 up to it; row 0's single index is already covered by the
                            // in-row position starting at 1.
                            for (int j = 1; j < previousRowIndex; j++) {
                                newFocusIndex += view.getRowWidths()[j];
                            }
                            newFocusIndex += newIndexInRow;
                            setFocusIndex(newFocusIndex);
                        }
                        return true;
                    }
                }
            }

            case KeyEvent.KEYCODE_ENTER: {
                if (focusedElement != null) {
                    // Releases the pressed state set by onKeyDown and reports the click, passing
                    // isBackDisabled on to the view.
                    focusedElement.setPressed(false);
                    ((MySpinKeyboardBaseView) keySetContainer)
                            .onKeySetElementClicked(focusedElement, isBackDisabled);
                    ((MySpinKeyboardBaseView) keySetContainer).invalidate();
                    return true;
                }
                break;
            }

            case KeyEvent.KEYCODE_BACK: {
                // When back is disabled, control falls through to the final return, and the key is
                // not consumed.
                if (!isBackDisabled) {
                    FocusFeedbackManager.getInstance().onBackPressed();
                    return true;
                }
                break;
            }

            default:
                break;
        }

        return false;
    }

    @Override
    final void onKeyDownFlyin(KeyEvent event) {
        Logger.logDebug(logComponent, "CommonKeySetFocusController/onKeyDownFlyin, handled " + event);

    }

    @Override
    final boolean onKeyUpFlyin(int keyCode, KeyEvent event) {
        Logger.logDebug(logComponent, "CommonKeySetFocusController/onKeyUpFlyin, handled " + event);
        switch (keyCode) {

            case KeyEvent.KEYCODE_DPAD_UP: {
                // UP only sets the first focus in the flyin; once an element is focused, the key
                // is not consumed.
                if (flyinFocusIndex < 0) {
                    // no element focused yet
                    this.setFocusIndex(0);
                    return true;
                }
                return false;
            }

            case KeyEvent.KEYCODE_DPAD_DOWN: {
                // This tests the main focusIndex, not flyinFocusIndex: DOWN closes the flyin
                // whenever the main key set has a focus.
                if (focusIndex >= 0) {
                    keySetContainer.closeFlyin();
                    ((MySpinKeyboardBaseView) keySetContainer).invalidate();
                    return true;
                }
                return false;
            }

            case 1001: // fall through
            case 1003: // fall through
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                if (flyinFocusIndex < 0) {
                    // no element focused yet
                    this.setFocusIndex(0);
                    return true;
                } else {
                    // Cycles through the flyin elements only, wrapping from the last one back to
                    // 0.
                    this.setFocusIndex((flyinFocusIndex + 1) % this.getFlyinKeySetElements().size());
                    return true;
                }
            }

            case 1000: // fall through
            case 1002: // fall through
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                if (flyinFocusIndex < 0) {
                    // no element focused yet
                    this.setFocusIndex(0);
                    return true;
                } else {
                    // Wraps from flyin index 0 to the last flyin element.
                    this.setFocusIndex((flyinFocusIndex - 1 < 0) ? (this.getFlyinKeySetElements().size() - 1) : (flyinFocusIndex - 1));
                    return true;
                }
            }

            case KeyEvent.KEYCODE_ENTER: {
                if (focusedElement != null) {

                    focusedElement.setPressed(false);
                    // Elements that are not clickable are only released. The key is still
                    // consumed, and unlike the normal state no invalidate is issued.
                    if (focusedElement.isClickable()) {
                        ((MySpinKeyboardBaseView) keySetContainer)
                                .onFlyinKeySetElementClicked(focusedElement);
                    }

                    return true;
                }

                break;
            }

            case KeyEvent.KEYCODE_BACK: {
                if (!isBackDisabled) {
                    // Back closes the flyin, but only while back is enabled. Otherwise the event
                    // is logged and false is returned.
                    keySetContainer.closeFlyin();

                    return true;
                } else {
                    Logger.logDebug(logComponent, "CommonKeySetFocusController/onKeyUpFlyin, short click back not handled");
                }

                break;
            }

            default: {
                break;
            }
        }

        return false;
    }
}
