package gson.adapters;

import com.google.gson.reflect.TypeToken;

import java.security.acl.Group;
import java.util.List;

/**
 * Carries the generic List<Group> type, which plain Class objects lose at runtime.
 */
final class GroupListType extends TypeToken<List<Group>> {
}
