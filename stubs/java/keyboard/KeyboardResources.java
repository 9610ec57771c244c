// Stand-in for the mySPIN SDK's keyboard strings: the key rows of each keyboard mode (keys separated
// by spaces, special keys start with '*') and the labels of the special keys, in English.
package keyboard;

import java.util.HashMap;

public class KeyboardResources {

    public String[] getDefaultRows() {
        return new String[]{"*enter", "q w e r t y u i o p", "a s d f g h j k l", "*shift z x c v b n m *del", "*123 *space"};
    }

    public String[] getShiftRows() {
        return new String[]{"*enter", "Q W E R T Y U I O P", "A S D F G H J K L", "*shift Z X C V B N M *del", "*123 *space"};
    }

    public String[] getSymbolRows() {
        return new String[]{"*enter", "! @ # $ % & * ( )", "- _ + = / \\ : ;", "' \" , . ? *del", "*abc *space"};
    }

    public String[] getNumericRows() {
        return new String[]{"*enter", "1 2 3", "4 5 6", "7 8 9", "*abc 0 *del"};
    }

    public HashMap<String, String> getLabels() {
        HashMap<String, String> labels = new HashMap<>();
        labels.put("keyboard_ok", "OK");
        labels.put("keyboard_done", "Done");
        labels.put("keyboard_go", "Go");
        labels.put("keyboard_prev", "Previous");
        labels.put("keyboard_next", "Next");
        labels.put("keyboard_search", "Search");
        labels.put("keyboard_space", "Space");
        labels.put("keyboard_abc", "ABC");
        labels.put("keyboard_123", "123");
        return labels;
    }
}
