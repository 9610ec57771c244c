/*
 * Declares callbacks for a sync: refresh, motorist types loaded, error, completion and cancel.
 */
package listener;

import com.cynovia.common.model.global.config.MotoristType;

import java.util.List;

public interface SyncCallback {
    void onRefresh();

    void onTypesLoaded(List<MotoristType> motoristTypes);

    void onError();

    void onComplete();

    void onCancel();

}
