package places.autocomplete;

/**
 * A place suggestion shown in the station search list; subclasses supply the text of the place.
 */
public abstract class PlaceDescriptor {

    /**
     * The text shown for this place and used to search for it.
     */
    public abstract String getText();
}
