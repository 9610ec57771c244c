/*
 * Holds the single in-memory list of notification preferences and keeps it in line with the
 * loyalty server and the RobbinsTermsManager flags. A flag change first re-syncs through
 * SolLoyaltyService, then edits the matching entry, adjusts MOBILE_DM and the channel entries, and
 * sends the whole list back with SetNotificationsRequest. Lookups scan the list by field id, and
 * getNotificationFor pairs GENERAL_OFFERS with GM and PERSONALISED_OFFERS with PM.
 */
package app.loyalty4;

import app.robbins.sync.RobbinsTermsManager;
import callback.RefreshCallback;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.model.Notification;
import com.cynovia.common.model.robbins.RobbinsFlag;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import config.AppConfig;
import notifications2.SetNotificationsRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class NotificationSettings {
	public static final int NO_ERROR = 0;
	private static final NotificationSettings INSTANCE = new NotificationSettings();
	/**
	 * Returned by reference from getNotifications and notificationsOf, so callers see and change
	 * the live list.
	 */
	private ArrayList notifications = new ArrayList();

	private NotificationSettings() {
	}

	/**
	 * Any other flag yields null, and callers must handle that as a missing entry.
	 */
	static Notification getNotificationFor(NotificationSettings settings, RobbinsFlagEnum flag) {
		Notification notification;
		switch (flag) {
			case GENERAL_OFFERS:
				notification = settings.findNotification(Notification.NotificationFieldId.GM);
				break;
			case PERSONALISED_OFFERS:
				notification = settings.findNotification(Notification.NotificationFieldId.PM);
				break;
			default:
				notification = null;
				break;
		}
		return notification;
	}

	/**
	 * Missing entries count as not accepted. PM absent with GM accepted gives true; both absent
	 * gives false.
	 */
	static boolean isAnyOfferAccepted(NotificationSettings settings) {
		Notification personalised = settings.findNotification(Notification.NotificationFieldId.PM);
		Notification general = settings.findNotification(Notification.NotificationFieldId.GM);
		boolean personalisedAccepted = personalised != null ? personalised.isAccepted() : false;
		boolean generalAccepted = general != null ? general.isAccepted() : false;
		return personalisedAccepted || generalAccepted;
	}

	/**
	 * Linear scan that returns the first entry with the id, so any later duplicate is never found.
	 */
	private Notification findNotification(Notification.NotificationFieldId id) {
		for (Notification notification : (ArrayList<Notification>) notifications) {
			if (notification.getNotificationFieldId() == id) {
				return notification;
			}
		}
		return null;
	}

	static ArrayList notificationsOf(NotificationSettings settings) {
		return settings.notifications;
	}

	static Notification lookupNotification(NotificationSettings settings, Notification.NotificationFieldId id) {
		return settings.findNotification(id);
	}

	/**
	 * updateFlag uses this result for the pmOnly request field.
	 */
	public static boolean isDachCountry() {
		String countryCode = AppConfig.currentMarket.getCountryCode();
		return "DE".equalsIgnoreCase(countryCode) || "AT".equalsIgnoreCase(countryCode) || "CH".equalsIgnoreCase(countryCode);
	}

	public static boolean isNotNetherlands() {
		return !"nl-NL".equalsIgnoreCase(AppConfig.currentMarket.getIsoCode());
	}

	public static NotificationSettings getInstance() {
		return INSTANCE;
	}

	public final ArrayList getNotifications() {
		return notifications;
	}

	/**
	 * Replaces the contents with seven entries, all accepted, in a fixed order.
	 */
	public final void resetDefaults() {
		notifications.clear();
		notifications.add(new Notification(Notification.NotificationFieldId.GM.toString(), true));
		notifications.add(new Notification(Notification.NotificationFieldId.PM.toString(), true));
		notifications.add(new Notification(Notification.NotificationFieldId.DM.toString(), true));
		notifications.add(new Notification(Notification.NotificationFieldId.EMAIL.toString(), true));
		notifications.add(new Notification(Notification.NotificationFieldId.SMS.toString(), true));
		notifications.add(new Notification(Notification.NotificationFieldId.MOBILE_DM.toString(), true));
		notifications.add(new Notification(Notification.NotificationFieldId.COUPON_DM.toString(), true));
	}

	/**
	 * Refills the existing list instead of swapping the object, so references taken from
	 * getNotifications stay current.
	 */
	public final void setNotifications(List<Notification> list) {
		list.size();
		for (Notification notification : list) {
			Objects.toString(notification);
		}
		notifications.clear();
		notifications.addAll(list);
	}

	/**
	 * Does nothing without a signed-in user. After a sync it sends the PM entry's state as
	 * PERSONALISED_OFFERS, and FlagSetCallback then sends GENERAL_OFFERS from GM.
	 */
	public final void syncPersonalisedOffers(final ResultCallback<RobbinsFlag> flagCallback) {
		if (MotoristConfig.solUser != null) {
			SolLoyaltyService.syncNotifications(new RefreshCallback() {
				@Override
				public final void onRefresh(Object response) {
					Notification notification = NotificationSettings.this.findNotification(Notification.NotificationFieldId.PM);
					if (notification != null) {
						// this refers to the anonymous RefreshCallback, which FlagSetCallback
						// stores and passes on to FlagLogCallback.
						RobbinsTermsManager.setFlag(RobbinsFlagEnum.PERSONALISED_OFFERS, notification.isAccepted(), new FlagSetCallback(this));
					}
				}
			});
		}
	}

	/**
	 * All edits happen in the sync callback, after the re-sync. If the entry's state already
	 * equals enabled, nothing is changed or sent.
	 */
	public final void updateFlag(final RobbinsFlagEnum flag, final boolean enabled) {
		final NotificationSettings notificationSettings = this;
		SolLoyaltyService.syncNotifications(new RefreshCallback() {
			@Override
			public final void onRefresh(Object response) {
				Notification binding = NotificationSettings.getNotificationFor(notificationSettings, flag);
				Objects.toString(flag);
				Objects.toString(binding);
				// Turning GENERAL_OFFERS off while PM is also off sets GM to false and MOBILE_DM
				// to false, and switches every channel entry off before the list is sent.
				if (binding != null && binding.isAccepted() != enabled) {
					binding.setAccepted(enabled);
					Notification dataMobile = notificationSettings.findNotification(Notification.NotificationFieldId.MOBILE_DM);
					if (dataMobile != null) {
						// MOBILE_DM mirrors whether either offer type is accepted.
						dataMobile.setAccepted(isAnyOfferAccepted(notificationSettings));
					}
					if (!isAnyOfferAccepted(notificationSettings)) {
						for (Notification notification : (ArrayList<Notification>) notificationSettings.notifications) {
							if (notification.isChannel()) {
								notification.setAccepted(false);
							}
						}
					}
					if (MotoristConfig.solUser != null) {
						notifications2.NotificationSettings request = new notifications2.NotificationSettings();
						request.setCardId(MotoristConfig.solUser.getCardId());
						request.setLanguage(AppConfig.currentMarket.getLanguageCode());
						request.setPassword(MotoristConfig.solUser.getPassword());
						// pmOnly is true for DE, AT and CH markets.
						request.setPmOnly(isDachCountry());
						// getInstance() is the same singleton as notificationSettings, so the list
						// just edited is the one sent.
						request.setNotifications(getInstance().getNotifications());
						new SetNotificationsRequest().execute(request, new VoidCallback());
					}
				}
			}
		});
	}

	public interface ResultCallback<T> {
	}
}
