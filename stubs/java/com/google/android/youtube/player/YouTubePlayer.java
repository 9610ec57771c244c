// Stand-in for the YouTube Android Player API's YouTubePlayer (not served by the registries reached
// here): the player the app gets once the player view is initialised. There is no video engine: a
// loaded video counts as playing until the player is released.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /** Told when the player view has (or has not) got a player (obfuscated YouTubePlayer.b). */
    interface OnInitializedListener {
        void onInitializationSuccess(YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(YouTubeInitializationResult result);
    }

    /** Told of the player's state (obfuscated YouTubePlayer.a). */
    interface PlayerStateChangeListener {
        default void onLoaded(String videoId) {
        }

        default void onVideoEnded() {
        }
    }

    /** Told of playback events (obfuscated YouTubePlayer.c). */
    interface PlaybackEventListener {
        default void onPlaying() {
        }

        default void onStopped() {
        }
    }

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    /** Shows the player full screen. */
    void setFullscreen();

    void loadVideo(String videoId);

    boolean isPlaying();

    /** Stops and frees the player; finishing says the activity is closing. */
    void release(boolean finishing);
}
