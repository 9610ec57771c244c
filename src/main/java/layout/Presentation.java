package layout;

/**
 * How a layout payload is shown: as a banner or as a modal.
 */
public abstract class Presentation {
}
