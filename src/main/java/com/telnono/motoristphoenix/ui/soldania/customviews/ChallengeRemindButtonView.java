/*
 * Toggle for a challenge reminder. It registers itself as its own click handler through super, so
 * each tap flips the icon's selected state, which is the reminder flag read by isReminderSelected.
 * The tap is then passed to any listener given to the overridden setOnClickListener. bind sets the
 * starting flag from the challenge and, by challenge status, picks the text or hides the view.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.challenges.share.ChallengeUtils;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.cynovia.common.T;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class ChallengeRemindButtonView extends LinearLayout implements View.OnClickListener {

    private SoldaniaChallenge challenge;
    private ImageView icon;
    private MGTextView text;
    /**
     * Outer listener; the overridden setOnClickListener stores it here instead of replacing the
     * internal toggle handler.
     */
    private OnClickListener clickListener;

    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_challenge_remind_button, this);
        icon = findViewById(R.id.notify_icon_check);
        text = findViewById(R.id.notify_text);

        // super is needed because this class's own setOnClickListener only stores the listener,
        // which would leave the toggle unwired.
        super.setOnClickListener(this);
    }

    public ChallengeRemindButtonView(Context context) {
        super(context);
        init();
    }

    public ChallengeRemindButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChallengeRemindButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void bind(SoldaniaChallenge challenge) {
        this.challenge = challenge;

        // The icon's selected state is the reminder flag.
        icon.setSelected(challenge.shouldRemindUser());

        int status = ChallengeUtils.getChallengeStatus(this.challenge);
        // Made visible first so that a view hidden by an earlier bind with status -1 shows again.
        setVisibility(VISIBLE);
        switch (status) {
            // Status -1 hides the view. Other status values leave the text unchanged.
            case -1:
                setVisibility(GONE);
                break;
            case 0:
                text.setText(T.driveChallenge.cellSettingsStartNotifyText);
                break;
            case 1:
                text.setText(T.driveChallenge.cellSettingsEndNotifyText);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The toggle happens before forwarding, so the outer listener already sees the new state
        // through isReminderSelected.
        icon.setSelected(!icon.isSelected());
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    public boolean isReminderSelected() {
        return icon.isSelected();
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
