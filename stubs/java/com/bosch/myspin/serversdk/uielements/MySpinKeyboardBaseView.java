// Stand-in for the mySPIN SDK's in-car keyboard base view: a view with rows of keys (per keyboard
// mode) that types into an input field. Subclasses give the rows and labels and may take over
// special input (Hangul, backspace); this base does plain insertion, deletion and cursor moves.
package com.bosch.myspin.serversdk.uielements;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.bosch.myspin.serversdk.KeySetContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import keyboard.KeySetElement;

public abstract class MySpinKeyboardBaseView extends View implements KeySetContainer {

    protected EditText inputField;
    protected int keyboardMode = 1001;
    protected String okLabel;
    protected String doneLabel;
    protected String goLabel;
    protected String previousLabel;
    protected String nextLabel;
    protected String searchLabel;

    private final List<KeySetElement> keySetElements = new ArrayList<>();
    private final List<KeySetElement> flyinKeySetElements = new ArrayList<>();
    private int[] rowWidths = new int[0];

    public MySpinKeyboardBaseView(Activity context, int width, int height) {
        super(context);
    }

    protected abstract void reloadLayoutData();

    protected abstract String[] getRowsForMode(int mode);

    protected abstract boolean handleHangulInput(int selectionStart, int selectionEnd, String enteredText);

    protected abstract boolean handleKeyEvent(KeySetElement keyItem, int selectionStart, int selectionEnd);

    protected abstract boolean handleBackspace(int selectionStart, int selectionEnd);

    protected abstract void clearState();

    protected abstract void updateState();

    protected abstract String getSpecialKeyLabel(String specificKey);

    protected abstract void onLayoutChanged();

    public abstract void show();

    public abstract void onHidden();

    protected abstract void releaseResources();

    public void setKeyboardMode(int mode) {
        keyboardMode = mode;
        rebuildKeys();
        updateState();
        invalidate();
    }

    /** Clears what the current mode kept (nothing in this base). */
    protected void resetModeState() {
        clearState();
    }

    /** Builds the keys of the current mode's rows; special keys ('*...') get their labels. */
    protected void rebuildKeys() {
        keySetElements.clear();
        String[] rows = getRowsForMode(keyboardMode);
        if (rows == null) {
            rowWidths = new int[0];
            return;
        }
        rowWidths = new int[rows.length];
        for (int i = 0; i < rows.length; i++) {
            String[] keys = rows[i].trim().split(" +");
            rowWidths[i] = keys.length;
            for (String key : keys) {
                keySetElements.add(new KeySetElement(key));
            }
        }
        onLayoutChanged();
    }

    public int[] getRowWidths() {
        return rowWidths;
    }

    public List<KeySetElement> getKeySetElements() {
        return Collections.unmodifiableList(keySetElements);
    }

    public List<KeySetElement> getFlyinKeySetElements() {
        return Collections.unmodifiableList(flyinKeySetElements);
    }

    public void onKeySetElementPressed(KeySetElement element) {
        element.setPressed(true);
    }

    /** Types the key into the input field. */
    public void onKeySetElementClicked(KeySetElement element, boolean isBackDisabled) {
        element.setPressed(false);
        if (inputField == null) {
            return;
        }
        int start = Math.max(0, inputField.getSelectionStart());
        int end = Math.max(start, inputField.getSelectionEnd());
        String key = element.getLabel();
        if (handleKeyEvent(element, start, end)) {
            return;
        }
        if ("*del".equals(key)) {
            if (!handleBackspace(start, end)) {
                int from = start == end ? Math.max(0, start - 1) : start;
                String before = inputField.getText().toString();
                String text = replaceText(from, end, "");
                inputField.setText(text);
                if (!handleTextChange(before, start, end, text)) {
                    setCursor(from, from);
                }
            }
        } else if ("*space".equals(key)) {
            insert(start, end, " ");
        } else if ("*shift".equals(key)) {
            setKeyboardMode(keyboardMode == 1001 ? 1002 : 1001);
        } else if ("*123".equals(key)) {
            setKeyboardMode(1004);
        } else if ("*abc".equals(key)) {
            setKeyboardMode(1001);
        } else if ("*enter".equals(key)) {
            inputField.onEditorAction(inputField.getImeOptions());
        } else if (!handleHangulInput(start, end, key)) {
            insert(start, end, key);
            if (keyboardMode == 1002) {
                setKeyboardMode(1001);
            }
        }
    }

    public void onFlyinKeySetElementClicked(KeySetElement element) {
        if (inputField != null && !handleHangulInput(inputField.getSelectionStart(), inputField.getSelectionEnd(), element.getLabel())) {
            insert(inputField.getSelectionStart(), inputField.getSelectionEnd(), element.getLabel());
        }
        closeFlyin();
    }

    @Override
    public void closeFlyin() {
        flyinKeySetElements.clear();
        invalidate();
    }

    private void insert(int start, int end, String text) {
        String before = inputField.getText().toString();
        String newText = replaceText(start, end, text);
        inputField.setText(newText);
        if (!handleTextChange(before, start, end, newText)) {
            setCursor(start + text.length(), start + text.length());
        }
    }

    /** The input field's text with [start, end) replaced by the given text. */
    protected String replaceText(int start, int end, String text) {
        String fullText = inputField.getText().toString();
        return fullText.substring(0, start) + text + fullText.substring(end);
    }

    /**
     * Called after the text was set; returns true when the change was handled otherwise (here: when
     * the field refused the text), false so the caller places the cursor.
     */
    protected boolean handleTextChange(String oldText, int selectionStart, int selectionEnd, String newText) {
        return !newText.equals(inputField.getText().toString());
    }

    protected void setCursor(int selectionStart, int selectionEnd) {
        int length = inputField.getText().length();
        inputField.setSelection(Math.min(selectionStart, length), Math.min(selectionEnd, length));
    }
}
