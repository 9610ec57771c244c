/*
 * Opens the streaming player with a video that takes three seconds to load. It taps the controls
 * and reports a lost connection before any playback status exists, then moves the main looper past
 * the load. Finally it checks the player is still open and shows the total time, and the player is
 * built visible so the tap reaches a laid-out view.
 */
package com.telnono.motoristphoenix.ui.cylero.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.cylero.presenter.CyleroPresenter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import account.Screens;

/**
 * Job 5 (Belgium): a streamed experience that is tapped and loses its connection before it plays
 * keeps its player.
 */
@RunWith(RobolectricTestRunner.class)
public class CyleroStreamTest {

    @Test
    public void aTapAndALostConnectionBeforeTheStreamPlaysKeepThePlayer() throws Exception {
        Screens.selectMarket("nl-BE");
        // the stream takes 3 seconds to load, so the player has reported no status yet
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(96000, 3000));
        CyleroPresenter.startRequested = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CyleroActivity.class)
                .putExtra("video_id", "ms-001").putExtra("video_name", "Onboard lap at Monza")
                .putExtra("video_item", "https://example.com/ms-001.mp4").putExtra("streaming", true);
        CyleroActivity player = Robolectric.buildActivity(CyleroActivity.class, intent).setup().visible().get();
        player.findViewById(R.id.motorsport_player_controls_screen).performClick();
        // onDisconnected is called directly while the three-second load is still pending.
        player.onDisconnected();
        // Four seconds is one more than the 3000 ms preparation delay, so preparation finishes
        // within this idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(player.isFinishing());
        // 96000 ms is 1:36, the total time the player should print after "/ ".
        assertTrue(Screens.texts(player), Screens.idleUntil(() -> Screens.texts(player).contains("/ 1:36"), 10));
    }
}
