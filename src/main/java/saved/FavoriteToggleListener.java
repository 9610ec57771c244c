package saved;

/**
 * Marks a host that adds and removes favourite stations when the user toggles the favourite
 * button of a station.
 */
public interface FavoriteToggleListener {
}
