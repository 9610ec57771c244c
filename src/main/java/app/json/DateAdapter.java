/*
 * Gson deserializer that turns a date string into a Date by trying a fixed list of patterns in
 * turn and keeping the first that parses. The nine static formatters are each created on first
 * need and then reused across calls, so the whole parse runs inside a lock on the class. A string
 * that fits no pattern yields null rather than an exception.
 */
package app.json;

import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import java.lang.reflect.Type;
import com.google.gson.JsonElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Converts certain unique date/time String values to a Date object for (de)serialization
 *
 *
 */
public final class DateAdapter implements JsonDeserializer<Date> {

	/**
	 * Each formatter below stays null until its branch is first reached, and is read or assigned
	 * only inside the class lock in deserialize.
	 */
	private static SimpleDateFormat gmtDateFormat;
	private static SimpleDateFormat dashDateTimeFormat;
	private static SimpleDateFormat utcIsoDateTimeFormat;
	private static SimpleDateFormat isoDateFormat;
	private static SimpleDateFormat monthNameFormat;
	private static SimpleDateFormat compactDateFormat;
	private static SimpleDateFormat slashDateTimeFormat;
	private static SimpleDateFormat slashUtcDateTimeFormat;
	private static SimpleDateFormat dayFirstDateTimeFormat;

	/**
	 * Formats are tried in a fixed order and the first successful parse wins. The order matters
	 * because lenient formats can accept text meant for a later one. The static formatters are
	 * shared, so their use is synchronized on the class.
	 */
	@Override
	public Date deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		synchronized (DateAdapter.class) {

		// Tries each known format in turn; returns null when none matches
		String yyyyMM = json.getAsString();
		if(compactDateFormat == null)
			compactDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
		Date dt = null;
		try {
            // This pattern is left lenient, and the length check restricts it to strings of
            // exactly eight characters.
            if(yyyyMM.length() == 8)
			    dt = compactDateFormat.parse(yyyyMM);
        } catch (ParseException ignored) {
		}
		if(dt == null) {
			final String dashedMY = json.getAsString();
			if(dayFirstDateTimeFormat == null) {
				dayFirstDateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
				// Strict parsing rejects out-of-range fields such as month 13 instead of rolling
				// them over into the next year.
				dayFirstDateTimeFormat.setLenient(false);
			}
			try {
				dt = dayFirstDateTimeFormat.parse(dashedMY);
			} catch (ParseException ignored) {
			}
		}
		if(dt == null) {
			String input = json.getAsString();
			if(slashUtcDateTimeFormat == null) {
				slashUtcDateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
				slashUtcDateTimeFormat.setLenient(false);
			}
			try {
				dt = slashUtcDateTimeFormat.parse(input);
			} catch (ParseException ignored) {
			}
		}
		if(dt == null) {
			String input = json.getAsString();
			// Year-first date with time, parsed leniently in the default time zone, so
			// out-of-range fields roll over rather than fail.
			if(dashDateTimeFormat == null)
				dashDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
			try {
				dt = dashDateTimeFormat.parse(input);
			} catch (ParseException ignored) {
			}
		}
		if(dt == null) {
			String input = json.getAsString();
			if(utcIsoDateTimeFormat == null) {
				utcIsoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
				// The quoted 'Z' is only literal text, so setting the UTC zone is what makes the
				// parsed wall-clock time be read as UTC.
				utcIsoDateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
				utcIsoDateTimeFormat.setLenient(false);
			}
			try {
				dt = utcIsoDateTimeFormat.parse(input);
			} catch (ParseException ignored) {
			}
		}
		if(dt == null) {
			String input = json.getAsString();
			if(gmtDateFormat == null) {
				// An unquoted Z requires a numeric offset such as +0100 in the text, and that
				// parsed offset fixes the resulting instant.
				gmtDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
				gmtDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
			}
			try {
				dt = gmtDateFormat.parse(input);
			} catch (ParseException ignored) {
			}
		}
		if(dt == null) {
			String input = json.getAsString();
			if(slashDateTimeFormat == null)
				slashDateTimeFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss", Locale.US);
			try {
				dt = slashDateTimeFormat.parse(input);
			} catch (ParseException ignored) {
			}
		}
		if(dt == null) {
			String input = json.getAsString();
			try {
				// Falls back to a formatter supplied by mapper.ErrorMapper, which this class
				// neither creates nor stores.
				dt = mapper.ErrorMapper.dateFormat().parse(input);
			} catch (ParseException ignored) {
			}
		}
		if(dt == null) {
			final String clientDateTimeString = json.getAsString();
			if(monthNameFormat == null)
				monthNameFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
			try {
				dt = monthNameFormat.parse(clientDateTimeString);
			} catch (ParseException ignored) {
			}
		}
		if(dt == null) {
			String input = json.getAsString();
			if(isoDateFormat == null)
				isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			try {
				dt = isoDateFormat.parse(input);
			} catch (ParseException ignored) {
			}
		}
			
		// Callers receive null, not a JsonParseException, when every pattern failed.
		return dt;
		}
	}
}
