/*
 * Models one challenge as Gson reads it from JSON and as ORMLite stores part of it in a table;
 * only fields marked @DatabaseField become columns. Getters turn missing scores into 0, missing
 * flags into false and a missing tier into Bronze, and turn the second-based start and end times
 * into Date values. A challenge can point back to the SoldaniaChallengeListPagination row it was
 * stored with, and equals and hashCode rest on id alone. Nested comparators sort by start or end
 * date, and small nested classes hold the resources, sponsors and prizes lists.
 */
package com.telnono.motoristphoenix.model.soldania;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * This class represents a soldania challenge
 */
@DatabaseTable
public class SoldaniaChallenge implements Serializable
{

    private static final long serialVersionUID = -2897053310988488660L;

    /**
     * Gson maps the JSON values 0, 1 and 2 to these constants, and getValue gives back the same
     * number as an int.
     */
    public enum Target
    {
        @SerializedName("0")
        EFFICIENCY(0),

        @SerializedName("1")
        DISTANCE(1),

        @SerializedName("2")
        XP(2);


        private int value;

        private Target(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }
    }

    /**
     * Status codes start at 1, not 0: the JSON value 2 becomes AVAILABLE and getValue returns 2.
     * SoldaniaChallengeListPagination sorts challenges into per-status lists by these constants.
     */
    public enum Status
    {
        @SerializedName("1")
        ACTIVE(1),

        @SerializedName("2")
        AVAILABLE(2),

        @SerializedName("3")
        ENDED(3);

        private int statusCode;

        private Status(int statusCode)
        {
            this.statusCode = statusCode;
        }

        public int getValue()
        {
            return statusCode;
        }
    }

    /**
     * Holds the same string as the columnName on currentAliasLevelListPosition below, so the two
     * must change together.
     */
    public static final String CURRENT_ALIAS_LEVEL_COLUMN_NAME = "currentAliasLevelListPosition";

    /**
     * The server's Id is also the table's primary key, and it is the only value equals and
     * hashCode look at.
     */
    @DatabaseField(id = true)
    @SerializedName("Id")
    protected Long id;

    @DatabaseField
    @SerializedName("Name")
    private String name;

    @SerializedName("Description")
    private String description;

    @DatabaseField
    @SerializedName("Subtitle")
    private String subtitle;

    /**
     * ORMLite keeps only the pagination's id in this column; foreignAutoCreate inserts the
     * pagination first if its id is unset, and foreignAutoRefresh loads its fields when the
     * challenge is read. Being transient, it is skipped by Java serialization and by Gson, so JSON
     * never fills it.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private transient SoldaniaChallengeListPagination challengesListPagination;

    /**
     * Start and end are held in seconds; getStartDate and getEndDate multiply by 1000 to get the
     * milliseconds Date expects.
     */
    @DatabaseField
    @SerializedName("StartDate")
    protected Long startDate;

    @DatabaseField
    @SerializedName("EndDate")
    protected Long endDate;

    @DatabaseField
    @SerializedName("Target")
    private Target target;

    @DatabaseField
    @SerializedName("Status")
    protected Status status;

    @DatabaseField
    @SerializedName("UserJoined")
    private Boolean userJoined;

    @SerializedName("Shared")
    private Boolean shared;

    @DatabaseField
    @SerializedName("CheckpointsMet")
    private Boolean checkpointsMet;

    @DatabaseField
    @SerializedName("ImageUrl")
    private String imageUrl;

    @DatabaseField
    @SerializedName("ThumbnailUrl")
    private String thumbnailUrl;

    @SerializedName("TermsAndConditions")
    private String termsAndConditions;

    @SerializedName("UserAvatar")
    private String userAvatar;

    @DatabaseField
    @SerializedName("Efficiency")
    private Integer efficiency;

    @SerializedName("CheckpointEfficiency")
    private Integer checkpointEfficiency;

    @SerializedName("BestEfficiency")
    private Integer bestEfficiency;

    @DatabaseField
    @SerializedName("Distance")
    private Float distance;

    @SerializedName("CheckpointDistance")
    private Float checkpointDistance;

    @SerializedName("Journeys")
    private Integer journeys;

    @SerializedName("CheckpointJourneys")
    private Integer checkpointJourneys;

    @DatabaseField
    @SerializedName("XP")
    private Integer xp;

    @SerializedName("IsWinner")
    private Boolean isWinner;

    @SerializedName("SharingImageUrl")
    private String sharingImageUrl;

    @SerializedName("Position")
    @DatabaseField
    private Integer position;

    @SerializedName("BestAcceleration")
    private Integer bestAcceleration;

    @SerializedName("Acceleration")
    private Integer acceleration;

    @SerializedName("BestBraking")
    private Integer bestBraking;

    @SerializedName("Braking")
    private Integer braking;

    @SerializedName("BestSmoothness")
    private Integer bestSmoothness;

    @SerializedName("Smoothness")
    private Integer smoothness;

    @DatabaseField
    @SerializedName("Featured")
    private Boolean featured;

    @SerializedName("Tier")
    private SoldaniaRatingLevel tier;

    @SerializedName("ChallengersCount")
    private Integer challengersCount;

    @SerializedName("Resources")
    private List<Resource> resources;

    @SerializedName("Aliases")
    private List<SoldaniaChallengeAlias> aliases;

    @SerializedName("Sponsors")
    private List<Sponsor> sponsors;

    @SerializedName("Prizes")
    private List<Prize> prizes;

    @SerializedName("SharingBonusXp")
    private Integer sharingBonusXP;

    @SerializedName("CheckpointBonusXp")
    private Integer checkpointBonusXP;

    /**
     * Not a column and a primitive, so it is false again whenever a challenge is read back from
     * the table.
     */
    private boolean showLevelUpPopUp;

    /**
     * defaultValue 0 fills the column for rows stored without a value, and the getter maps null to
     * 0 as well, so callers always get an int.
     */
    @DatabaseField(columnName = "currentAliasLevelListPosition", defaultValue = "0")
    private Integer currentAliasLevelListPosition;

    /**
     * Null means no reminder; shouldRemindUser tests only for null, so any stored number, 0
     * included, counts as a reminder.
     */
    @DatabaseField(columnName = "reminder")
    private Integer reminder;

    /**
     * The two reminder values 0 and 1; shouldRemindUser treats both alike since it only checks
     * that reminder is set.
     */
    public static final int REMIND_START_DATE = 0;

    public static final int REMIND_END_DATE = 1;

    /**
     * Threshold for getClassifiedAliasByAliasList: aliases with a level below 4 go to the first
     * group, level 4 and up to the second.
     */
    public static final int FIXED_ALIAS_LEVELS_NUMBER = 4;

    /**
     * A group of the aliases if they are received in a non classified way.
     * First on the outer list are the aliases below level 4. Then the rest
     * @param aliases The not classified aliases
     * @return The aliases in a classified way. Never null; with exactly 2 inner lists when aliases is not null
     */
    public List<List<SoldaniaChallengeAlias>> getClassifiedAliasByAliasList(List<SoldaniaChallengeAlias> aliases)
    {
        // A null input yields an empty outer list with no inner lists, while any non-null input,
        // even an empty one, yields exactly two inner lists.
        if (aliases !=null)
        {
            List<List<SoldaniaChallengeAlias>> classifiedAliases = new ArrayList<>(2);
            List<SoldaniaChallengeAlias> fourFirstClassifiedAliases = new ArrayList<>();
            List<SoldaniaChallengeAlias> level5AndBeyondClassifiedAliases = new ArrayList<>();
            for (SoldaniaChallengeAlias alias : aliases)
            {
                // Example: levels 1, 3, 4 and 6 give [[1, 3], [4, 6]]; level 4 itself lands in the
                // second group, and input order is kept inside each group.
                if (alias.getLevel() < FIXED_ALIAS_LEVELS_NUMBER)
                {
                    fourFirstClassifiedAliases.add(alias);
                }
                else
                {
                    level5AndBeyondClassifiedAliases.add(alias);
                }
            }
            // The low group goes in first, so index 0 holds the levels below 4 and index 1 the
            // rest.
            classifiedAliases.add(fourFirstClassifiedAliases);
            classifiedAliases.add(level5AndBeyondClassifiedAliases);
            return classifiedAliases;
        }
        else
        {
            return new ArrayList<>();
        }
    }

    public Boolean areCheckpointsMet()
    {
        return checkpointsMet;
    }

    public Integer getAcceleration()
    {
        // This and the similar score getters return 0 when the server sent no value, so callers
        // can do arithmetic on them without null checks.
        return acceleration != null ? acceleration : 0;
    }

    public List<SoldaniaChallengeAlias> getAliases()
    {
        return aliases;
    }

    public Integer getBestAcceleration()
    {
        return bestAcceleration != null ? bestAcceleration : 0;
    }

    public Integer getBestBraking()
    {
        return bestBraking != null ? bestBraking : 0;
    }

    public Integer getBestEfficiency()
    {
        return bestEfficiency != null ? bestEfficiency : 0;
    }

    public Integer getBestSmoothness()
    {
        return bestSmoothness != null ? bestSmoothness : 0;
    }

    public Integer getBraking()
    {
        return braking != null ? braking : 0;
    }

    public Integer getChallengersCount()
    {
        return challengersCount != null ? challengersCount : 0;
    }

    public SoldaniaChallengeListPagination getChallengesListPagination()
    {
        return challengesListPagination;
    }

    public Integer getCheckpointBonusXP()
    {
        return checkpointBonusXP;
    }

    public Float getCheckpointDistance()
    {
        return checkpointDistance;
    }

    public Integer getCheckpointEfficiency()
    {
        return checkpointEfficiency;
    }

    public Integer getCheckpointJourneys()
    {
        return checkpointJourneys;
    }

    /**
     * Returns the current aliases level list position
     * @return List position in the aliases level list, 0 if not set
     */
    public int getCurrentAliasLevelListPosition()
    {
        return currentAliasLevelListPosition == null ? 0 : currentAliasLevelListPosition;
    }

    public String getDescription()
    {
        return description;
    }

    public Float getDistance()
    {
        // The ternary promotes both branches to float, so a missing distance comes back as 0.0f.
        return distance != null ? distance : 0;
    }

    public Integer getEfficiency()
    {
        return efficiency != null ? efficiency : 0;
    }

    public Date getEndDate()
    {
        // Converts stored seconds to the milliseconds Date expects: 1,500 seconds becomes
        // 1,500,000 ms after the epoch.
        return new Date(endDate * 1000L);
    }

    public Long getId()
    {
        return id;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public Integer getJourneys()
    {
        return journeys != null ? journeys : 0;
    }

    public String getName()
    {
        return name;
    }

    public Integer getPosition()
    {
        return position != null ? position : 0;
    }

    public List<Prize> getPrizes()
    {
        return prizes;
    }

    public Integer getReminder()
    {
        return reminder;
    }

    public List<Resource> getResources()
    {
        return resources;
    }

    public Integer getSharingBonusXP()
    {
        return sharingBonusXP;
    }

    public String getSharingImageUrl()
    {
        return sharingImageUrl;
    }

    public Integer getSmoothness()
    {
        return smoothness != null ? smoothness : 0;
    }

    public List<Sponsor> getSponsors()
    {
        return sponsors;
    }

    public Date getStartDate()
    {
        // Builds a new Date on each call, so changing the returned object leaves the stored
        // seconds untouched.
        return new Date(startDate * 1000L);
    }

    public Status getStatus()
    {
        return status;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public Target getTarget()
    {
        return target;
    }

    public String getTermsAndConditions()
    {
        return termsAndConditions;
    }

    public String getThumbnailUrl()
    {
        return thumbnailUrl;
    }

    public SoldaniaRatingLevel getTier()
    {
        // Bronze is the fallback for a missing tier, the same one SoldaniaChallengeParticipant
        // uses.
        return tier != null ? tier : SoldaniaRatingLevel.Bronze;
    }

    public String getUserAvatar()
    {
        return userAvatar;
    }

    public Integer getXp()
    {
        return xp != null ? xp : 0;
    }

    public boolean hasCheckpoints()
    {
        // A missing checkpoint value counts as no checkpoint. Unlike the other
        // getters, these have no zero default.
        return  (checkpointEfficiency != null && checkpointEfficiency > 0) ||
                (checkpointDistance != null && checkpointDistance > 0) ||
                (checkpointJourneys != null && checkpointJourneys > 0);
    }

    public Boolean hasUserJoined()
    {
        // Missing flags read as false here and in isFeatured and isShared, while isWinner and
        // areCheckpointsMet return null when absent.
        return userJoined != null ? userJoined : false;
    }

    @Override
    public int hashCode()
    {
        // Hashes only the id, matching equals, so a challenge kept in a HashSet or HashMap is
        // found again after its other fields change.
        return id.hashCode();
    }

    public Boolean isFeatured()
    {
        return featured != null ? featured : false;
    }

    public Boolean isShared()
    {
        return shared != null ? shared : false;
    }

    public boolean isShowLevelUpPopUp()
    {
        return showLevelUpPopUp;
    }

    public Boolean isWinner()
    {
        return isWinner;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain SoldaniaChallenge, even with the same id.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SoldaniaChallenge challenge = (SoldaniaChallenge)o;
        // Only id decides equality; two copies of one challenge with different status or scores
        // are equal.
        return id.equals(challenge.id);
    }

    public void setAliases(List<SoldaniaChallengeAlias> aliases)
    {
        this.aliases = aliases;
    }

    public void setChallengesListPagination(SoldaniaChallengeListPagination challengesListPagination)
    {
        this.challengesListPagination = challengesListPagination;
    }

    public void setCurrentAliasLevelListPosition(int currentAliasLevelListPosition)
    {
        this.currentAliasLevelListPosition = currentAliasLevelListPosition;
    }

    public void setReminder(Integer reminder)
    {
        this.reminder = reminder;
    }

    /**
     * shared is not a column, so a value set here is lost when the challenge is read back from the
     * table, while userJoined below is stored.
     */
    public void setShared(boolean shared)
    {
        this.shared = shared;
    }

    public void setShowLevelUpPopUp(boolean showLevelUpPopUp)
    {
        this.showLevelUpPopUp = showLevelUpPopUp;
    }

    public void setUserJoined(boolean userJoined)
    {
        this.userJoined = userJoined;
    }

    public boolean shouldRemindUser()
    {
        return reminder != null;
    }

    /**
     * <p>
     * Compares {@link SoldaniaChallenge} logically by their earliest to latest start date.
     * </p>
     */
    public static class StartDateComparator implements Comparator<SoldaniaChallenge>
    {

        @Override
        public int compare(SoldaniaChallenge lhs, SoldaniaChallenge rhs)
        {
            return lhs.getStartDate().compareTo(rhs.getStartDate());
        }

    }

    /**
     * <p>
     * Compares {@link SoldaniaChallenge} logically by their latest to earliest end date.
     * </p>
     */
    public static class DescendingEndDateComparator implements Comparator<SoldaniaChallenge>
    {

        @Override
        public int compare(SoldaniaChallenge lhs, SoldaniaChallenge rhs)
        {
            // Swapping lhs and rhs reverses the natural order, so the latest end sorts first: ends
            // at 100 and 200 seconds put the 200 one ahead.
            return rhs.getEndDate().compareTo(lhs.getEndDate());
        }

    }

    /**
     * Gson fills these nested types from the Resources, Sponsors and Prizes arrays; they are
     * Serializable so a challenge can be Java-serialized together with its lists.
     */
    public static class Resource implements Serializable
    {
        @SerializedName("ImageUrl")
        private String imageUrl;

        @SerializedName("VideoUrl")
        private String videoUrl;

        public String getImageUrl()
        {
            return imageUrl;
        }

        public String getVideoUrl()
        {
            return videoUrl;
        }
    }

    public static class Sponsor implements Serializable
    {
        @SerializedName("ImageUrl")
        private String imageUrl;

        public String getImageUrl()
        {
            return imageUrl;
        }
    }

    /**
     * Unlike the challenge's own getters, Prize getters have no defaults and return null when the
     * JSON omits a value.
     */
    public static class Prize implements Serializable
    {
        @SerializedName("BannerImageUrl")
        private String bannerImageUrl;

        @SerializedName("Description")
        private String description;

        @SerializedName("Position")
        private Long position;

        @SerializedName("Subtitle")
        private String subtitle;

        @SerializedName("Title")
        private String title;

        @SerializedName("AwardXp")
        private Integer awardXP;

        public Integer getAwardXP()
        {
            return awardXP;
        }

        public String getBannerImageUrl()
        {
            return bannerImageUrl;
        }

        public String getDescription()
        {
            return description;
        }

        public Long getPosition()
        {
            return position;
        }

        public String getSubtitle()
        {
            return subtitle;
        }

        public String getTitle()
        {
            return title;
        }
    }
}
