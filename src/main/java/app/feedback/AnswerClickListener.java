package app.feedback;

import android.util.Pair;
import android.view.View;

import app.feedback2.FeedbackStep2Fragment;

import com.cynovia.common.model.tellshell.TellShellAnswer;
import com.cynovia.common.model.tellshell.TellShellQuestion;

/**
 * Answer click listener
 */
final class AnswerClickListener implements View.OnClickListener {

    /**
     * The adapter
     */
    final FeedbackAdapter adapter;

    /**
     * The holder
     */
    final FeedbackAdapter.AnswerViewHolder holder;

    /**
     * Constructor
     */
    AnswerClickListener(FeedbackAdapter adapter, FeedbackAdapter.AnswerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // holder.getAdapterPosition() is read at click time, not bound once, so the pair looked up matches the row
        // the holder currently shows after recycling.
        Pair<TellShellQuestion, TellShellAnswer> item = FeedbackAdapter.getItemAt(adapter, holder.getAdapterPosition());
        // The listener is cast to FeedbackStep2Fragment; any other FeedbackListener implementation
        // would throw ClassCastException here.
        FeedbackAdapter.FeedbackListener listener = FeedbackAdapter.getListener(adapter);
        ((FeedbackStep2Fragment)listener).onAnswerSelected(item.first, item.second);
    }
}
