/*
 * Derives display state for a challenge from its dates and from player stats. It gives a three-way
 * status keyed on the noon before the start and end dates, a count of reached checkpoints plus
 * leaderboard aliases, and a localized countdown string. getChallengeStatus relies on
 * getPreviousNoon, and getTimeLeftText picks the target date and hands it to formatTimeLeft.
 * shareChallenge opens the share selector with a ShareHandler that acts on the chosen target.
 */
package app.challenges.share;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeAlias;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeParticipant;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.share.ShareSelectorFragment;
import com.cynovia.common.util.IntentUtils;

import app.util.time.DateUtils;
import share.content.ShareContent;
import util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class ChallengeUtils {

    public static int getChallengeStatus(SoldaniaChallenge challenge) {
        /*
            If now before the noon before challenge-start = 0
            If now between that and the noon before challenge-end = 1
            Otherwise = -1
         */
        Calendar startNoon = getPreviousNoon(challenge.getStartDate());
        Calendar endNoon = getPreviousNoon(challenge.getEndDate());
        Calendar todayCalendar = Calendar.getInstance();
        // Calendar.before is strict, so at exactly the start noon the status is already 1, and at
        // exactly the end noon it is -1.
        if (todayCalendar.before(startNoon)) {
            return 0;
        } else if (todayCalendar.before(endNoon)) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Declares no methods; ShareHandler casts any non-null listener to ChallengeDetailBaseFragment
     * to call onShared.
     */
    public interface ChallengeListener {
    }

    public static int countCheckpoints(SoldaniaChallenge challenge, SoldaniaChallengeParticipant participant) {
        // Without a participant, the challenge object's own stats and position are measured.
        int count = 0;

        // Get stats
        float efficiency = participant == null ? challenge.getEfficiency() : participant.getEfficiency();
        float distance = participant == null ? challenge.getDistance() : participant.getDistance();
        float journeys = participant == null ? challenge.getJourneys() : participant.getJourneys();
        int position = participant == null ? challenge.getPosition() : participant.getPosition();

        // Count the reached checkpoints
        if (challenge.getCheckpointEfficiency() != null &&
                challenge.getCheckpointEfficiency() != 0 &&
                efficiency / challenge.getCheckpointEfficiency() >= 1) {
            count++;
        }
        // Each checkpoint counts when its target is set, non-zero and met: distance 120 against a
        // target of 100 gives 1.2, which counts, while 99 gives 0.99, which does not. The zero
        // check keeps the division from yielding infinity or NaN.
        if (challenge.getCheckpointDistance() != null &&
                challenge.getCheckpointDistance() != 0 &&
                distance / challenge.getCheckpointDistance() >= 1) {
            count++;
        }
        if (challenge.getCheckpointJourneys() != null &&
                challenge.getCheckpointJourneys() != 0 &&
                journeys / challenge.getCheckpointJourneys() >= 1) {
            count++;
        }

        // Count the leaderboard aliases reached once all standard checkpoints are reached
        List<List<SoldaniaChallengeAlias>> aliases = challenge.getClassifiedAliasByAliasList(
                challenge.getAliases());
        // Aliases are counted only when the classified list has exactly two groups and count is
        // one less than the standard group size. The walk then indexes getAliases() from
        // standard.size(), so it assumes the standard aliases come first in that list.
        if (aliases != null && aliases.size() == 2) {
            List<SoldaniaChallengeAlias> aliasesStandard = aliases.get(0);
            List<SoldaniaChallengeAlias> aliasesSpecial = aliases.get(1);
            if (count == aliasesStandard.size() - 1 && aliasesSpecial.size() > 0) {
                int index = aliasesStandard.size();
                while (index < challenge.getAliases().size()) {
                    SoldaniaChallengeAlias alias = challenge.getAliases().get(index);
                    // Counting stops at the first alias whose rule the position doesn't meet: with
                    // rules 10 then 3, position 5 adds one and stops, while position 2 adds two.
                    if (position <= alias.getLeaderboardRule()) {
                        count++;
                        index++;
                    } else {
                        break;
                    }
                }
            }
        }

        return count;
    }

    public static String getTimeLeftText(SoldaniaChallenge challenge) {
        // Only the start date is compared with now, so a challenge that has ended still takes the
        // remaining-time branch and gets the under-an-hour text.
        if (challenge.getStartDate().after(new Date())) {
            // Not started yet, show the time until the start
            return formatTimeLeft("timeUntilStart", challenge.getStartDate());
        } else {
            // Challenge started
            return formatTimeLeft("timeRemaining", challenge.getEndDate());
        }
    }

    private static String formatTimeLeft(String keyName, Date destinationDate) {
        Date today = new Date();
        // Minutes and hours are truncated toward zero, so 90 minutes left gives hours = 1 and the
        // singular hour text, and any past date falls into the under-an-hour text.
        int minutesUntilEnd = (int) ((destinationDate.getTime() - today.getTime()) / (1000 * 60));
        if (minutesUntilEnd < 60) {
            return keyName.equals("timeUntilStart") ? T.driveChallengesOverview.challengesLessThanHourUntilStart : T.driveChallengesOverview.challengesLessThanHourRemaining;
        }

        Date now  = new Date();
        int hoursUntilEnd = (int) ((destinationDate.getTime() - now.getTime()) / (1000 * 60 * 60));
        if (hoursUntilEnd < 24) {
            // Any key other than timeUntilStart selects the remaining-time strings.
            if (keyName.equals("timeUntilStart")) {
                if (hoursUntilEnd == 1) {
                    return StringUtils.format(T.driveChallengesOverview.challengesOneHourUntilStart, hoursUntilEnd);
                } else {
                    return StringUtils.format(T.driveChallengesOverview.challengesHoursUntilStart, hoursUntilEnd);
                }
            } else {
                if (hoursUntilEnd == 1) {
                    return StringUtils.format(T.driveChallengesOverview.challengesOneHourRemaining, hoursUntilEnd);
                } else {
                    return StringUtils.format(T.driveChallengesOverview.challengesHoursRemaining, hoursUntilEnd);
                }
            }
        } else {
            // From 24 hours on, the count comes from DateUtils.daysBetween rather than from the
            // hour value.
            int daysUntilEnd = DateUtils.daysBetween(new Date(), destinationDate);
            if (keyName.equals("timeUntilStart")) {
                if (daysUntilEnd == 1) {
                    return StringUtils.format(T.driveChallengesOverview.challengesOneDayUntilStart, daysUntilEnd);
                } else {
                    return StringUtils.format(T.driveChallengesOverview.challengesDaysUntilStart, daysUntilEnd);
                }
            } else {
                if (daysUntilEnd == 1) {
                    return StringUtils.format(T.driveChallengesOverview.challengesOneDayRemaining, daysUntilEnd);
                } else {
                    return StringUtils.format(T.driveChallengesOverview.challengesDaysRemaining, daysUntilEnd);
                }
            }
        }
    }

    /**
     * Compute noon of the day before the given date
     *
     * @param date initial date
     */
    public static Calendar getPreviousNoon(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding -1 to DAY_OF_WEEK moves back one calendar day, crossing month and year ends; the
        // time fields are then set in the default time zone.
        calendar.add(Calendar.DAY_OF_WEEK, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Share challenge
     */
    public static void shareChallenge(FragmentActivity activity, Long challengeId, boolean requiresInternet, Bitmap bitmap, ChallengeListener listener) {
        String title = T.generalAlerts.shareTitle;
        ShareHandler listener2 = new ShareHandler(requiresInternet, challengeId, listener, activity);
        // The share intent is plain text, and the accept-and-notify steps run in
        // ShareHandler.onItemSelected.
        ShareSelectorFragment.show(activity, listener2, title, IntentUtils.createShareIntent("text/plain"), ShareContent.createDrivePritaVel(bitmap));
    }
}
