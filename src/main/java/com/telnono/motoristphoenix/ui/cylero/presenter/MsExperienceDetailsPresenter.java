package com.telnono.motoristphoenix.ui.cylero.presenter;

import com.cynovia.mgcommon.core.task.DatabaseTask;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.telnono.motoristphoenix.ui.cylero.util.MsUiUtil;
import com.telnono.motoristphoenix.ui.cylero.view.MsExperienceDetailsActivity;
import com.telnono.motoristphoenix.ui.cylero.view.MsExperiencePreparationActivity;
import com.cynovia.common.model.cylero.MsExperience;
import com.cynovia.common.util.ImageUtils;
import com.telnono.motoristphoenix.database.dao.cylero.CyleroReadExperienceDao;
import com.telnono.motoristphoenix.model.cylero.CyleroReadExperience;

import java.sql.SQLException;

import app.video.VideoFileUtil;
import share.content.MsExperienceShareContent;

/**
 * Presenter of the 360 video details: shows the experience, opens the preparation screen to stream,
 * download or play it, deletes a downloaded copy and shares it.
 */
public final class MsExperienceDetailsPresenter {

    private final MsExperienceDetailsActivity activity;
    private final MsExperience experience;

    public MsExperienceDetailsPresenter(MsExperienceDetailsActivity activity, MsExperience experience) {
        this.activity = activity;
        this.experience = experience;
    }

    public void start() {
        activity.showDetails(experience.getTitle(), experience);
        activity.setDescription(experience.getDescription());
        activity.loadThumbnail(experience.getImage());
        // Opening the details counts as having seen the video; the mark is stored for the list.
        experience.setRead(true);
        // Stored off the main thread; if it fails, the video shows as unread again next time.
        final String id = experience.getId();
        AsyncTaskInstrumentation.execute(new DatabaseTask<Void, Void>(null) {
            @Override
            protected Void dbOperation(Void... params) throws SQLException {
                new CyleroReadExperienceDao().createOrUpdate(new CyleroReadExperience(id));
                return null;
            }
        }, new Void[0]);
        showDownloadState();
    }

    public void resume() {
        showDownloadState();
    }

    private void showDownloadState() {
        if (VideoFileUtil.isVideoDownloaded(experience)) {
            activity.showDownloadButton();
        }
    }

    public void onStreamClicked() {
        openPreparation(true);
    }

    public void onDownloadClicked() {
        openPreparation(false);
    }

    public void onPlayClicked() {
        openPreparation(false);
    }

    private void openPreparation(boolean streaming) {
        if (VideoFileUtil.isHighResEncodingSupported(activity)) {
            MsExperiencePreparationActivity.start(activity, experience, streaming);
        } else {
            MsUiUtil.showNotSupportedDialog(activity);
        }
    }

    public void onDeleteClicked() {
        activity.showDeleteDialog();
    }

    public void deleteVideo() {
        VideoFileUtil.getVideoFile(experience).delete();
        VideoFileUtil.getOkFile(experience).delete();
    }

    /**
     * Loads the promotional image first, so the share carries it; the share sheet opens either
     * way.
     */
    public void onShareClicked() {
        ImageUtils.loadImageWithCallback(experience.getPromotionalImage(), new ShareHandler(this));
    }

    MsExperienceShareContent getShareContent() {
        return new MsExperienceShareContent();
    }

    MsExperience getExperience() {
        return experience;
    }

    static MsExperienceDetailsActivity activityOf(MsExperienceDetailsPresenter presenter) {
        return presenter.activity;
    }

    /**
     * A share target was chosen: the share is reported for badge collection.
     */
    static void handleShare(MsExperienceDetailsPresenter presenter) {
        share.content.ShareContent.collectBadges();
    }
}
