package recycler;

/**
 * CarouselItem model
 */
public class CarouselItem {

    private String name;
    private String value;
    private String label;
    private int index;

    /**
     * CarouselItem Model constructor
     *
     * @param name  name of the item
     * @param value value of the item
     * @param index index of the item
     */
    public CarouselItem(String name, String value, int index) {
        // label stays null with this constructor.
        this(name, value);
        this.index = index;
    }

    /**
     * CarouselItem Model constructor, without a value
     *
     * @param name  name of the item
     * @param label label of the item
     * @param none  not used
     */
    public CarouselItem(String name, String label, Object none) {
        // value stays null and index stays 0. The third argument only selects this overload; a
        // null there picks it, since an int cannot be null.
        this(name, null);
        this.label = label;
    }

    private CarouselItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getName() {
        return this.name;
    }

    /** The title shown under the item's image (the name). */
    public final String getTitle() {
        return this.name;
    }

    /** The line under the title (the value); null when there is none. */
    public final String getSubtitle() {
        return this.value;
    }

    /** The image to load (the label), for items made with an image URL. */
    public final String getImageUrl() {
        return this.label;
    }

    /** The drawable shown (the index), for items made with a local image; 0 when none. */
    public final int getImageRes() {
        return this.index;
    }
}
