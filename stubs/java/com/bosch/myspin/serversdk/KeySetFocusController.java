// Stand-in for the mySPIN SDK's key set focus controller: keeps which key of a key set container has
// the focus (from the car's rotary/arrow keys), for the normal and the fly-in key set.
package com.bosch.myspin.serversdk;

import android.view.KeyEvent;

import com.bosch.myspin.serversdk.uielements.MySpinKeyboardBaseView;
import com.bosch.myspin.serversdk.utils.Logger;

import java.util.Collections;
import java.util.List;

import keyboard.KeySetElement;

abstract class KeySetFocusController {

    final Logger.LogComponent logComponent = Logger.LogComponent.Keyboard;
    final KeySetContainer keySetContainer;
    int focusIndex = -1;
    int flyinFocusIndex = -1;
    KeySetElement focusedElement;
    boolean isBackDisabled;
    boolean flyinShown;

    KeySetFocusController(KeySetContainer container) {
        this.keySetContainer = container;
    }

    abstract boolean onKeyDown(int keyCode, KeyEvent event);

    abstract boolean onKeyUp(int keyCode, KeyEvent event);

    abstract void onKeyDownFlyin(KeyEvent event);

    abstract boolean onKeyUpFlyin(int keyCode, KeyEvent event);

    List<KeySetElement> getKeySetElements() {
        if (keySetContainer instanceof MySpinKeyboardBaseView) {
            return ((MySpinKeyboardBaseView) keySetContainer).getKeySetElements();
        }
        return Collections.emptyList();
    }

    List<KeySetElement> getFlyinKeySetElements() {
        if (keySetContainer instanceof MySpinKeyboardBaseView) {
            return ((MySpinKeyboardBaseView) keySetContainer).getFlyinKeySetElements();
        }
        return Collections.emptyList();
    }

    /** Focuses the element at this index of the shown key set (the fly-in one while it is open). */
    void setFocusIndex(int index) {
        List<KeySetElement> elements = flyinShown ? getFlyinKeySetElements() : getKeySetElements();
        if (focusedElement != null) {
            focusedElement.setPressed(false);
        }
        if (index < 0 || index >= elements.size()) {
            focusedElement = null;
            return;
        }
        if (flyinShown) {
            flyinFocusIndex = index;
        } else {
            focusIndex = index;
        }
        focusedElement = elements.get(index);
    }

    /** Position of the element at this index within its row (1 = first key of the row). */
    int getPositionWeight(int index) {
        if (!(keySetContainer instanceof MySpinKeyboardBaseView)) {
            return 0;
        }
        int[] widths = ((MySpinKeyboardBaseView) keySetContainer).getRowWidths();
        int total = 0;
        for (int width : widths) {
            if (index < total + width) {
                return index - total + 1;
            }
            total += width;
        }
        return 0;
    }

    void setBackDisabled(boolean disabled) {
        isBackDisabled = disabled;
    }

    void setFlyinShown(boolean shown) {
        flyinShown = shown;
        flyinFocusIndex = -1;
    }
}
