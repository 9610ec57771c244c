/*
 * Startup helpers for the welcome flow: a backend availability check, running queued local SQL
 * actions, prefetching what's-new images, and startup dialogs. checkBackendAvailability shares a
 * counter and two flags between its callbacks through one-element arrays. Those flags record
 * whether an error was seen and whether a result was already given to the caller. The dialog
 * methods build AlertDialogBuilder dialogs, and the nested listener classes carry the same button
 * rules for CustomFragmentClickListener.
 */
package com.cynovia.common.business;

import callback.DataListener;
import callback.RefreshListener;
import callback.SimpleCallback;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.T;
import com.cynovia.common.model.global.translations.BackendCheck;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.whatsnew.WhatsNewItem;
import com.cynovia.common.service.apigee.ApigeeTestWebService;
import com.cynovia.common.ui.start.WelcomeActivity;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.AlertDialogListener;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.ImageUtils;
import com.cynovia.mgcommon.ui.activity.MGActivity;
import com.cynovia.mgcommon.webservice.error.MGFailureType;
import config.AppConfig;
import error.ServiceError;
import request.UiRequestListener;
import app.robbins.sync.RobbinsUserManager;
import util.StringUtils;

import java.net.HttpURLConnection;

@Instrumented
@SuppressWarnings({"WeakerAccess", "unused"})
public final class SplashBusiness
{
    // Static and never reset here: after the first unknown-error dialog, later calls in the same
    // process skip the dialog and run the callback directly.
    private static boolean errorDialogShown;

    /**
     * Checks the backend by requesting the anonymous Robbins user. The callback receives true when
     * the user is available or the service answered without an error status (or with 404), and a
     * failure otherwise.
     */
    public static void checkBackendAvailability(final RefreshListener<Boolean> callback)
    {
        // One-element arrays let the anonymous callbacks change shared state, because captured
        // locals must be effectively final.
        final int[] resultCounter = {0};
        final boolean[] hasDelivered = {false};
        final boolean[] hadError = { false };

        final UiRequestListener<ApigeeTestWebService.BackendCheckWrapper> apigeeListener = new
                UiRequestListener<ApigeeTestWebService.BackendCheckWrapper>()
        {

            @Override
            public void onSuccessUi(ApigeeTestWebService.BackendCheckWrapper response)
            {
            }

            @Override
            public void onFailure(ServiceError serviceError)
            {
                // When an error was already recorded and nothing has been delivered, the failure
                // is retagged ROBBINS_ERROR and passed on without setting hasDelivered.
                if (!hasDelivered[0] && hadError[0])
                {
                    serviceError.setFailureType(MGFailureType.ROBBINS_ERROR);
                    callback.onFailure(serviceError);
                    return;
                }
                // A failure with no status code delivers false, once, if nothing was delivered
                // yet.
                if (serviceError.getStatusCode() == null && !hasDelivered[0])
                {
                    hasDelivered[0] = true;
                    callback.onRefresh(false);
                }
            }

            @Override
            public void onFinish()
            {
                resultCounter[0]++;
                if (resultCounter[0] == 0 && !hasDelivered[0])
                {
                    if (hadError[0])
                    {
                        onFailure(new ServiceError());
                    }
                    else
                    {
                        hasDelivered[0] = true;
                        callback.onRefresh(true);
                    }
                }

            }
        };

        RobbinsUserManager.withUser(new SimpleCallback<RobbinsAnonymousUser>()
        {
            @Override
            public void onResult(RobbinsAnonymousUser data)
            {
                if (data != null)
                {
                    // A user counts as success only while no result has been counted or delivered.
                    if (resultCounter[0] == 0 && !hasDelivered[0])
                    {
                        hasDelivered[0] = true;
                        callback.onRefresh(true);
                    }
                }
                else
                {
                    // A null user is routed to onFailure with a new ServiceError, whose status
                    // code then picks the branch below.
                    onFailure(new ServiceError());
                }
            }

            @Override
            public void onFailure(final ServiceError serviceError)
            {
                // Example: no status code or 404 is counted and delivered as true; a 500 sets
                // hadError and, if nothing was delivered, reports a failure tagged ROBBINS_ERROR.
                if (serviceError.getStatusCode() == null || serviceError.getStatusCode().equals(
                        HttpURLConnection.HTTP_NOT_FOUND))
                {
                    hadError[0] = false;
                    resultCounter[0]++;
                    hasDelivered[0] = true;
                    callback.onRefresh(true);
                }
                else
                {
                    hadError[0] = true;
                    resultCounter[0]++;
                    if (!hasDelivered[0])
                    {
                        hasDelivered[0] = true;
                        serviceError.setFailureType(MGFailureType.ROBBINS_ERROR);
                        callback.onFailure(serviceError);
                    }
                }
            }
        });
    }

    public static void runStartupCheck(DataListener listener)
    {
        // Runs the queued SQL actions through SyncLocalDataTask on a background database task; the
        // listener is passed to that task.
        SyncLocalDataTask task = new SyncLocalDataTask(listener);
        AsyncTaskInstrumentation.execute(task, new Void[0]);
    }

    /**
     * Prefetches the images of the walk-through pages declared in the what's new configuration.
     */
    public static void showWhatsNewImages()
    {
        // With no what's-new config nothing is prefetched; otherwise each page prefetches its
        // image, icon and read-more URLs, skipping empty ones.
        if (AppConfig.getConfig().getWhatsNew() != null)
        {
            for (final WhatsNewItem walkThroughPage :
                    AppConfig.getConfig().getWhatsNew().getWalkThroughPages())
            {
                if (!StringUtils.isEmpty(walkThroughPage.getImageUrl()))
                {
                    ImageUtils.prefetchImage(walkThroughPage.getImageUrl());
                }
                if (!StringUtils.isEmpty(walkThroughPage.getIconUrl()))
                {
                    ImageUtils.prefetchImage(walkThroughPage.getIconUrl());
                }
                if (!StringUtils.isEmpty(walkThroughPage.getReadMoreImageUrl()))
                {
                    ImageUtils.prefetchImage(walkThroughPage.getReadMoreImageUrl());
                }
            }
        }
    }

    public static void showNoInternetDialog(final boolean allowed, final MGActivity activity)
    {
        // allowed picks the button and its effect: "Ok" leaves the activity open, "Exit" finishes
        // it.
        String positiveButtonText = allowed ? "Ok" : "Exit";
        final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
        dialogBuilder.setPositiveButton(positiveButtonText);
        dialogBuilder.setMessage("Shell app cannot start-up because your device is not connected " +
                "to the Internet.");
        dialogBuilder.setTitle("No Internet Connection");
        dialogBuilder.setOnClickListener(new AlertDialogListener()
        {
            @Override
            public void alertDialogPositiveListener()
            {
                if (!allowed)
                {
                    activity.finish();
                }
            }
        });
        dialogBuilder.show();
    }

    public static void showUnknownErrorDialog(final WelcomeActivity activity,
                                              final Runnable callback)
    {
        // The flag is set before the dialog shows, so a second call made while it is open runs the
        // callback at once.
        if (!errorDialogShown)
        {
            errorDialogShown = true;
            final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
            dialogBuilder.setTitle(T.generalAlerts.titleAlertUnknownError);
            dialogBuilder.setMessage(T.generalAlerts.textAlertUnknownError);
            dialogBuilder.setPositiveButton(T.generalAlerts.alertButtonOk);
            dialogBuilder.setNotCancelable();
            dialogBuilder.setOnClickListener(new AlertDialogListener()
            {
                @Override
                public void alertDialogPositiveListener()
                {
                    callback.run();
                }
            });
            dialogBuilder.show();
        }
        else
        {
            callback.run();
        }
    }

    public static void showBackendUnavailableDialog(final WelcomeActivity activity,
                                                    final Runnable callback)
    {
        final BackendCheck backend = T.backendCheck;
        String dialogText = "One or more backend systems were unavailable.";
        String dialogTitle = "Systems unavailable";
        String dialogButton = "Ok";
        // Texts from backendCheck are used only when dialogText is non-null; title and button are
        // then taken from it as they are.
        if (backend != null && backend.dialogText != null)
        {
            dialogText = backend.dialogText;
            dialogTitle = backend.dialogTitle;
            dialogButton = backend.dialogButton;
        }
        final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
        dialogBuilder.setTitle(dialogTitle);
        dialogBuilder.setMessage(dialogText);
        dialogBuilder.setPositiveButton(dialogButton);
        dialogBuilder.setOnClickListener(new AlertDialogListener()
        {
            @Override
            public void alertDialogPositiveListener()
            {
                callback.run();
            }
        });
        dialogBuilder.show();
    }

    // Its single button finishes the activity.
    public static void showSystemsUnavailableDialog(final WelcomeActivity activity)
    {
        final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
        dialogBuilder.setTitle("Systems unavailable");
        dialogBuilder.setMessage("Sorry, an error ocurred.");
        dialogBuilder.setPositiveButton("Exit");
        dialogBuilder.setOnClickListener(new AlertDialogListener()
        {
            @Override
            public void alertDialogPositiveListener()
            {
                activity.finish();
            }
        });
        dialogBuilder.show();
    }

    // Same rule as showNoInternetDialog: the first button finishes the activity unless allowCancel
    // is set, and the second button does nothing.
    static class NoInternetDialogListener
        implements CustomFragmentClickListener
    {

        final boolean allowCancel;
        final MGActivity activity;

        @Override
        public void onFirstButton()
        {
            if (!allowCancel)
            {
                activity.finish();
            }
        }

        NoInternetDialogListener(boolean allowCancel, MGActivity activity)
        {
            this.allowCancel = allowCancel;
            this.activity = activity;
        }

        @Override
        public void onSecondButton()
        {
        }
    }

    // The first button runs whenDone when one was given; the second button does nothing.
    static class UnknownErrorDialogListener
        implements CustomFragmentClickListener
    {

        final Runnable whenDone;

        @Override
        public void onFirstButton()
        {
            Runnable runnable = whenDone;
            if (runnable != null)
            {
                runnable.run();
            }
        }

        UnknownErrorDialogListener(Runnable runnable)
        {
            whenDone = runnable;
        }

        @Override
        public void onSecondButton()
        {
        }
    }

    /**
     * Same behaviour as UnknownErrorDialogListener: the first button runs the follow-up action if one is given.
     */
    static class BackendUnavailableDialogListener
        implements CustomFragmentClickListener
    {

        final Runnable whenDone;

        @Override
        public void onFirstButton()
        {
            Runnable runnable = whenDone;
            if (runnable != null)
            {
                runnable.run();
            }
        }

        BackendUnavailableDialogListener(Runnable runnable)
        {
            whenDone = runnable;
        }

        @Override
        public void onSecondButton()
        {
        }
    }

    // The first button finishes the activity; the second button does nothing.
    static class SystemsUnavailableDialogListener
        implements CustomFragmentClickListener
    {

        final MGActivity activity;

        SystemsUnavailableDialogListener(MGActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onFirstButton()
        {
            activity.finish();
        }

        @Override
        public void onSecondButton()
        {
        }
    }
}
