package experiences;

import com.cynovia.common.model.cylero.MsExperience;
import com.telnono.motoristphoenix.database.dao.cylero.CyleroReadExperienceDao;
import com.telnono.motoristphoenix.model.cylero.CyleroReadExperience;

import com.cynovia.mgcommon.core.task.DatabaseTask;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import config.AppConfig;

/**
 * Loads the motorsport experiences from the local config (sorted by the config), marks the ones
 * stored as read, and hands them to the callback together with how many are still unread.
 */
public final class ExperienceLoader {

    private ExperienceLoader() {
    }

    public static void load(final ExperienceCallback callback) {
        final List<MsExperience> experiences = AppConfig.getConfig().getCylero();
        // The stored marks are read off the main thread; the callback runs back on it.
        DatabaseTask<Void, Set<String>> task = new DatabaseTask<Void, Set<String>>(null) {
            @Override
            protected Set<String> dbOperation(Void... params) throws SQLException {
                Set<String> readIds = new HashSet<>();
                for (CyleroReadExperience readExperience : new CyleroReadExperienceDao().getDao().queryForAll()) {
                    readIds.add(readExperience.getId());
                }
                return readIds;
            }

            @Override
            protected void doPostExecute(Set<String> readIds) {
                // Without the stored marks every experience counts as unread.
                deliver(callback, experiences, readIds == null ? new HashSet<String>() : readIds);
            }
        };
        AsyncTaskInstrumentation.execute(task, new Void[0]);
    }

    private static void deliver(ExperienceCallback callback, List<MsExperience> experiences, Set<String> readIds) {
        int unread = 0;
        for (MsExperience experience : experiences) {
            boolean read = readIds.contains(experience.getId());
            experience.setRead(read);
            if (!read) {
                unread++;
            }
        }
        callback.onExperiencesLoaded(unread, experiences);
    }
}
