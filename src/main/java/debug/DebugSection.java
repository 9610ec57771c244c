package debug;

import java.util.ArrayList;
import java.util.List;

/**
 * One titled group of lines on the debug info screen.
 */
public class DebugSection {
    private String title;
    private final List<String> items = new ArrayList<String>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void addItem(String item) {
        items.add(item);
    }

    public List<String> getItems() {
        return items;
    }
}
