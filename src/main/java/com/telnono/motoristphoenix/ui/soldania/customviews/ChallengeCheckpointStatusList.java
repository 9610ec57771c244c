/*
 * Compound view that shows a challenge's alias levels as a horizontal list, with a
 * current-of-total counter and the text of the current level. init inflates the layout, gives the
 * RecyclerView a horizontal layout manager and a ChallengeAliasAdapter, and registers this view as
 * the adapter's click listener. bind pushes the challenge's aliases and current index into the
 * adapter and the labels, and taps on an alias come back through onAliasSelected and go on to the
 * OnAliasClickListener given to setListener.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.soldania.challenges.ChallengeAliasAdapter;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeAlias;
import com.cynovia.common.T;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

public class ChallengeCheckpointStatusList extends RelativeLayout implements ChallengeAliasAdapter.CheckpointClickListener {

    private ChallengeAliasAdapter adapter;
    private MGTextView checkpointText, achievedText, totalText;
    private OnAliasClickListener listener;

    private void init(Context context) {
        inflate(context, R.layout.view_challenge_checkpoint_status_list, this);

        TextView title = findViewById(R.id.challenge_checkpoint_status_title);
        achievedText = findViewById(R.id.challenge_checkpoint_achieved);
        totalText = findViewById(R.id.challenge_checkpoint_total);
        RecyclerView list = findViewById(R.id.challenge_checkpoint_status_list);
        checkpointText = findViewById(R.id.challenge_checkpoint_text);

        title.setText(T.driveChallenge.checkpointStatusText);

        // Horizontal and not reversed, so levels run left to right in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        list.setLayoutManager(layoutManager);

        adapter = new ChallengeAliasAdapter(context);

        list.setAdapter(adapter);

        // The adapter reports taps to onAliasSelected, which relays them to the outer listener.
        adapter.setListener(this);
    }

    public ChallengeCheckpointStatusList(Context context) {
        super(context);
        init(context);
    }

    public ChallengeCheckpointStatusList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void bind(SoldaniaChallenge challenge) {
        List<SoldaniaChallengeAlias> levels = challenge.getAliases();
        int currentIndex = challenge.getCurrentAliasLevelListPosition();

        // The size check keeps get(currentIndex) in range; with no aliases, or an index past the
        // end, the adapter and labels keep whatever an earlier bind set.
        if (levels != null && levels.size() > currentIndex) {
            adapter.setAliases(currentIndex, levels);
            checkpointText.setText(levels.get(currentIndex).getText());
            // The index is zero-based, so one is added: index 2 of 5 levels shows "3" and "/5".
            achievedText.setText(String.valueOf(currentIndex + 1));
            totalText.setText("/" + levels.size());
        }
    }

    @Override
    public final void onAliasSelected(SoldaniaChallengeAlias alias) {
        // Relies on setListener having been called before the first tap.
        listener.onAliasClick(alias);
    }

    public final void setListener(OnAliasClickListener listener) {
        this.listener = listener;
    }

    public interface OnAliasClickListener {
        void onAliasClick(SoldaniaChallengeAlias item);
    }
}
