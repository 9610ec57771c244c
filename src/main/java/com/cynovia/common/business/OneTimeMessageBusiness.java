/*
 * Starts background tasks that read or record one-time message state keyed by MessageId, some also
 * keyed by country or a flag, all sharing one OneTimeMessageDao exposed through getDao.
 * fetchMessage, fetchMessageWithDefault and fetchMessageWithFlag deliver through a DataCallback
 * and are submitted to AsyncTask.THREAD_POOL_EXECUTOR. The other methods use plain execute, and of
 * those only checkMessage takes a callback.
 */
package com.cynovia.common.business;

import android.os.AsyncTask;

import callback.DataCallback;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.database.dao.onetimemessage.OneTimeMessageDao;

@Instrumented
public final class OneTimeMessageBusiness {

	private static OneTimeMessageDao dao = new OneTimeMessageDao();

	/**
	 * Starts ShowMessageForCountryTask for this id and country, with no callback.
	 */
	public static void saveMessage(MessageId idMessage, String country) {
		AsyncTaskInstrumentation.execute(new ShowMessageForCountryTask(idMessage, country), new Void[0]);
	}

	/**
	 * Starts IsMessageShownTask; the answer reaches the callback, not a return value.
	 */
	public static void fetchMessage(MessageId idMessage, DataCallback callback) {
		AsyncTaskInstrumentation.executeOnExecutor(new IsMessageShownTask(idMessage, callback), AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}

	public static void fetchMessageWithDefault(MessageId messageId, DataCallback callback, String country) {
		AsyncTaskInstrumentation.executeOnExecutor(new GetMessageShownForCountryTask(messageId, callback, country), AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}

	/**
	 * includeCountry is handed to CheckMessageStateTask unchanged; saveMessageFlag passes the same
	 * kind of flag to HideOneTimeMessageTask.
	 */
	public static void fetchMessageWithFlag(MessageId idMessage, DataCallback callback, boolean includeCountry) {
		AsyncTaskInstrumentation.executeOnExecutor(new CheckMessageStateTask(idMessage, callback, includeCountry), AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}

	public static void saveMessageFlag(MessageId messageId, boolean includeCountry) {
		AsyncTaskInstrumentation.execute(new HideOneTimeMessageTask(messageId, includeCountry), new Void[0]);
	}

	/**
	 * Unlike the fetch methods, this one uses plain execute, and its callback carries no value.
	 */
	public static void checkMessage(MessageId idMessage, DataCallback<Void> callback) {
		AsyncTaskInstrumentation.execute(new ShowOneTimeMessageTask(idMessage, callback), new Void[0]);
	}

	public static void clearMessage(MessageId idMessage) {
		// Starts ShowVersionedMessageTask with only the id and no callback.
		AsyncTaskInstrumentation.execute(new ShowVersionedMessageTask(idMessage), new Void[0]);
	}

	static OneTimeMessageDao getDao() {
		return dao;
	}

	/**
	 * MessageIds to be used for capturing and marking message displayed.
	 */
	public enum MessageId {
		SafetyMessage,
		RalveTorPullUp,

		Tutorial,
		RobbinsMainCallAdded,
		RobbinsMainCallFired,
		RalveTorSearchBar,

		ObveNexSettingAlert,
		PersonalisedOffersSettingAlert,
		TellShellSettingAlert,

		MelveToLogIn,

		UserType,

		EuroShellCard,

		UserHasEuroShellCardId,

		pushNotificationQuestion,

		ExpiredOffersAlert,

		MelveToRemindersHelp,

		ReminderTip,

		W2BFilter,

		BannerOffersSettingAlert,

		MelveToLoggedAtLeastOnce,

		MelveToProfileCompleted,

		SafetyVideoWatched,

		RobbinsRestoreSettings,

		FuelFilterSelector,

		DriveHsseMessage,

		DriveTutorial,

		DriveAddVehicle,

		DriveNewJourney,

		IconPopupStation,

        RobbinsMarketFix,

        WhatsNew, OverlayInfoButtonInMpmainActivity,

		SsoWhatsNewScreen, SsoMppLoyaltyPopup, UserHasMppPin, ShowMppLoyaltyBanner,

		StartStopDrivingConditionWarning,

		ShakeFeedback,
		SafetyScreen,

		GoPlusFilterInRalveTor,
		CardAdded

	}
}
