package app.robbins.sync;

import callback.RefreshCallback;
import callback.RefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared by the {@link FlagMarkCallback} instances of one batch of flags.
 */
final class FlagMarkingState extends RobbinsTermsManager.TermsBase
{
    final RefreshListener listener;
    final List items;
    /**
     * How many flags of the batch have been marked so far.
     */
    int count;

    FlagMarkingState(RefreshCallback listener, ArrayList wrapperList)
    {
        this.listener = listener;
        // The list is kept by reference; its size decides when the batch is complete.
        items = wrapperList;
    }
}
