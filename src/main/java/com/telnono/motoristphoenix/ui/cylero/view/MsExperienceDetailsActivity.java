/*
 * Shows the details of one experience and lets the user stream, download, play, delete or share
 * it, handing every choice to MsExperienceDetailsPresenter. onCreateInternal fills the fixed
 * texts, wires the clicks and builds the presenter from the MsExperience passed in the
 * "key_video_item" extra. The public methods let the presenter fill in the title, the details
 * line, the description and the thumbnail, and switch between the stream/download choices and the
 * play container. The share button is detached when tapped and works again only after
 * enableShareButton is called.
 */
package com.telnono.motoristphoenix.ui.cylero.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.videoui.VideoDetailHolder;

import com.telnono.motoristphoenix.ui.cylero.presenter.MsExperienceDetailsPresenter;
import com.cynovia.common.T;
import com.cynovia.common.model.cylero.MsExperience;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.sitibv.motorist.R;

/**
 * Activity that shows the details of an experience.
 */
public class MsExperienceDetailsActivity extends BaseActionBarActivity implements View.OnClickListener {

    /**
     * Request code for this activity.
     */
    public final static int MS_DETAILS_REQUEST_CODE = 0;

    /**
     * The presenter of the detail.
     */
    private MsExperienceDetailsPresenter presenter;

    /**
     * The binding holder.
     */
    private VideoDetailHolder binding;

    @Override
    protected final void onCreateInternal(@Nullable Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        binding = new VideoDetailHolder(this);

        setScreenTitles(T.cyleroExperienceDetails.title, null);

        binding.streamTitle.setText(T.cyleroExperienceDetails.titleStream);
        binding.streamSubtitle.setText(T.cyleroExperienceDetails.subtitleStream);
        binding.downloadTitle.setText(T.cyleroExperienceDetails.titleDownload);
        binding.downloadSubtitle.setText(T.cyleroExperienceDetails.subtitleDownload);
        binding.playTitle.setText(T.cyleroExperienceDetails.titlePlay);
        binding.playSubtitle.setText(T.cyleroExperienceDetails.subtitlePlay);
        binding.playDeleteText.setText(T.cyleroExperienceDetails.textDelete);

        binding.streamContainer.setOnClickListener(this);
        binding.downloadContainer.setOnClickListener(this);
        binding.playContainer.setOnClickListener(this);
        binding.playDeleteText.setOnClickListener(this);

        // backButton and secondaryButton are inherited from BaseActionBarActivity; here the
        // secondary slot becomes a visible share button with the share icon.
        backButton.setOnClickListener(this);

        secondaryButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_share));
        secondaryButton.setOnClickListener(this);
        secondaryButton.setVisibility(View.VISIBLE);

        // The cast expects an MsExperience under "key_video_item", which is what
        // MsExperienceListActivity's deep link handling puts there. The presenter starts only
        // after every text and listener above is set.
        presenter = new MsExperienceDetailsPresenter(this, (MsExperience) getIntent().getSerializableExtra("key_video_item"));
        presenter.start();
    }

    @Override
    protected final void resumeActivity() {
        // The base class's resume work runs first, then the presenter is told about each resume.
        super.resumeActivity();
        presenter.resume();
    }

    @Override
    public void onClick(View v) {
        // Each tap is routed by view id to the matching presenter call, and the back button acts
        // like the system back key.
        if (v.getId() == binding.streamContainer.getId()) {
            presenter.onStreamClicked();
        } else if (v.getId() == binding.downloadContainer.getId()) {
            presenter.onDownloadClicked();
        } else if (v.getId() == binding.playContainer.getId()) {
            presenter.onPlayClicked();
        } else if (v.getId() == binding.playDeleteText.getId()) {
            presenter.onDeleteClicked();
        } else if (v.getId() == backButton.getId()) {
            onBackPressed();
        } else if (v.getId() == secondaryButton.getId()) {
            // Removing the listener before sharing makes further taps on share do nothing until
            // enableShareButton puts it back, so a single share cannot be started twice.
            secondaryButton.setOnClickListener(null);
            presenter.onShareClicked();
        }
    }

    /**
     * Set the details of the video.
     *
     * @param name  The title of the detail.
     * @param video The video.
     */
    public final void showDetails(String name, MsExperience video) {
        binding.titleText.setText(name);
        // Builds a line such as "3:05, 120 MB" from the experience's minutes, seconds and size.
        binding.detailsText.setText(video.getMinutesAsString() + ":" + video.getSecondsAsString() +
                ", " + video.getSize() + " MB");
    }

    /**
     * Show the alert dialog asking to delete or not the stream.
     */
    public final void showDeleteDialog() {

        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(T.cyleroExperienceDetails.dialogDeleteTitle);
        builder.setSubtitle(T.cyleroExperienceDetails.dialogDeleteSubtitle);
        builder.setButtons(T.cyleroExperienceDetails.dialogDeleteButtonLeft, T.cyleroExperienceDetails.dialogDeleteButtonRight);
        builder.setClickListener(new CustomFragmentClickListener() {
            @Override
            public void onFirstButton() {
                //not used
            }

            // Only the right-hand button acts; the left one does nothing here. Confirming first
            // brings back the stream and download choices in place of the play container, the
            // reverse of showDownloadButton, and then asks the presenter to delete the video.
            @Override
            public void onSecondButton() {
                binding.playContainer.setVisibility(View.GONE);
                binding.streamDownloadContainer.setVisibility(View.VISIBLE);
                presenter.deleteVideo();
            }
        });
        builder.show();

    }

    /**
     * Show the play container and hide the stream and download options.
     */
    public final void showDownloadButton() {
        // Puts the play container in place of the stream and download choices; confirming in
        // showDeleteDialog reverses this.
        binding.playContainer.setVisibility(View.VISIBLE);
        binding.streamDownloadContainer.setVisibility(View.GONE);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_motorsport_experience_details;
    }

    /**
     * Allow the user to use the share button.
     */
    public final void enableShareButton() {
        // Puts back the listener that onClick removed when share was tapped.
        secondaryButton.setOnClickListener(this);
    }

    /**
     * Set the description text.
     *
     * @param description The description text.
     */
    public final void setDescription(String description) {
        binding.description.setText(description);
    }

    /**
     * Load the thumbnail from an url.
     *
     * @param thumbnail The url of the thumbnail.
     */
    public final void loadThumbnail(String thumbnail) {
        binding.image.setImageUrl(R.drawable.dashboard_card_loading_beta, thumbnail);
    }
}
