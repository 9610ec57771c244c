package app.util.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import config.AppConfig;

/**
 * Date utilities class
 */
public final class DateUtils {

	/**
	 * Split a duration into a set of durations time
	 *
	 * @param duration The duration in milliseconds
	 * @return The duration parts
	 */
	public static DurationParts splitDuration(long duration) {
		// Negative durations are clamped to 0, so all parts are 0.
		if (duration <= 0) {
			duration = 0;
		}

		// Milliseconds are cut to whole seconds. For example 90061000 ms gives 1 day, 1 hour, 1
		// minute and 1 second.
		duration = duration / 1000;

		DurationParts parts = new DurationParts();
		parts.days = (int) (duration / (24 * 60 * 60));
		parts.hours = (int) (duration - (parts.days * 24 * 60 * 60)) / 3600;
		parts.minutes = (int) (duration - (parts.hours * 3600) - (parts.days * 24 * 60 * 60)) / 60;
		parts.seconds = (int) (duration - (parts.minutes * 60) - (parts.hours * 3600) - (parts.days * 24 * 60 * 60));

		return parts;
	}

	/**
	 * Formats a date with the application date format.
	 *
	 * @param date
	 *            The date to format.
	 * @return The formatted date or empty string if format is not valid.
	 */
	public static String formatDate(Date date) {
		String format = AppConfig.getGlobalConfig().getConfig().getDateFormat();

		if (format == null || format.length() == 0) {
			return "";
		}

		SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
		// A null date gives "" and is not formatted.
		return date != null ? formatter.format(date) : "";
	}

	/**
	 * daysBetween(Date d1, Date d2): calculates the number of days between two dates.
	 *
	 * @param d1
	 *            - The start date.
	 * @param d2
	 *            - The end date.
	 * @return >= 0 if d2 is after d1 (giving number of days in between). -1 If d2 is before d1.
	 */
	public static int daysBetween(Date d1, Date d2) {
		// A null d2 or a d2 earlier than d1 gives -1; a null d1 throws.
		if (d2 == null || d1.compareTo(d2) > 0) {
			return -1;
		}

		// Create a calendar which represents the date of d1.
		Calendar date1 = Calendar.getInstance();
		date1.setTime(d1);

		// Time of day is zeroed so only calendar days are compared.
		date1.set(Calendar.MILLISECOND, 0);
		date1.set(Calendar.SECOND, 0);
		date1.set(Calendar.MINUTE, 0);
		date1.set(Calendar.HOUR_OF_DAY, 0);

		Calendar date2 = Calendar.getInstance();
		date2.setTime(d2);

		date2.set(Calendar.MILLISECOND, 0);
		date2.set(Calendar.SECOND, 0);
		date2.set(Calendar.MINUTE, 0);
		date2.set(Calendar.HOUR_OF_DAY, 0);

		int daysBetween = 0;

		// While the 'counter' calendar is before the 'target' calendar, count days in between.
		while (date2.get(Calendar.YEAR) > date1.get(Calendar.YEAR)) {
			//
			// When using a calendar, we cannot simply add 365 days to calculate a year ahead, as if it is leap year, we'd miss a day,
			// and also quarters and other divisions are a problem too, so simply calculate one year at a time.
			//
			if (date1.get(Calendar.MONTH) >= Calendar.MARCH) {
				date1.add(Calendar.YEAR, 1);
				daysBetween += date1.getActualMaximum(Calendar.DAY_OF_YEAR);
			} else {
				daysBetween += date1.getActualMaximum(Calendar.DAY_OF_YEAR);
				date1.add(Calendar.YEAR, 1);
			}
		}

		// Add the remaining days.
		daysBetween += date2.get(Calendar.DAY_OF_YEAR) - date1.get(Calendar.DAY_OF_YEAR);

		return daysBetween;
	}

	/**
	 * addDays(Date d1, int days): Adds days to a date.
	 *
	 * @param d1
	 *            - The date.
	 * @param days
	 *            - The amount of days to add.
	 * @return The resulting date.
	 */
	public static Date addDays(Date d1, int days) {
		// 86400000L makes the product long so large day counts do not overflow int. Adding a fixed
		// 24 hours per day can shift the local clock time across daylight saving changes.
		return new Date(d1.getTime() + (days * 86400000L));
	}


	/**
	 * Calculates the days left from now until the given date.
	 *
	 * @param endDate The end date
	 * @return The days left, or -1 if the date is null or already passed
	 */
	public static int daysUntil(Date endDate) {
		// Returns -1 when endDate is null or earlier than now.
		return daysBetween(new Date(), endDate);
	}

	public static final class DurationParts {
		public int seconds;
		public int minutes;
		public int hours;
		public int days;
	}

}
