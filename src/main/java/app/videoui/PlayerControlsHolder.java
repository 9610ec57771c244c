/*
 * Looks up each view of the player screen once, in the constructor, and exposes it as a final
 * field, so the activity never repeats findViewById. The holder must be built after the activity's
 * content view is set, or every lookup returns null. Rewind and forward buttons appear twice, once
 * inside the play container and once inside the pause container.
 */
package app.videoui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cynovia.sitibv.motorist.R;

/**
 * Views of the 360 player screen (activity_motorsport): the frame the video surface goes into and
 * the playback controls over it.
 */
public final class PlayerControlsHolder {

    public final View screen;
    public final ViewGroup contentFrame;
    public final View controls;
    public final View controlsScreen;
    public final View closeButton;
    public final View playContainer;
    public final View play;
    public final View playRewind;
    public final View playForward;
    public final View pauseContainer;
    public final View pause;
    public final View pauseRewind;
    public final View pauseForward;
    public final View replay;
    public final SeekBar progressBar;
    public final TextView timeText;

    public PlayerControlsHolder(Activity activity) {
        screen = activity.findViewById(R.id.motorsport_player_screen);
        // The casts rely on the layout declaring these ids with these view types; any other type
        // throws ClassCastException right here.
        contentFrame = (ViewGroup) activity.findViewById(R.id.motorsport_player_content_frame);
        controls = activity.findViewById(R.id.motorsport_player_controls);
        controlsScreen = activity.findViewById(R.id.motorsport_player_controls_screen);
        closeButton = activity.findViewById(R.id.motorsport_player_close);
        playContainer = activity.findViewById(R.id.motorsport_player_play_container);
        play = activity.findViewById(R.id.motorsport_player_play);
        playRewind = activity.findViewById(R.id.motorsport_player_play_rewind);
        playForward = activity.findViewById(R.id.motorsport_player_play_forward);
        pauseContainer = activity.findViewById(R.id.motorsport_player_pause_container);
        pause = activity.findViewById(R.id.motorsport_player_pause);
        pauseRewind = activity.findViewById(R.id.motorsport_player_pause_rewind);
        pauseForward = activity.findViewById(R.id.motorsport_player_pause_forward);
        replay = activity.findViewById(R.id.motorsport_player_replay);
        // The progress view must be a SeekBar in the layout, not just a ProgressBar, for this cast
        // to succeed.
        progressBar = (SeekBar) activity.findViewById(R.id.motorsport_player_progress);
        timeText = (TextView) activity.findViewById(R.id.motorsport_player_time);
    }
}
