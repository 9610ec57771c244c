/*
 * Models a shop offer that Gson reads from JSON. Its dates are kept as yyyy-MM-dd strings and
 * turned into Date objects only when asked for. isWithinDateRange checks both parsed dates against
 * the current clock to decide whether the offer still shows. Equality and hashing use uid alone,
 * so offers with the same uid are equal whatever else differs.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class CmsShopOffer {
	private static final String DATE_PATTERN = "yyyy-MM-dd";

    @SerializedName("code")
    private Integer code;

    /**
     * Concatenation turns a null code into the text "null" rather than a null reference.
     */
    public String getCode() {
        return "" + code;
    }

    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }

    @SerializedName("detail_image_url")
    private String detailImageUrl;

    public String getDetailImageUrl() {
        return detailImageUrl;
    }

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("list_image_url")
    private String listImageUrl;

    public String getListImageUrl() {
        return listImageUrl;
    }

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }

    @SerializedName("uid")
    private String uid;

    public String getUid() {
        return uid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CmsShopOffer that = (CmsShopOffer) o;
        return Objects.equals(uid, that.uid);
    }


	public Date getEndDate() {
		if (endDate == null) {
			return null;
		}
		// The stored day is parsed at midnight in the default time zone, then moved to 23:59:59 so
		// the offer stays live through its whole last day. A missing or unparseable value yields
		// null.
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					DATE_PATTERN, Locale.US);
			Date endDate = dateFormat.parse(this.endDate);
			Calendar c = Calendar.getInstance();
			c.setTime(endDate);
			c.set(Calendar.HOUR_OF_DAY, 23);
			c.set(Calendar.MINUTE, 59);
			c.set(Calendar.SECOND, 59);
			endDate = c.getTime();
			return endDate;
		} catch (ParseException e) {
			return null;
		}
	}

	public Date getStartDate() {
		if (startDate == null) {
			return null;
		}
		// The start date keeps the midnight that parsing gives, so the offer opens at the start of
		// its first day. Null or unparseable input returns null.
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					DATE_PATTERN, Locale.US);
			return dateFormat.parse(startDate);
		} catch (ParseException e) {
			return null;
		}
	}

    @Override
    public int hashCode() {
        return Objects.hash(uid);
    }

	/**
	 * Checks if the offer is currently in date range
	 * @param daysToKeepExpiredOffer for how many days after offerActiveUntil should offer be available
	 */
	public boolean isWithinDateRange(int daysToKeepExpiredOffer) {
		// An unset or unparseable date leaves that side open, so an offer with neither date is
		// always in range. Example: an end day D and daysToKeepExpiredOffer 3 keep the offer until
		// D+3 at 23:59:59.
		Date startDate = this.getStartDate();
		if (startDate != null && new Date().before(startDate)) {
			//start date is set and in future
			return false;
		}
		Date endDate = this.getEndDate();
		if (endDate != null) {
			//end date is set
			Calendar cal = Calendar.getInstance();
			cal.setTime(endDate);
			cal.add(Calendar.DAY_OF_MONTH, daysToKeepExpiredOffer);
			// Calendar.before compares instants, so the exact moment of the extended end still
			// counts as in range.
			if (cal.before(Calendar.getInstance())) {
				//end date is set and in past
				return false;
			}
		}
		return true;
	}

    public void setCode(Integer code) {
        this.code = code;
    }

	/**
	 * Only the day survives formatting, in the default time zone. A null argument leaves the
	 * stored value as it was rather than clearing it.
	 */
	public void setEndDate(Date endDate) {
		if (endDate != null) {
			SimpleDateFormat dateFormatTo = new SimpleDateFormat(
					DATE_PATTERN, Locale.US);
			this.endDate = dateFormatTo.format(endDate);
		}
	}

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailImageUrl(String detailImageUrl) {
        this.detailImageUrl = detailImageUrl;
    }

    public void setListImageUrl(String listImageUrl) {
        this.listImageUrl = listImageUrl;
    }

	/**
	 * Same rules as setEndDate: the time of day is dropped, and null keeps the previous value.
	 */
	public void setStartDate(Date startDate) {
		if (startDate != null) {
			SimpleDateFormat dateFormatTo = new SimpleDateFormat(
					DATE_PATTERN, Locale.US);
			this.startDate = dateFormatTo.format(startDate);
		}
	}

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
