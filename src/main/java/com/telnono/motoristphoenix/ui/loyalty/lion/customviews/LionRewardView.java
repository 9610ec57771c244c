/*
 * Shows progress towards a visit target as a circular tracker, plus either a "current/target"
 * count or a reward image once the target is reached. Each constructor runs init, which inflates
 * the layout into this frame and looks up the three child views. bindVisits depends on those
 * lookups, so it must only be called after construction.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnono.motoristphoenix.model.loyalty.lion.LionQualifyingVisits;
import com.telnono.motoristphoenix.ui.loyalty.lion.customviews.tracker.TrackerView;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;

public class LionRewardView extends FrameLayout {

    private TrackerView trackerView;
    private ImageView rewardImage;
    private TextView rewardText;

    public LionRewardView(Context context) {
        super(context);
        init(context);
    }

    protected final void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.lion_reward, this, true);
        trackerView = view.findViewById(R.id.tracker_view);
        rewardImage = view.findViewById(R.id.lion_reward_image);
        rewardText = view.findViewById(R.id.lion_reward_text);
    }

    /**
     * Null visits count as 0 of 0, and since 0 >= 0 that case shows the image and hides the text.
     * For 3 of 5, the tracker fills three of five segments, "3/5" is shown and the image is
     * hidden; for 5 of 5, the image replaces the text.
     */
    public final void bindVisits(LionQualifyingVisits visits) {
        int current = 0;
        int max = 0;
        if (visits != null) {
            current = visits.getCurrent();
            max = visits.getTarget();
        }
        // Passing false means the tracker jumps straight to the new value without animating.
        trackerView.setProgress(current, false, max);
        rewardText.setText(StringUtils.format("%d/%d", current, max));
        if (current >= max) {
            rewardImage.setVisibility(VISIBLE);
            rewardText.setVisibility(GONE);
        } else {
            rewardText.setVisibility(VISIBLE);
            rewardImage.setVisibility(GONE);
        }
    }

    public LionRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LionRewardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

}
