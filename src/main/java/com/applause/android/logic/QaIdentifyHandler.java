/*
 * Runs the identify request off the main thread and hands the outcome to a listener on the UI
 * handler's thread. The constructor injects all four fields through the shared injector, so they
 * are set before identify() is called. identify() starts a named thread that executes run(). run()
 * calls the API and posts either the server response or, on ApiException, a default response to
 * the listener.
 */
package com.applause.android.logic;

import android.os.Handler;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.protocol.ApiInterface;
import com.applause.android.protocol.identify.IdentifyRequest;
import com.applause.android.protocol.identify.IdentifyResponse;
import com.applause.android.protocol.model.Permission;

import javax.inject.Inject;

/* Is a Runnable that makes the identifying request to the Applause server on a separate thread
 * and passes the result back to the main thread.
 */
public class QaIdentifyHandler implements Runnable {

    public interface OnIdentifyFinishedListener {
        public abstract void onIdentifyFinished(IdentifyResponse identifyResponse);

        public abstract void onIdentifyFailed(IdentifyResponse identifyResponse);
    }

    /**
     * Use injector to follow injection rules.
     */
    @Inject
    public QaIdentifyHandler() {
        DaggerInjector.get().inject(this);
    }

    /**
     * Proceed to Applause identification and configuration.
     */
    public void identify() {
        // Each call starts a new thread, so calling identify twice sends two separate requests.
        Thread bootstrapThread = new Thread(this);
        bootstrapThread.setName("ApplauseIdentify");
        bootstrapThread.start();
    }

    @Override
    public void run() {
        try {
            // Only ApiException is caught; any other exception ends the worker thread without
            // notifying the listener.
            IdentifyResponse identifyResponse = apiInterface.identify(identifyRequest);
            dispatchIdentifyFinished(identifyResponse);
        } catch (ApiInterface.ApiException e) {
            // A failure still produces a response: the default one, with its bootstrap permission
            // raised to FULL, delivered through onIdentifyFailed.
            IdentifyResponse response = IdentifyResponse.getDefault();
            response.getBootstrap().permission = Permission.FULL;
            dispatchIdentifyFailed(response);
        }
    }

    @Inject
    ApiInterface apiInterface;
    @Inject
    IdentifyRequest identifyRequest;
    @Inject
    Handler uiHandler;
    @Inject
    IdentifyFinishedListener identifyFinishedListener;

    private void dispatchIdentifyFinished(final IdentifyResponse identifyResponse) {
        // Posting to uiHandler makes the listener run on the handler's looper thread rather than
        // on the worker thread.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                identifyFinishedListener.onIdentifyFinished(identifyResponse);
            }
        });
    }

    void dispatchIdentifyFailed(final IdentifyResponse response) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                identifyFinishedListener.onIdentifyFailed(response);
            }
        });
    }
}
