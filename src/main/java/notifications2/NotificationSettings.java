/*
 * Holds the card id, password, language, PM-only flag and notification list that the
 * set-notifications request reads. Storing the list also normalizes it: when both the GM and PM
 * entries report not accepted, every notification in the list is marked not accepted.
 */
package notifications2;

import com.telnono.motoristphoenix.model.Notification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Helper class to gather notifications data. It also holds card information
 */
public final class NotificationSettings
{
	private String        cardId;
	private String        language;
	private List<Notification> notifications;
	private String        password;
	private boolean       pmOnly;

	public final void setNotifications(ArrayList notifications)
	{
		this.notifications = notifications;

		// Either result can be null, and a null for GM or PM leaves the list unchanged. The list
		// itself is stored by reference, so the changes below also reach the caller's list.
		Boolean isGmAccepted = Notification.isAccepted(notifications, Notification.NotificationFieldId.GM);
		Boolean isPmAccepted = Notification.isAccepted(notifications, Notification.NotificationFieldId.PM);

		if ((isGmAccepted != null) && isPmAccepted != null && !isGmAccepted && !isPmAccepted)
		{
			Iterator<Notification> iter = notifications.iterator();
			while (iter.hasNext())
			{
				Notification notification = iter.next();
				notification.setAccepted(false);
			}
		}
	}

	public final String getCardId()
	{
		return cardId;
	}

	public final String getLanguage()
	{
		return language;
	}

	public final List<Notification> getNotifications()
	{
		return notifications;
	}

	public final String getPassword()
	{
		return password;
	}

	public final boolean isPmOnly()
	{
		return pmOnly;
	}

	public final void setCardId(String cardId)
	{
		this.cardId = cardId;
	}

	public final void setLanguage(String language)
	{
		this.language = language;
	}

	public final void setPassword(String password)
	{
		this.password = password;
	}

	public final void setPmOnly(boolean pmOnly)
	{
		this.pmOnly = pmOnly;
	}
}
