/*
 * On a background thread, saves with FALSE every flag of the anonymous user whose backend id
 * equals that of the TermsAcceptCallback's flag; TermsAcceptCallback runs it after the terms
 * request fails.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsFlag;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class ResetFlagsTask extends DatabaseTask {
    final TermsAcceptCallback flagOwner;
    final RobbinsAnonymousUser user;

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        for (RobbinsFlag robbinsFlag : this.user.getFlags()) {
            // Several flags may share the backend id; each one of them is saved.
            if (robbinsFlag.getBackendId().equals(this.flagOwner.flag.getBackendId())) {
                RobbinsTermsManager.saveFlag(robbinsFlag, Boolean.FALSE);
            }
        }
        return null;
    }

    ResetFlagsTask(TermsAcceptCallback termsAcceptCallback, RobbinsAnonymousUser robbinsAnonymousUser) {
        super(null);
        this.flagOwner = termsAcceptCallback;
        this.user = robbinsAnonymousUser;
    }
}
