/*
 * Share row for a challenge, with a share icon or a loader, a title, and an optional bonus-XP
 * subtitle. setChallenge must be called before refresh, which picks between the bonus offer and
 * the plain shared text from the challenge's state. setLoading swaps the icon for the loader,
 * disables the view and records the flag that isLoading returns.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.cynovia.common.T;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.Date;

import util.StringUtils;

public class PritaVelView extends RelativeLayout {

    private SoldaniaChallenge challenge;
    private MGTextView shareText, subtitleText;
    private View shareIcon, loaderIcon;
    /**
     * Last value passed to setLoading.
     */
    private boolean loading;

    private void init(Context context) {
        inflate(context, R.layout.view_challenge_share, this);
        shareIcon = findViewById(R.id.share_icon);
        loaderIcon = findViewById(R.id.loader_icon);
        shareText = findViewById(R.id.share_challenge_text);
        subtitleText = findViewById(R.id.share_challenge_subtitle);
    }

    public PritaVelView(Context context) {
        super(context);
        init(context);
    }

    public PritaVelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PritaVelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * xp is only used when the subtitle is shown; the plain state hides the subtitle.
     */
    private void setShareState(int xp, boolean showSubtitle) {
        if (showSubtitle) {
            shareText.setText(T.driveChallenge.cellShareChallengeText);
            subtitleText.setText(StringUtils.format(T.driveChallenge.cellShareChallengeSubtitle, xp));
            subtitleText.setVisibility(VISIBLE);
        } else {
            shareText.setText(T.driveChallenge.cellShareChallengeSharedText);
            subtitleText.setVisibility(GONE);
        }
    }

    /**
     * Displays a loader instead of the share icon and disables onClick
     */
    public final void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) {
            loaderIcon.setVisibility(VISIBLE);
            shareIcon.setVisibility(GONE);
            setEnabled(false);
        } else {
            loaderIcon.setVisibility(GONE);
            shareIcon.setVisibility(VISIBLE);
            setEnabled(true);
        }
    }

    public final boolean isLoading() {
        return loading;
    }

    /**
     * Update the current view
     */
    public final void refresh() {
        // The offer shows only when every check passes: not shared yet, the user has joined, the
        // bonus XP is nonzero, and the end date has not passed. Example: joined, unshared, 50 XP,
        // ending tomorrow gives the subtitle with 50; any failing check gives the plain text with
        // no subtitle.
        if (challenge.isShared() ||
                !challenge.hasUserJoined() ||
                challenge.getSharingBonusXP() == 0 ||
                challenge.getEndDate().before(new Date())) {
            setShareState(0, false);
        } else {
            setShareState(challenge.getSharingBonusXP(), true);
        }
    }

    /**
     * Only stores the challenge; the display changes when refresh is called.
     */
    public final void setChallenge(SoldaniaChallenge challenge) {
        this.challenge = challenge;
    }
}
