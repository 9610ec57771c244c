package app.ralvetor;

/**
 * The first-launch fuel selector as its presenter sees it.
 */
public interface FuelFilterView {

    /**
     * Continue is allowed only once at least one fuel is chosen.
     */
    void setContinueEnabled(boolean enabled);
}
