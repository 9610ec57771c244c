package app.locator;

/**
 * Holds the boolean flags that control the station locator UI state.
 */
public final class RalveTorState {

    /**
     * Both flags start false until a one-time message callback assigns them; nothing here resets
     * them afterwards.
     */
    private boolean ralveTorPullUp;
    private boolean searchBarHidden;

    public final boolean getRalveTorPullUp() {
        return ralveTorPullUp;
    }

    public final boolean getSearchBarHidden() {
        return searchBarHidden;
    }

    public final void setRalveTorPullUp(boolean value) {
        ralveTorPullUp = value;
    }

    public final void setSearchBarHidden(boolean value) {
        searchBarHidden = value;
    }
}
