package com.telnono.motoristphoenix.ui.start;

import static org.junit.Assert.assertTrue;

import account.Screens;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import run.Start;

/**
 * A first start while the backend can't be reached: the welcome can't load the markets and shows
 * the app's own message, whose button closes the app. Offline when the market is confirmed, before
 * any config, the picker shows that message too and goes on once the network is back.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendUnreachableTest {

    @Test
    public void startWithoutBackendShowsTheAppsMessage() throws Exception {
        String backend = System.getProperty("motorist.backend.url");
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("motorist.backend.url", "http://127.0.0.1:" + closedPort);
        try {
            Start run = new Start();
            run.launchApp();
            String texts = Screens.texts(run.top());
            assertTrue(texts, texts.contains("Shell app cannot start-up because your device is not connected to the Internet."));
            run.steps("text:Exit");
            assertTrue(run.top() == null || run.top().isFinishing());
        } finally {
            System.setProperty("motorist.backend.url", backend);
        }
    }

    @Test
    public void marketConfirmedOfflineShowsTheAppsMessage() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("text:Select country to continue;network:off;text:France;text:Français;text:Next");
        String texts = Screens.texts(run.top());
        assertTrue(texts, texts.contains("Shell app cannot start-up because your device is not connected to the Internet."));
        run.steps("text:Ok;network:on;text:Next;wait:2");
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("France - Français"));
    }
}
