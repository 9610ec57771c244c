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
    public void onData(Object obj) {
        // The global config is delivered even when saving failed, because the task swallows
        // database errors.
        ListenerTracker.deliverData(owner, AppConfig.rateMeConfig);
    }
}
