package com.telnono.motoristphoenix.model.loyalty;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonObject;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.Link;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Model representing a SOL user
 */
@DatabaseTable
public class SolUser {

    public static final String ID_FIELD = "id";
    /**
     * Order column for the eager transactions collection; it must match the column name
     * SolTransaction stores its date under.
     */
    private static final String TRANSACTIONS_FIELD = "transactionDate";
    public static final String POINTS_TO_CASH_CURRENCY = "pointsToCashCurrency";
    public static final String DIGITAL_CARD_ID = "digitalCardId";
    /**
     * The column name is spelled "ageinPoints"; changing it renames the stored column, so existing
     * rows would no longer map to the field.
     */
    public static final String AGEING_POINTS = "ageinPoints";
    public static final String AGEING_DATE = "ageingDate";

    /**
     * Only this exact, case-sensitive value marks a pending password change; any other value,
     * including null, means no change.
     */
    private static final String STATUS_PASSWORD_CHANGE_NEEDED = "Y";

    @DatabaseField(generatedId = true, columnName = ID_FIELD)
    private Long id;

    @SerializedName("cardid")
    @DatabaseField
    private String cardId;

    @SerializedName("long_cardid")
    @DatabaseField
    private String cardIdLong;

    @DatabaseField(columnName = DIGITAL_CARD_ID)
    @SerializedName("digital_cardid")
    private String digitalCardId;

    @SerializedName("display_cardid")
    @DatabaseField
    private String displayCardId;

    @SerializedName("username")
    @DatabaseField
    private String username;

    @SerializedName("password")
    @DatabaseField
    private String password;

    @SerializedName("password_status_flag")
    @DatabaseField
    private String passwordStatusFlag;

    @SerializedName("point_balance")
    @DatabaseField
    private Integer pointBalance;

    @DatabaseField(dataType = DataType.DATE_LONG)
    @SerializedName("balance_date")
    private Date balanceDate;

    @SerializedName("points_to_cash_currency")
    @DatabaseField
    private String pointsToCashCurrency;

    @SerializedName("transactions_available")
    @DatabaseField
    private Integer transactionsAvailable;

    @SerializedName("title")
    @DatabaseField
    private String title;

    @SerializedName("first_name")
    @DatabaseField
    private String firstName;

    @SerializedName("middle_name")
    @DatabaseField
    private String middleName;

    @SerializedName("family_name")
    @DatabaseField
    private String familyName;

    @SerializedName("pm_accept_required")
    @DatabaseField
    private Integer pmAcceptRequired;

    /**
     * Loaded eagerly, newest first by transactionDate, up to three levels deep. getTransactions
     * re-sorts and filters a copy, so this order is not relied on there.
     */
    @ForeignCollectionField(eager = true, orderAscending = false, orderColumnName = TRANSACTIONS_FIELD, maxEagerLevel = 3)
    private Collection<SolTransaction> transactions;

    @SerializedName("loyalty_scheme_id")
    @DatabaseField
    private Integer loyaltySchemeId;

    /**
     * Has no DatabaseField, so dob comes only from JSON and is null on a user read back from the
     * database.
     */
    @SerializedName("dob")
    private String dob;

    @SerializedName("email")
    @DatabaseField
    private String email;

    @SerializedName("welcome_points")
    @DatabaseField
    private Integer welcomePoints;

    @SerializedName("pending_points")
    @DatabaseField
    private Integer pendingPoints;

    @SerializedName("ageing_points")
    @DatabaseField(columnName = AGEING_POINTS)
    private Integer ageingPoints;

    @DatabaseField(columnName = AGEING_DATE, dataType = DataType.DATE_LONG)
    @SerializedName("ageing_date")
    private Date ageingDate;

    @SerializedName("first_login")
    @DatabaseField
    private Integer firstLogin;

    /**
     * Like links below, migrationFields and links are not persisted and are lost after a database
     * round trip.
     */
    @SerializedName("fields")
    private JsonObject migrationFields;

    @SerializedName("links")
    private List<Link> links;

    /**
     * Defaults to FALSE, but OrmLite can still load null from older rows; the getter maps null to
     * false.
     */
    @DatabaseField
    private Boolean missingCardIdReported = Boolean.FALSE;

    @DatabaseField
    private Integer offerOptinStatus;

    @DatabaseField
    private String uaUserId;

    /**
     * Marked transient, so it is skipped by Java serialization, yet it is still written to the
     * database as a column.
     */
    @DatabaseField
    private transient Date updateDate;

    private static final Integer NOT_FIRST_LOGIN = 0;
    private static final Integer OPT_IN_NOT_ANSWERED = -1;
    /**
     * Refusal shares the value 0 with NOT_FIRST_LOGIN, so it is the same stored number as "not
     * first login".
     */
    private static final Integer OPT_IN_REFUSED = NOT_FIRST_LOGIN;
    private static final Integer PM_ACCEPT_REQUIRED_YES = 1;

    /**
     * Create a solUser.
     *
     */
    public SolUser()
    {
        // Empty constructor needed by OrmLite.
    }

    /**
     * Get the {@link SolUser} available card id in order of preference - cardIdLong, cardId
     *
     * @return The available card id.
     */
    public String getAvailableCardId()
    {
        // An empty long card id counts as missing and falls back to cardId, which may itself be
        // null or empty.
        if (getCardIdLong() != null && getCardIdLong().length() > 0) {
            return getCardIdLong();
        }

        return getCardId();
    }

    /**
     * Return the most recent {@link SolTransaction}
     *
     * @return The latest transaction.
     */
    public SolTransaction getLatestTransaction()
    {
        List<SolTransaction> transactions = getTransactions();

        // getTransactions sorts newest first, so index 0 is the latest; returns null when no
        // transaction is within the last three months.
        return (transactions.isEmpty()) ? null : transactions.get(0);
    }

    /**
     * Get the points balance minus pending
     *
     * @return The point balance minus pending
     */
    public Integer getPointBalanceMinusPending()
    {
        // Throws NullPointerException on unboxing if pointBalance is null while pendingPoints is
        // set. Example: a balance of 500 with 120 pending gives 380.
        if (pendingPoints == null) {
            return pointBalance;
        } else {
            return pointBalance - pendingPoints;
        }
    }

    /**
     * Return the {@link SolTransaction}s of the last three months, newest first.
     *
     * @return The transactions list.
     */
    public List<SolTransaction> getTransactions()
    {
        // Copies into a new list so filtering and sorting never touch the ORM-backed collection; a
        // null collection yields an empty list.
        List<SolTransaction> transactionsList =
                transactions != null ? new ArrayList<SolTransaction>(transactions) : new ArrayList<SolTransaction>();

        ArrayList<SolTransaction> filteredList = new ArrayList<SolTransaction>();
        /* Only keep the transactions of the last three months */
        Calendar calendar = Calendar.getInstance();
        // Calendar clamps the day for shorter months, so 31 May minus three months gives 28 or 29
        // February.
        calendar.add(Calendar.MONTH, -3);
        Date threeMonthsBack = calendar.getTime();

        for (SolTransaction transaction : transactionsList) {
            // Strictly after the cutoff, so a transaction at the exact cutoff instant is dropped.
            // A null transaction date throws NullPointerException.
            if (transaction.getTransactionDate().after(threeMonthsBack)) {
                filteredList.add(transaction);
            }
        }


        /*DEFAULT SORTER*/
        Collections.sort(filteredList, new Comparator<SolTransaction>() {
            @Override
            public int compare(SolTransaction lhs, SolTransaction rhs) {
                // Arguments are swapped to get descending order, newest first.
                return rhs.getTransactionDate().compareTo(lhs.getTransactionDate());
            }
        });


        return filteredList;
    }

    /**
     * SOL returns us whether or not the password needs to be changed
     * @return true if password change is required on next login
     */
    public boolean isPasswordChangeNeeded()
    {
        return STATUS_PASSWORD_CHANGE_NEEDED.equals(passwordStatusFlag);
    }

    /**
     * Set the transactions for this {@link SolUser}.
     *
     * @param transactions The transactions for this user.
     */
    public void setTransactions(final List<SolTransaction> transactions)
    {
        // The caller's list is stored directly, not copied, so later changes to it show through.
        this.transactions = transactions;
    }

    @Override
    public String toString() {
        return "[SolUser " + username + " " + cardId + "]";
    }

    /**
     * Getter for age date
     *
     * @return Date
     */
    public Date getAgeingDate()
    {
        return ageingDate;
    }

    /**
     * Getter for age points
     *
     * @return Integer
     */
    public Integer getAgeingPoints()
    {
        return ageingPoints;
    }

    /**
     * Getter for balance date
     *
     * @return Date
     */
    public Date getBalanceDate()
    {
        return balanceDate;
    }

    /**
     * Getter for card id
     * 
     * @return String
     */
    public String getCardId()
    {
        return cardId;
    }

    /**
     * Getter for card id long
     *
     * @return String
     */
    public String getCardIdLong()
    {
        return cardIdLong;
    }


    /**
     * Getter for digital card id
     *
     * @return String
     */
    public String getDigitalCardId()
    {
        return digitalCardId;
    }
    /**
     * Getter for display card id
     *
     * @return String
     */
    public String getDisplayCardId()
    {
        return displayCardId;
    }

    /**
     * Getter for dob
     *
     * @return String
     */
    public String getDob()
    {
        return dob;
    }

    /**
     * Getter for email
     *
     * @return String
     */
    public String getEmail()
    {
        return email;
    }

    /**
     * Getter for family name
     *
     * @return String
     */
    public String getFamilyName()
    {
        return familyName;
    }

    /**
     * Getter for first name
     *
     * @return String
     */
    public String getFirstName()
    {
        return firstName;
    }

    /**
     * Getter function for the links
     * @return a list of links provided with the user.
     */
    public List<Link> getLinks()
    {
        return links;
    }

    /**
     * Getter for loyalty scheme
     *
     * @return Integer
     */
    public Integer getLoyaltySchemeId()
    {
        return loyaltySchemeId;
    }

    /**
     * Getter for middle name
     *
     * @return String
     */
    public String getMiddleName()
    {
        return middleName;
    }

    /**
     * Get the migration fields
     * @return Migration fields
     */
    public JsonObject getMigrationFields()
    {
        return migrationFields;
    }

    /**
     * Getter for missing card id reported
     *
     * @return boolean
     */
    public boolean getMissingCardIdReported()
    {
        // Rows saved before the column existed may load as null, which is treated as not reported.
        return missingCardIdReported != null ? missingCardIdReported.booleanValue() : false;
    }

    public Integer getOfferOptinStatus()
    {
        return offerOptinStatus;
    }

    /**
     * Getter for password
     *
     * @return String
     */
    public String getPassword()
    {
        return password;
    }

    /**
     * Getter for pending points
     *
     * @return Integer
     */
    public Integer getPendingPoint()
    {
        return pendingPoints;
    }

    /**
     * Getter for points to cash currency
     *
     * @return String
     */
    public String getPointsToCashCurrency()
    {
        return pointsToCashCurrency;
    }

    /**
     * Getter for title
     *
     * @return String
     */
    public String getTitle()
    {
        return title;
    }

    /**
     * Getter for transactions available
     *
     * @return Integer
     */
    public Integer getTransactionsAvailable()
    {
        return transactionsAvailable;
    }

    public String getUaUserId() {
        return uaUserId;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    /**
     * Getter for username
     *
     * @return String
     */
    public String getUsername()
    {
        return username;
    }

    /**
     * Getter for welcome points
     *
     * @return Integer
     */
    public Integer getWelcomePoints()
    {
        return welcomePoints;
    }

    /**
     * Return if the ageing data is valid.
     *
     * @return True if is valid false in other case.
     */
    public boolean isAgeingDataValid()
    {
        return ageingPoints != null && ageingPoints > 0 && ageingDate != null;
    }

    /**
     * Is first login
     *
     * @return Boolean
     */
    public Boolean isFirstLogin()
    {
        // Any value other than 0, including null, counts as a first login.
        return !NOT_FIRST_LOGIN.equals(firstLogin);
    }

    public Boolean isOfferOptinAccepted() {
        // Null counts as accepted, since it matches neither -1 nor 0.
        return !OPT_IN_NOT_ANSWERED.equals(offerOptinStatus) && !OPT_IN_REFUSED.equals(offerOptinStatus);
    }

    /**
     * Is pmAccept required
     *
     * @return Boolean
     */
    public boolean isPmAcceptRequired()
    {
        // Only exactly 1 requires acceptance; null or any other value does not.
        return PM_ACCEPT_REQUIRED_YES.equals(pmAcceptRequired);
    }

    /**
     * Check if active scheme is the advanced scheme
     *
     * @return True if the active scheme is the advanced one
     */
    public boolean isSchemeAdvanced()
    {
        // Auto-unboxing throws NullPointerException when loyaltySchemeId is null. The same applies
        // to isSchemeGeneral.
        return loyaltySchemeId == 1;
    }

    /**
     * Check if active scheme is the general scheme
     *
     * @return True if the active scheme is the general one
     */
    public boolean isSchemeGeneral()
    {
        return loyaltySchemeId == 0;
    }

    /**
     * Setter for balance date
     *
     * @param balanceDate The date to set
     */
    public void setBalanceDate(final Date balanceDate)
    {
        this.balanceDate = balanceDate;
    }

    /**
     * Setter for card id
     * 
     * @param cardId The card id to set
     */
    public void setCardId(final String cardId)
    {
        this.cardId = cardId;
    }

    /**
     * Setter for the card id long
     *
     * @param cardIdLong The card id long
     */
    public void setCardIdLong(final String cardIdLong)
    {
        this.cardIdLong = cardIdLong;
    }

    /**
     * Setter for the display card id
     *
     * @param displayCardId The display card id
     */
    public void setDisplayCardId(final String displayCardId)
    {
        this.displayCardId = displayCardId;
    }

    /**
     * Setter for the dob
     *
     * @param dob The dob
     */
    public void setDob(final String dob)
    {
        this.dob = dob;
    }

    /**
     * Setter for the email
     *
     * @param email The email
     */
    public void setEmail(final String email)
    {
        this.email = email;
    }

    /**
     * Setter for the family name
     *
     * @param familyName The family name
     */
    public void setFamilyName(final String familyName)
    {
        this.familyName = familyName;
    }

    /**
     * Set information about whether this is the first login
     *
     * @param firstLogin The first login info to set
     */
    public void setFirstLogin(final Integer firstLogin)
    {
        this.firstLogin = firstLogin;
    }

    /**
     * Setter for the first name
     *
     * @param firstName The first name
     */
    public void setFirstName(final String firstName)
    {
        this.firstName = firstName;
    }

    /**
     * Setter for the loyalty scheme id
     *
     * @param loyaltySchemeId The loyalty scheme id
     */
    public void setLoyaltySchemeId(final Integer loyaltySchemeId)
    {
        this.loyaltySchemeId = loyaltySchemeId;
    }

    /**
     * Setter for the middle name
     *
     * @param middleName The middle name
     */
    public void setMiddleName(final String middleName)
    {
        this.middleName = middleName;
    }

    /**
     * Setter for migration fields
     * @param migrationFields The migration fields
     */
    public void setMigrationFields(final JsonObject migrationFields)
    {
        this.migrationFields = migrationFields;
    }

    /**
     * Setter for missing card id reported
     * @param reported The missingCardIdReported
     */
    public void setMissingCardIdReported(final boolean reported)
    {
        // Autoboxed, so once set through here the field is never null.
        this.missingCardIdReported = reported;
    }

    public void setOfferOptinStatus(Integer offerOptinStatus) {
        this.offerOptinStatus = offerOptinStatus;
    }

    /**
     * Setter for the password
     *
     * @param password The password
     */
    public void setPassword(final String password)
    {
        this.password = password;
    }

    /**
     * Set whether or not the password needs changing
     *
     * @param passwordStatusFlag The flag that indicates whether or not the password is needed
     */
    public void setPasswordStatusFlag(final String passwordStatusFlag)
    {
        this.passwordStatusFlag = passwordStatusFlag;
    }

    /**
     * Setter for the pending point
     *
     * @param pendingPoints The pending point
     */
    public void setPendingPoint(final Integer pendingPoints)
    {
        this.pendingPoints = pendingPoints;
    }

    /**
     * Setter for the point balance
     *
     * @param pointBalance The point balance
     */
    public void setPointBalance(final Integer pointBalance)
    {
        this.pointBalance = pointBalance;
    }

    /**
     * Setter for the pointsToCashCurrency
     *
     * @param pointsToCashCurrency The pointsToCashCurrency
     */
    public void setPointsToCashCurrency(final String pointsToCashCurrency)
    {
        this.pointsToCashCurrency = pointsToCashCurrency;
    }

    /**
     * Setter for the title
     *
     * @param title The title
     */
    public void setTitle(final String title)
    {
        this.title = title;
    }

    /**
     * Setter for the transactions available
     *
     * @param transactionsAvailable The transactions available
     */
    public void setTransactionsAvailable(final Integer transactionsAvailable)
    {
        this.transactionsAvailable = transactionsAvailable;
    }

    public void setUaUserId(String uaUserId) {
        this.uaUserId = uaUserId;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Setter for the username
     *
     * @param username The username
     */
    public void setUsername(final String username)
    {
        this.username = username;
    }

    /**
     * Setter for the welcome points
     *
     * @param welcomePoints The welcome points to set
     */
    public void setWelcomePoints(final Integer welcomePoints)
    {
        this.welcomePoints = welcomePoints;
    }
}
