/*
 * Holds a set of challenges loaded from the server and stored by ORMLite, with the total count the
 * server reports. getChallengesPerStatus builds, on first use, a map from each status to its
 * challenges and keeps it in a transient cache; update then adds a newer page's challenges both to
 * that map and to the stored collection, and takes over the newer total. isEndReached compares how
 * many challenges are held with that total to tell whether every reported challenge is loaded.
 */
package com.telnono.motoristphoenix.model.soldania;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoldaniaChallengeListPagination {

    @DatabaseField(generatedId = true)
    @SerializedName("Id")
    private Long id;

    /**
     * eager loads all linked challenges whenever this row is read; each challenge points back
     * through its own foreign column.
     */
    @ForeignCollectionField(eager = true)
    @SerializedName("Challenges")
    private Collection<SoldaniaChallenge> challenges;

    @DatabaseField
    @SerializedName("TotalCount")
    private Integer totalCount;

    public Map<SoldaniaChallenge.Status, List<SoldaniaChallenge>> getChallengesPerStatus()
    {
        if (cachedChallengesMap != null)
        {
            return cachedChallengesMap;
        }
        else
        {
            // All three lists exist before any challenge is sorted in, so every status has a list,
            // possibly empty, and getChallengesByStatus returns it rather than null.
            cachedChallengesMap = new HashMap<>();
            cachedChallengesMap.put(SoldaniaChallenge.Status.ACTIVE, new ArrayList<SoldaniaChallenge>());
            cachedChallengesMap.put(SoldaniaChallenge.Status.AVAILABLE, new ArrayList<SoldaniaChallenge>());
            cachedChallengesMap.put(SoldaniaChallenge.Status.ENDED, new ArrayList<SoldaniaChallenge>());

            for (SoldaniaChallenge challenge: challenges)
            {
                cachedChallengesMap.get(challenge.getStatus()).add(challenge);
            }
            return cachedChallengesMap;
        }
    }

    private transient Map<SoldaniaChallenge.Status, List<SoldaniaChallenge>> cachedChallengesMap;


    public SoldaniaChallengeListPagination update(SoldaniaChallengeListPagination challengeListPagination)
    {
        // Fetching the lists first builds the cache from the old challenges, so adding the new
        // ones to challenges afterwards does not count them twice.
        List<SoldaniaChallenge> activeChallenges = this.getChallengesByStatus(SoldaniaChallenge.Status.ACTIVE);
        List<SoldaniaChallenge> avaliableChallenges = this.getChallengesByStatus(SoldaniaChallenge.Status.AVAILABLE);
        List<SoldaniaChallenge> endedChallenges = this.getChallengesByStatus(SoldaniaChallenge.Status.ENDED);

        for (SoldaniaChallenge challenge : challengeListPagination.getAllChallenges())
        {
            switch (challenge.getStatus())
            {
                case ENDED:
                    endedChallenges.add(challenge);
                    break;

                case ACTIVE:
                    activeChallenges.add(challenge);
                    break;

                case AVAILABLE:
                    avaliableChallenges.add(challenge);
                    break;

                default:
                    // Nothing
                    break;
            }
        }

        this.challenges.addAll(challengeListPagination.getAllChallenges());
        this.totalCount = challengeListPagination.getTotalCount();
        return this;
    }

    public List<SoldaniaChallenge> getAllChallenges()
    {
        return new ArrayList<>(challenges);
    }

    public List<SoldaniaChallenge> getChallengesByStatus(SoldaniaChallenge.Status status)
    {
        return getChallengesPerStatus().get(status);
    }

    public Integer getTotalCount()
    {
        return totalCount;
    }

    public boolean isEmpty()
    {
        return challenges.isEmpty();
    }

    public boolean isEndReached()
    {
        // Example: 20 held against a total of 45 gives false; once updates bring 45 or more, it
        // gives true.
        return challenges.size() >= totalCount;
    }

    public void setChallenges(Collection<SoldaniaChallenge> challenges)
    {
        this.challenges = challenges;
    }

    public void setTotalCount(Integer totalCount)
    {
        this.totalCount = totalCount;
    }

}
