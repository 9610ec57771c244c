package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import app.ui.util.ListenerTracker;
import callback.RefreshCallback;

/**
 * Counts the marked flags of a batch and notifies the listener once all flags of the batch
 * have been marked.
 */
final class FlagMarkCallback extends RefreshCallback
{
    final RobbinsFlagEnum flagEnum;
    final RobbinsTermsManager.TermsBase state;

    @Override
    public void onRefresh(Object result)
    {
        FlagMarkingState state = (FlagMarkingState) this.state;
        // Each marked flag adds one to the shared count; the listener fires exactly when the count
        // equals the batch size.
        state.count++;

        if (state.count == state.items.size())
            ListenerTracker.deliverData(state.listener, null);
    }

    FlagMarkCallback(RefreshCallback authCallback, RobbinsFlagEnum flag,
                     FlagMarkingState state)
    {
        super(authCallback);
        this.flagEnum = flag;
        this.state = state;
    }

    @Override
    public String toString()
    {
        // Label for this request, for example "markFlag:" plus the enum value.
        return "markFlag:" + flagEnum;
    }
}
