/*
 * Enriches a fetched challenge with locally stored state before it reaches the caller.
 * onSuccessBackground looks up the stored copy by id. Only when one exists does it attach the
 * configured aliases, trim them by how many checkpoints are set, drop those the challenger count
 * cannot satisfy, and sort them. It then copies pagination, level position and reminder from the
 * stored copy. onSuccessUi casts the result and delivers it to the callback held by the wrapper.
 */
package soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeAlias;
import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;

import callback.RefreshCallback;
import app.challenges.share.ChallengeUtils;
import app.ui.util.ListenerTracker;
import config.AppConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

final class ChallengeDetailListener extends RobbinsAsyncServiceListener {
   /**
    * Holder whose callback field is the final receiver of the enriched challenge in onSuccessUi.
    */
   final SoldaniaChallengeRepository.ChallengeDetailCallback wrapper;

   ChallengeDetailListener(SoldaniaChallengeRepository.ChallengeDetailCallback wrapper, RefreshCallback callback) {
      super(callback);
      this.wrapper = wrapper;
   }

   public final Object onSuccessBackground(Object result, Boolean flag) throws SQLException {
      SoldaniaChallenge challenge = (SoldaniaChallenge)result;
      // When nothing is stored under this id, the challenge is returned exactly as received, with
      // no aliases, level or stored pagination.
      SoldaniaChallenge storedChallenge = SoldaniaChallengeRepository.getChallengeDao().getChallengeById(challenge.getId());
      if(storedChallenge != null) {
         int level;
         levels: {
            // A null or empty alias list sets level to 0 and skips all alias work, but the stored
            // pagination and reminder are still copied below.
            List aliasList = AppConfig.getConfig().getAliasList();
            if(aliasList != null && !aliasList.isEmpty()) {
               challenge.setAliases(aliasList);
               Iterator iterator;
               SoldaniaChallengeAlias alias;
               filter: {
                  // count the checkpoints that are set on the challenge
                  if(challenge.getCheckpointEfficiency() != null && challenge.getCheckpointEfficiency().intValue() != 0) {
                     // level counts the set checkpoints: efficiency, distance and journeys each
                     // add one when non-null and non-zero, so it ranges from 0 to 3.
                     level = 1;
                  } else {
                     level = 0;
                  }

                  if(challenge.getCheckpointDistance() != null && challenge.getCheckpointDistance().floatValue() != 0.0F) {
                     ++level;
                  }

                  if(challenge.getCheckpointJourneys() != null && challenge.getCheckpointJourneys().intValue() != 0) {
                     ++level;
                  }

                  // Fewer checkpoints remove more aliases after index 0. Zero removes indices 1 to
                  // 3, one removes 1 to 2, two removes 1, and three hits default and keeps all.
                  // The subList calls need at least 4 or 3 aliases. removeAll drops every equal
                  // element, not just those positions.
                  if(level != 0) {
                     trim:
                     switch(level) {
                     default:
                        break;
                     case 1:
                        // Example: with aliases [a0, a1, a2, a3, a4] and only distance set, a1 and
                        // a2 go, leaving [a0, a3, a4].
                        ArrayList removed = new ArrayList(challenge.getAliases().subList(1, 3));
                        challenge.getAliases().removeAll(removed);
                        break trim;
                     case 2:
                        challenge.getAliases().remove(1);
                        break trim;
                     }
                  } else {
                     ArrayList removedAll = new ArrayList(challenge.getAliases().subList(1, 4));
                     challenge.getAliases().removeAll(removedAll);
                  }

                  iterator = challenge.getAliases().iterator();

                  // drop aliases whose leaderboard rule needs more challengers than there are
                  while(true) {
                     if(!iterator.hasNext()) {
                        break filter;
                     }

                     alias = (SoldaniaChallengeAlias)iterator.next();
                     // A null challenger count or rule keeps the alias; with 3 challengers and a
                     // rule of 5 the alias is removed.
                     if(challenge.getChallengersCount() != null && alias.getLeaderboardRule() != null && challenge.getChallengersCount().intValue() < alias.getLeaderboardRule().intValue()) {
                        iterator.remove();
                     }
                  }
               }

               // Sorting uses the aliases' natural ordering.
               Collections.sort(challenge.getAliases());
               // The local checkpoint count is replaced here by ChallengeUtils.countCheckpoints,
               // and that value becomes the stored level.
               level = ChallengeUtils.countCheckpoints(challenge, null);
               // Example: a stored position of 1 and a new level of 2 sets the pop-up flag.
               // Breaking out of the labelled block still continues at the copying below, so
               // position 2 is saved and the pop-up only returns if the level rises again.
               if(storedChallenge.getCurrentAliasLevelListPosition() < level) {
                  challenge.setShowLevelUpPopUp(true);
                  break levels;
               }
            } else {
               level = 0;
            }
         }

         challenge.setChallengesListPagination(storedChallenge.getChallengesListPagination());
         challenge.setCurrentAliasLevelListPosition(level);
         challenge.setReminder(storedChallenge.getReminder());
      }

      return challenge;
   }

   public final void onSuccessUi(Object result) {
      SoldaniaChallenge challenge = (SoldaniaChallenge)result;
      ListenerTracker.deliverData(this.wrapper.callback, challenge);
   }
}
