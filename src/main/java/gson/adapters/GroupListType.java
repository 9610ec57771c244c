package gson.adapters;

import com.google.gson.reflect.TypeToken;

import com.cynovia.common.model.global.config.SoldaniaGroup;
import java.util.List;

/**
 * Carries the generic List<SoldaniaGroup> type, which plain Class objects lose at runtime.
 */
final class GroupListType extends TypeToken<List<SoldaniaGroup>> {
}
