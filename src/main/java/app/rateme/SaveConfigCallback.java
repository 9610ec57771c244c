package app.rateme;

import app.ui.util.ListenerTracker;
import callback.DataCallback;
import callback.SimpleCallback;
import config.AppConfig;

final class SaveConfigCallback extends DataCallback {
    final SimpleCallback owner;

    SaveConfigCallback(SimpleCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onData(Object data) {
        // Runs only after a successful save; a failed save delivers no config.
        ListenerTracker.deliverData(owner, AppConfig.rateMeConfig);
    }
}
