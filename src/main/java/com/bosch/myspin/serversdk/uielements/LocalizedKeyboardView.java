/*
 * Keyboard view whose row layouts and key labels come from one shared KeyboardResources, with rows
 * picked by mode number. Korean compatibility jamo typed after an existing character are merged
 * with it by HangulComposer. Backspace decomposes the character before the cursor instead of
 * deleting it outright. Mode 1001 is the basic mode: show starts in it, and shift mode 1002 drops
 * back to it after one composed entry or backspace.
 */
package com.bosch.myspin.serversdk.uielements;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import java.util.HashMap;

import feedback.FocusFeedbackManager;
import keyboard.KeyboardResources;
import keyboard.KeySetElement;

/**
 * Only the Activity, width and height constructor exists, so lint's check for the standard view
 * constructors is silenced.
 */
@SuppressLint("ViewConstructor")
public final class LocalizedKeyboardView extends MySpinKeyboardBaseView {

    /**
     * Instance of keyboard strings
     */
    private final static KeyboardResources keyboardStrings = new KeyboardResources();

    /**
     * Rows for basic keyboard mode
     */
    private String[] defaultRows;

    /**
     * Rows for shift keyboard modes (modes 1002 and 1003)
     */
    private String[] shiftRows;

    /**
     * Rows for symbol keyboard mode (mode 1004)
     */
    private String[] symbolRows;

    /**
     * Rows for numeric keyboard mode (mode 1005)
     */
    private String[] numericRows;

    /**
     * Korean combination
     */
    private final HangulComposer hangulComposer = new HangulComposer();


    /**
     * Constructor
     *
     * @param context context this view is created in
     * @param width   passed on to the base keyboard view
     * @param height  passed on to the base keyboard view
     */
    public LocalizedKeyboardView(final Activity context, final int width, final int height) {
        super(context, width, height);
    }

    @Override
    protected void reloadLayoutData() {
        defaultRows = keyboardStrings.getDefaultRows();
        shiftRows = keyboardStrings.getShiftRows();
        symbolRows = keyboardStrings.getSymbolRows();
        numericRows = keyboardStrings.getNumericRows();
        // Keys are rebuilt and the view redrawn only after all four row sets have been replaced.
        rebuildKeys();
        invalidate();
    }

    @Override
    protected String[] getRowsForMode(final int mode) {
        // Modes 1002 and 1003 share shiftRows, and 1001 or any unlisted mode gets defaultRows.
        // Before reloadLayoutData runs, every mode yields null.
        switch (mode) {
            case 1004:
                return symbolRows;

            case 1002:
            case 1003:
                return shiftRows;

            case 1005:
                return numericRows;

            default:
                return defaultRows;
        }
    }

    @Override
    protected boolean handleHangulInput(final int selectionStart, final int selectionEnd, final String enteredText) {
        // enteredText must hold at least one character. Only its first character is examined.
        char enteredChar = enteredText.toCharArray()[0];
        if (HangulComposer.isKorean(enteredChar)) {
            char[] enteredTextArray = enteredText.toCharArray();
            int charCode = enteredTextArray[0];
            // Hangul compatibility jamo block
            final boolean isCompatibilityJamo = charCode >= '\u3130' && charCode <= '\u318f';
            if (isCompatibilityJamo) {
                // The cursor comes from the field itself, while the replacement range below uses
                // the selectionStart and selectionEnd parameters.
                int cursorPosition = inputField.getSelectionEnd();
                // With the selection starting at 0 there is no earlier character to combine with, so plain
                // insertion is left to the caller.
                if (cursorPosition > 0 && selectionStart > 0) {
                    String fullText = inputField.getText().toString();
                    String previousCharacterString = String.valueOf(fullText.charAt(selectionStart - 1));
                    char previousCharacter = previousCharacterString.toCharArray()[0];

                    char nextCharacter = enteredTextArray[0];
                    String composedCharacters = hangulComposer.combine(previousCharacter, nextCharacter);

                    // The character before the selection and the whole selection are replaced by
                    // the combination. For example, text "ab" with selection 2..2 and a
                    // two-character result gives "a" plus both characters, and the cursor moves
                    // from 2 to 3.
                    String composedText = replaceText(selectionStart - 1, selectionEnd, composedCharacters);
                    inputField.setText(composedText);

                    // Update cursor
                    if (!handleTextChange(fullText, selectionStart, selectionEnd, composedText)) {
                        if (composedCharacters.length() > 1) {
                            cursorPosition += 1;
                        }
                        setCursor(cursorPosition, cursorPosition);

                        // Shift mode 1002 lasts for one entry. The base setter is called directly,
                        // so resetModeState does not run here.
                        if (keyboardMode == 1002) {
                            super.setKeyboardMode(1001);
                        }
                        return true;
                    } else {
                        return true;
                    }
                }
            }
        }
        // A non-Korean or non-jamo character, or one with nothing before it, is left for the
        // caller to insert.
        return false;
    }

    @Override
    protected boolean handleKeyEvent(KeySetElement keyItem, int selectionStart, int selectionEnd) {
        // No key is consumed here, so every key goes to the base view's handling.
        return false;
    }

    @Override
    protected boolean handleBackspace(int selectionStart, int selectionEnd) {
        // Only a collapsed cursor past the start is handled. A non-empty selection, or a cursor at
        // 0, is left to the caller.
        if (selectionEnd - selectionStart == 0 && selectionEnd > 0) {
            String fullText = inputField.getText().toString();
            int characterPosition = selectionStart - 1;
            String previousLastCharacter = String.valueOf(fullText.charAt(characterPosition));

            // Decompose the character before the cursor
            final String newText = hangulComposer.decompose(previousLastCharacter.toCharArray()[0]);
            // The single character before the cursor is swapped for its decomposition. For
            // example, with cursor 3 in "abc" the range 2..3 is replaced.
            String newFullText = replaceText(characterPosition, selectionEnd, newText);
            // Set the text
            inputField.setText(newFullText);

            // Update cursor
            if (!handleTextChange(fullText, selectionStart, selectionEnd, newFullText)) {
                // An empty decomposition removed the character, so the cursor steps back one, say
                // from 3 to 2. Otherwise it stays at selectionEnd.
                if (newText.isEmpty()) {
                    selectionEnd--;
                }
                if (keyboardMode == 1002) {
                    super.setKeyboardMode(1001);
                }
                setCursor(selectionEnd, selectionEnd);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void clearState() {
        // nothing to clear
    }

    @Override
    public void setKeyboardMode(final int mode) {
        // switching into mode 1003 from another mode falls back to the basic mode
        if (keyboardMode != mode && (mode == 1003))
            super.setKeyboardMode(1001);
        else {
            // Entering the basic mode through this setter also clears mode state before the base
            // switch.
            if(mode==1001)
                resetModeState();

            super.setKeyboardMode(mode);

        }
    }

    @Override
    protected void updateState() {
        // not necessary
    }

    @Override
    protected String getSpecialKeyLabel(String specificKey) {
        final HashMap<String, String> strings = keyboardStrings.getLabels();

        if ("*enter".equals(specificKey)) {
            // The enter key also caches the labels for the other input actions in the base fields,
            // yet it always shows the OK label. A key missing from the map yields null.
            okLabel = strings.get("keyboard_ok");

            doneLabel = strings.get("keyboard_done");
            goLabel = strings.get("keyboard_go");
            previousLabel = strings.get("keyboard_prev");
            nextLabel = strings.get("keyboard_next");
            searchLabel = strings.get("keyboard_search");
            return okLabel;
        } else if ("*space".equals(specificKey)) {
            return strings.get("keyboard_space");
        } else if ("*abc".equals(specificKey)) {
            return strings.get("keyboard_abc");
        } else if ("*123".equals(specificKey)) {
            return strings.get("keyboard_123");
        } else {
            // Any other special key gets an empty label.
            return "";
        }
    }

    @Override
    protected void onLayoutChanged() {
        // not necessary
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
        // Going through this class's setter means resetModeState runs each time the keyboard is
        // shown.
        setKeyboardMode(1001);
    }

    @Override
    public void onHidden() {
        // not necessary
    }

    @Override
    protected void releaseResources() {
        // The shared focus feedback singleton is reset when this view releases its resources.
        FocusFeedbackManager.getInstance().reset();
    }

}
