/*
 * Looks up each view of the video details screen once, in the constructor, and keeps it as a final
 * field for the activity to fill in. The holder must be built after the content view is set, or
 * every field is null. Stream, download and play each have their own container with a title and a
 * subtitle, and a delete text sits beside the play row.
 */
package app.videoui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.sitibv.motorist.R;

/**
 * Views of the 360 video details screen (activity_motorsport_experience_details).
 */
public final class VideoDetailHolder {

    /**
     * Typed as the project's own image view, so the layout must use that class under this id.
     */
    public final PhoenixImageView image;
    public final TextView titleText;
    public final TextView detailsText;
    public final TextView description;
    public final View streamDownloadContainer;
    public final View streamContainer;
    public final TextView streamTitle;
    public final TextView streamSubtitle;
    public final View downloadContainer;
    public final TextView downloadTitle;
    public final TextView downloadSubtitle;
    public final View playContainer;
    public final TextView playTitle;
    public final TextView playSubtitle;
    public final TextView playDeleteText;

    public VideoDetailHolder(Activity activity) {
        // A different view class here fails at once with ClassCastException, rather than later
        // when the image is set.
        image = (PhoenixImageView) activity.findViewById(R.id.motorsport_details_image);
        titleText = (TextView) activity.findViewById(R.id.motorsport_details_title);
        detailsText = (TextView) activity.findViewById(R.id.motorsport_details_text);
        description = (TextView) activity.findViewById(R.id.motorsport_details_description);
        // Kept as a plain View, since only its visibility or click handling can be used through
        // this type.
        streamDownloadContainer = activity.findViewById(R.id.motorsport_details_stream_download_container);
        streamContainer = activity.findViewById(R.id.motorsport_details_stream_container);
        streamTitle = (TextView) activity.findViewById(R.id.motorsport_details_stream_title);
        streamSubtitle = (TextView) activity.findViewById(R.id.motorsport_details_stream_subtitle);
        downloadContainer = activity.findViewById(R.id.motorsport_details_download_container);
        downloadTitle = (TextView) activity.findViewById(R.id.motorsport_details_download_title);
        downloadSubtitle = (TextView) activity.findViewById(R.id.motorsport_details_download_subtitle);
        playContainer = activity.findViewById(R.id.motorsport_details_play_container);
        playTitle = (TextView) activity.findViewById(R.id.motorsport_details_play_title);
        playSubtitle = (TextView) activity.findViewById(R.id.motorsport_details_play_subtitle);
        playDeleteText = (TextView) activity.findViewById(R.id.motorsport_details_play_delete);
    }
}
