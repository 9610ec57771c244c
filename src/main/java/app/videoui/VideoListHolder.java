package app.videoui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.model.cylero.MsExperience;
import com.cynovia.sitibv.motorist.R;

import cylero.list.MotorsportListAdapter;

/**
 * Views of the 360 video list screen (activity_motorsport_experience_list): the list, the two
 * fixed rows used for one or two videos, and the empty state.
 */
public final class VideoListHolder {

    public final RecyclerView videoList;
    public final View videoParent;
    public final View noVideosLayout;
    public final TextView emptyTitle;
    public final TextView emptyText;
    public final Row video1;
    public final Row video2;

    public VideoListHolder(Activity activity) {
        videoList = (RecyclerView) activity.findViewById(R.id.motorsport_video_list);
        videoParent = activity.findViewById(R.id.motorsport_video_parent);
        noVideosLayout = activity.findViewById(R.id.motorsport_no_videos_layout);
        emptyTitle = (TextView) activity.findViewById(R.id.motorsport_empty_title);
        emptyText = (TextView) activity.findViewById(R.id.motorsport_empty_text);
        video1 = new Row(activity.findViewById(R.id.motorsport_video_1));
        video2 = new Row(activity.findViewById(R.id.motorsport_video_2));
    }

    /**
     * One fixed video row, laid out and bound like a row of the list.
     */
    public static final class Row {

        public final View divider;
        private final MotorsportListAdapter.ExperienceViewHolder holder;

        Row(View view) {
            holder = new MotorsportListAdapter.ExperienceViewHolder(view);
            divider = holder.separator;
        }

        public void bind(MsExperience experience, MotorsportListAdapter.ExperienceListener listener) {
            holder.bind(experience, listener);
        }
    }
}
