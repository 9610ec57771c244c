/*
 * Holds one alias level of a challenge as Gson reads it, with images for the achieved and
 * unachieved states and texts to show. Ordering, equality and hash all rest on level alone, so
 * sorting a list of aliases puts them in rising level order, and two aliases with the same level
 * count as equal whatever their names or images.
 */
package com.telnono.motoristphoenix.model.soldania;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SoldaniaChallengeAlias implements Serializable, Comparable<SoldaniaChallengeAlias> {

    @SerializedName("alias_image_achieved")
    private String imageAchieved;

    @SerializedName("alias_image_unachieved")
    private String imageUnachieved;

    @SerializedName("alias_leaderboard_rule")
    private Integer leaderboardRule;

    @SerializedName("alias_level")
    private Integer level;

    @SerializedName("alias_name")
    private String name;

    @SerializedName("alias_text")
    private String text;

    @SerializedName("alias_text_congratulate")
    private String textCongratulate;

    @Override
    public int compareTo(SoldaniaChallengeAlias another)
    {
        // Compares the boxed levels: levels 2 and 5 give a negative result, so level 2 sorts
        // first.
        return this.getLevel().compareTo(another.getLevel());
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        SoldaniaChallengeAlias alias = (SoldaniaChallengeAlias)o;
        return level.equals(alias.level);
    }

    public String getImageAchieved()
    {
        return imageAchieved;
    }

    public String getImageUnachieved()
    {
        return imageUnachieved;
    }

    public Integer getLeaderboardRule()
    {
        return leaderboardRule;
    }

    public Integer getLevel()
    {
        return level;
    }

    public String getName()
    {
        return name;
    }

    public String getText()
    {
        return text;
    }

    public String getTextCongratulate()
    {
        return textCongratulate;
    }

    @Override
    public int hashCode()
    {
        return level.hashCode();
    }

}
