/*
 * Builds a new terms flag from the owning listener's flag type, auto-accept setting and the
 * version looked up for that type. It appends the flag to the anonymous user's in-memory flag list
 * and then saves every flag of that type in the list through RobbinsTermsManager.saveFlag with
 * FALSE, so older flags of the same type are saved again along with the new one.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsFlag;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;
import java.util.List;

final class AddFlagTask extends DatabaseTask {
    final TermsAcceptanceListener owner;
    final RobbinsAnonymousUser user;

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        RobbinsFlag robbinsFlag = new RobbinsFlag();
        TermsAcceptanceListener termsAcceptanceListener = this.owner;
        robbinsFlag.setType(termsAcceptanceListener.flagEnum.getValue());
        robbinsFlag.setAccepted(termsAcceptanceListener.autoAccept);
        robbinsFlag.setVersion(RobbinsFlagEnum.getVersion(termsAcceptanceListener.flagEnum));
        List<RobbinsFlag> flags = this.user.getFlags();
        // The new flag is appended before the loop, so the loop saves it too.
        flags.add(robbinsFlag);
        for (RobbinsFlag robbinsFlag2 : flags) {
            if (robbinsFlag2.getType().equals(termsAcceptanceListener.flagEnum.getValue())) {
                RobbinsTermsManager.saveFlag(robbinsFlag2, Boolean.FALSE);
            }
        }
        return null;
    }

    AddFlagTask(TermsAcceptanceListener termsAcceptanceListener, RobbinsAnonymousUser robbinsAnonymousUser) {
        super(null);
        this.owner = termsAcceptanceListener;
        this.user = robbinsAnonymousUser;
    }
}
