/*
 * Holds a block of remote configuration that Gson fills from JSON: driving-event limits and
 * weightings, tier thresholds, journey start and stop timings, leaderboard images and share texts.
 * Gson writes each private field from the key in its @SerializedName, so a key missing from the
 * JSON leaves that field null. Most getters turn that null into a fixed fallback, often 0 or 1,
 * and return a primitive; a few return the boxed value and can yield null. List getters return a
 * new ArrayList on each call and never null, and one image getter resolves its URL against the
 * device screen width on every call. Setters let code overwrite some tier and route-saving values
 * after loading.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

import mapper.ErrorMapper;

public class SoldaNia {
	/**
	 * Each JSON key must match the payload exactly. The Java field name can change freely, but
	 * editing a key leaves the field null and the getter falls back to its default. Gson builds
	 * the element objects of these lists from the entries of each JSON array.
	 */
	@SerializedName("walkthrough_steps")
	private List<SoldaniaWalkthrough> driveWalkthrough;
	
	@SerializedName("acceleration")
	private List<SoldaniaAcceleration> accelerationLimits;
	@SerializedName("deceleration")
	private List<SoldaniaDeceleration> decelerationLimits;
	
	@SerializedName("smooth_event_weighting")
	private Integer smoothEventWeighting;
	@SerializedName("harsh_acceleration_weighting")
	private Integer harshAccelerationWeighting;
	@SerializedName("harsh_braking_weighting")
	private Integer harshBrakingWeighting;
	
	@SerializedName("acceleration_event_range")
	private List<SoldaniaAccelerationTextRange> accelerationTextsEventRange;
	@SerializedName("braking_event_range")
	private List<SoldaniaBrakingTextRange> brakingTextsEventRange;
	
	@SerializedName("max_speed_to_start")
	private Float maxSpeedToStart;
	
	@SerializedName("gold_limit")
	private Float goldLimit;
	@SerializedName("minimum_distance_to_save_route")
	private Float minimumDistanceToSaveRoute;
	@SerializedName("minimum_speed_to_save_route")
	private Float minimumSpeedToSaveRoute;
	@SerializedName("bronze_limit")
	private Float bronzeLimit;
	@SerializedName("silver_limit")
	private Float silverLimit;
	@SerializedName("low_speed_limit")
	private Float lowSpeedLimit;
	/**
	 * The key and field names differ here: the key says events while the field and getter say
	 * minimum events. Search by the key when tracing a value from the payload.
	 */
	@SerializedName("harsh_acceleration_events")
    private Float harshAccelerationMinimumEvents;
	@SerializedName("harsh_braking_events")
    private Float harshBrakingMinimumEvents;
	@SerializedName("tier_movement_within_bronze")
    private Float tierMovementWithinBronze;
    @SerializedName("tier_movement_within_silver")
    private Float tierMovementWithinSilver;
	@SerializedName("minimum_average_speed")
	private Float minimumAverageSpeed;
	@SerializedName("start_button_delay")
	private Float startButtonDelay;
	@SerializedName("reminder_after_pause")
	private Float reminderAfterPauseMinutes;
	@SerializedName("end_button_delay")
	private Float endButtonDelay;
	
	@SerializedName("smooth_events_high_threshold")
	private Float smoothEventsHighThreshold;
	@SerializedName("smooth_events_low_threshold")
	private Float smoothEventsLowThreshold;
	
	@SerializedName("smooth_acceleration_threshold")
	private List<SoldaniaSmoothAccThreshold> smoothAccelerationThresholds;
	@SerializedName("smooth_braking_threshold")
	private List<SoldaniaSmoothBrkThreshold> smoothBrakingThresholds;
	@SerializedName("smooth_event_calculation_location_points")
	private Integer smoothEventCalculationLocationPoints;
	
	@SerializedName("default_vehicle_leaderboard_image")
	private String defaultVehicleLeaderboardImage;
	
	@SerializedName("concurrent_journeys")
	private Integer concurrentJourneys;
	
	@SerializedName("local_market_ranking_thumbnail")
	private String localMarketRankingThumbnail;
    @SerializedName("local_market_ranking_leaderboard")
    private String localMarketRankingLeaderboardImage;
	@SerializedName("global_market_ranking_thumbnail")
	private String globalMarketRankingThumbnail;
	
	@SerializedName("share_journey_facebook")
	private String shareJourneyFacebook;
	@SerializedName("share_journey_twitter")
	private String shareJourneyTwitter;
	@SerializedName("share_journey_email")
	private String shareJourneyEmail;
	@SerializedName("share_ranking_facebook")
	private String shareRankingFacebook;
	@SerializedName("share_ranking_facebook_image_url")
	private String shareRankingFacebookImageUrl;
	@SerializedName("share_ranking_email")
	private String shareRankingEmail;
	@SerializedName("share_drivingtip_facebook")
	private String shareDrivingtipFacebook;
	@SerializedName("share_drivingtip_twitter")
	private String shareDrivingtipTwitter;
	@SerializedName("share_drivingtip_email")
	private String shareDrivingtipEmail;
	
	@SerializedName("best_journey_statistics_lookback")
	private Integer bestJourneyLookback;
	
	@SerializedName("card_image_url")
	private String cardImageUrl;
	@SerializedName("add_your_vehicle_image")
	private String addYourVehicleImage;
	@SerializedName("trip_points_multiplier_bronze")
	private Float tripPointsMultiplierBronze;
	@SerializedName("trip_points_multiplier_silver")
	private Float tripPointsMultiplierSilver;
	@SerializedName("trip_points_multiplier_gold")
	private Float tripPointsMultiplierGold;
	@SerializedName("tooltip_location_count_radius")
	private Integer tooltipLocationCountRadius;
	
	@SerializedName("auto_pause_resume_speed_threshold")
	private Integer autoPauseResumeSpeedTreshold;
	/**
	 * Unlike its neighbours this field has package access. Classes in this package can read it
	 * directly and so skip the fallback of 10 that its getter applies.
	 */
	@SerializedName("auto_pause_resume_no_location_update_threshold")
	Integer autoPauseResumeNoLocationUpdateTreshold;	

	@SerializedName("show_x_users")
	private Integer showXUsers; 
	
	@SerializedName("distance_history_influence")
	private Float distanceHistoryInfluence;
	@SerializedName("distance_performance_correction_multiplier")
	private Float distancePerformanceCorrectionMult;
	@SerializedName("distance_performance_correction_power")
	private Float distancePerformanceCorrectionPower;
	
	@SerializedName("euroshell_card")
	private Boolean euroshellCard;
	
	public int getSmoothEventCalculationLocationPoints() {return smoothEventCalculationLocationPoints!=null?smoothEventCalculationLocationPoints:1;}	@SuppressWarnings("unused")
	public Integer getSmoothEventWeighting(){return smoothEventWeighting;}
	@SuppressWarnings("unused")
	public Integer getHarshAccelerationWeighting(){return harshAccelerationWeighting;}
	@SuppressWarnings("unused")
	public Integer getHarshBrakingWeighting(){return harshBrakingWeighting;}
	@SuppressWarnings("unused")
	public float getSmoothEventsHighThreshold() {return smoothEventsHighThreshold!=null?smoothEventsHighThreshold:1;}
	@SuppressWarnings("unused")
	public float getSmoothEventsLowThreshold() {return smoothEventsLowThreshold!=null?smoothEventsLowThreshold:1;}
	@SuppressWarnings("unused")
	public float getMinimumAverageSpeed() {return minimumAverageSpeed!=null?minimumAverageSpeed:0;}
	/**
	 * All three tier limits fall back to 0. When all three keys are absent, the bronze, silver and
	 * gold limits are the same value.
	 */
	@SuppressWarnings("unused")
	public float getBronzeLimit() {return bronzeLimit!=null?bronzeLimit:0;}
	@SuppressWarnings("unused")
	public float getSilverLimit() {return silverLimit!=null?silverLimit:0;}
	@SuppressWarnings("unused")
	public float getGoldLimit() {return goldLimit!=null?goldLimit:0;}
    @SuppressWarnings("unused")
	public float getHarshAccelerationMinimumEvents() {return harshAccelerationMinimumEvents!=null?harshAccelerationMinimumEvents:1;}
    @SuppressWarnings("unused")
    public float getHarshBrakingMinimumEvents() {return harshBrakingMinimumEvents!=null?harshBrakingMinimumEvents:1;}
    @SuppressWarnings("unused")
    public float getTierMovementWithinBronze() {return tierMovementWithinBronze!=null?tierMovementWithinBronze:0;}
    @SuppressWarnings("unused")
    public float getTierMovementWithinSilver() {return tierMovementWithinSilver!=null?tierMovementWithinSilver:0;}

	@SuppressWarnings("unused")
	public float getLowSpeedLimit() {return lowSpeedLimit!=null?lowSpeedLimit:0;}
	/**
	 * Falls back to 1 only when the key is absent. An explicit 0 or negative value from JSON is
	 * returned unchanged, unlike getShowXUsers, which clamps.
	 */
	@SuppressWarnings("unused")
	public int getConcurrentJourneys() {return concurrentJourneys!=null?concurrentJourneys:1;}
	/**
	 * The start, reminder and end delay getters all share the fallback of 1.
	 */
	@SuppressWarnings("unused")
	public float getStartButtonDelay(){return startButtonDelay!=null?startButtonDelay:1;}
	@SuppressWarnings("unused")
	public float getReminderAfterPauseMinutes(){return reminderAfterPauseMinutes!=null?reminderAfterPauseMinutes:1;}
	@SuppressWarnings("unused")
	public float getEndButtonDelay(){return endButtonDelay!=null?endButtonDelay:1;}
	@SuppressWarnings("unused")
	public float getMinimumDistanceToSaveRoute(){return minimumDistanceToSaveRoute!=null?minimumDistanceToSaveRoute:0;}
	@SuppressWarnings("unused")
	public float getMinimumSpeedToSaveRoute(){return minimumSpeedToSaveRoute!=null?minimumSpeedToSaveRoute:0;}
	@SuppressWarnings("unused")
	public int getBestJourneyLookback(){return bestJourneyLookback!=null?bestJourneyLookback:1;}

	@SuppressWarnings("unused")
	public List<SoldaniaWalkthrough> getDriveWalkthrough() {
		// Returns a shallow copy. Adding to, removing from or sorting the returned list never
		// changes the stored list, but the element objects are shared. An absent key gives an
		// empty list, so callers need no null check. The other list getters follow the same rule.
		return driveWalkthrough==null?new ArrayList<SoldaniaWalkthrough>():new ArrayList<SoldaniaWalkthrough>(driveWalkthrough);
	}

	@SuppressWarnings("unused")
	public List<SoldaniaAcceleration> getAccelerationLimits() {
		return accelerationLimits==null?new ArrayList<SoldaniaAcceleration>():new ArrayList<SoldaniaAcceleration>(accelerationLimits);
	}
	
	@SuppressWarnings("unused")
	public List<SoldaniaDeceleration> getDecelerationLimits() {
		return decelerationLimits==null?new ArrayList<SoldaniaDeceleration>():new ArrayList<SoldaniaDeceleration>(decelerationLimits);
	}
	
	@SuppressWarnings("unused")
	public List<SoldaniaAccelerationTextRange> getAccelerationTextsEventRange() {
		return accelerationTextsEventRange==null?new ArrayList<SoldaniaAccelerationTextRange>():new ArrayList<SoldaniaAccelerationTextRange>(accelerationTextsEventRange);
	}

	@SuppressWarnings("unused")
	public List<SoldaniaBrakingTextRange> getBrakingTextsEventRange() {
		return brakingTextsEventRange==null?new ArrayList<SoldaniaBrakingTextRange>():new ArrayList<SoldaniaBrakingTextRange>(brakingTextsEventRange);
	}
	
	@SuppressWarnings("unused")
	public Float getMaxSpeedToStart() {
		return maxSpeedToStart;
	}
	
	@SuppressWarnings("unused")
	public List<SoldaniaSmoothAccThreshold> getSmoothAccelerationThresholds() {
		return smoothAccelerationThresholds==null?new ArrayList<SoldaniaSmoothAccThreshold>():new ArrayList<SoldaniaSmoothAccThreshold>(smoothAccelerationThresholds);
	}
	
	@SuppressWarnings("unused")
	public List<SoldaniaSmoothBrkThreshold> getSmoothBrakingThresholds() {
		return smoothBrakingThresholds==null?new ArrayList<SoldaniaSmoothBrkThreshold>():new ArrayList<SoldaniaSmoothBrkThreshold>(smoothBrakingThresholds);
	}
	
	/**
	 * String getters like this one have no fallback and return null for an absent key.
	 */
	@SuppressWarnings("unused")
	public String getDefaultVehicleLeaderboardImage(){
		return defaultVehicleLeaderboardImage;
	}
	
    @SuppressWarnings("unused")
    public String getLocalMarketRankingThumbnail() {
        return localMarketRankingThumbnail;
    }
    
    @SuppressWarnings("unused")
    public String getLocalMarketRankingLeaderboardImage() {
        
        // Only a non-empty value goes through ErrorMapper.resolveImageUrl with the current
        // DeviceUtils.getScreenWidth(); otherwise the stored value is returned unchanged. The
        // result is computed on every call and never stored, so each call repeats the work and
        // reflects the width reported at that moment.
        if(!StringUtils.isEmpty(localMarketRankingLeaderboardImage)){
            return ErrorMapper.resolveImageUrl(DeviceUtils.getScreenWidth(),localMarketRankingLeaderboardImage);
        }
        else{
            return localMarketRankingLeaderboardImage;
        }
    }
	
	@SuppressWarnings("unused")
	public String getGlobalMarketRankingThumbnail() {
		return globalMarketRankingThumbnail;
	}
	
    @SuppressWarnings("unused")
    public String getShareJourneyFacebook() {
        return shareJourneyFacebook;
    }

    @SuppressWarnings("unused")
    public String getShareJourneyTwitter() {
        return shareJourneyTwitter;
    }

    @SuppressWarnings("unused")
    public String getShareJourneyEmail() {
        return shareJourneyEmail;
    }

    @SuppressWarnings("unused")
    public String getShareRankingFacebook() {
         return shareRankingFacebook;
    }

    @SuppressWarnings("unused")
    public String getShareRankingFacebookImageUrl() {
        return shareRankingFacebookImageUrl;
    }

    @SuppressWarnings("unused")
    public String getShareRankingEmail() {
        return shareRankingEmail;
    }

    @SuppressWarnings("unused")
    public String getShareDrivingtipFacebook() {
        return shareDrivingtipFacebook;
    }

    @SuppressWarnings("unused")
    public String getShareDrivingtipTwitter() {
        return shareDrivingtipTwitter;
    }

    @SuppressWarnings("unused")
    public String getShareDrivingtipEmail() {
        return shareDrivingtipEmail;
    }
    
    public String getCardImageUrl(){
    	return cardImageUrl;
    }
    
    public String getAddYourVehicleImage(){
    	return addYourVehicleImage;
    }
    
    public int getTooltipLocationCountRadius(){
    	return tooltipLocationCountRadius!=null?tooltipLocationCountRadius:1;
    }
    
    /**
     * The tier trip-point multipliers fall back to 1. A missing key therefore leaves a value
     * unscaled when it is used as a multiplier.
     */
    public float getTripPointsMultiplierBronze(){
    	return tripPointsMultiplierBronze!=null?tripPointsMultiplierBronze:1;
    }
    
    public float getTripPointsMultiplierSilver(){
    	return tripPointsMultiplierSilver!=null?tripPointsMultiplierSilver:1;
    }
    
    public float getTripPointsMultiplierGold(){
    	return tripPointsMultiplierGold!=null?tripPointsMultiplierGold:1;
    }
    
    /**
     * Falls back to 5 when absent, and the no-location threshold below falls back to 10. Neither
     * getter checks the range of a value supplied in the JSON.
     */
    public int getAutoPauseResumeSpeedTreshold(){
        return autoPauseResumeSpeedTreshold != null ? autoPauseResumeSpeedTreshold : 5;
    }
    
    public int getAutoPauseResumeNoLocationUpdateTreshold(){
        return autoPauseResumeNoLocationUpdateTreshold != null ? autoPauseResumeNoLocationUpdateTreshold : 10;
    }
    
    public int getShowXUsers() {
        // Clamps to a minimum of 1. Null, 0 and -3 all give 1, while 7 gives 7.
        return this.showXUsers != null && this.showXUsers >= 1 ? this.showXUsers : 1;
    }
    
    /**
     * Falls back to 100. The correction multiplier below falls back to 1 and the correction power
     * to 0.
     */
    public float getDistanceHistoryInfluence() {
        return distanceHistoryInfluence!=null?distanceHistoryInfluence:100;
    }
    
    public float getDistancePerformanceCorrectionMult() {
        return distancePerformanceCorrectionMult!=null?distancePerformanceCorrectionMult:1;
    }
    
    public float getDistancePerformanceCorrectionPower() {
        return distancePerformanceCorrectionPower!=null?distancePerformanceCorrectionPower:0;
    }
    
    public boolean getEuroshellCard(){
    	// Null maps to false, so the primitive return never fails on unboxing.
    	return euroshellCard==null?false:euroshellCard;
    }
    
    
    /**
     * Each setter replaces the loaded value. Passing null brings the getter's fallback back (0 for
     * the gold limit), because the getters check for null on every call.
     */
    public void setGoldLimit(Float goldLimit){
    	this.goldLimit = goldLimit;
    }
    
    public void setMinimumDistanceToSaveRoute(Float minimumDistanceToSaveRoute){
    	this.minimumDistanceToSaveRoute = minimumDistanceToSaveRoute;
    }
    
    public void setMinimumSpeedToSaveRoute(Float minimumSpeedToSaveRoute){
    	this.minimumSpeedToSaveRoute = minimumSpeedToSaveRoute;
    }
    
    public void setSilverLimit(Float silverLimit){
    	this.silverLimit = silverLimit;
    }
    
    public void setTierMovementWithinBronze(Float tierMovementWithinBronze){
        this.tierMovementWithinBronze = tierMovementWithinBronze;
    }
    
    public void setTierMovementWithinSilver(Float tierMovementWithinSilver){
        this.tierMovementWithinSilver = tierMovementWithinSilver;
    }
	
}
