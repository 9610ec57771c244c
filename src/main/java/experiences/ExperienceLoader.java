package experiences;

import com.cynovia.common.model.cylero.MsExperience;
import com.telnono.motoristphoenix.database.dao.cylero.CyleroReadExperienceDao;
import com.telnono.motoristphoenix.model.cylero.CyleroReadExperience;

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

    public static void load(ExperienceCallback callback) {
        List<MsExperience> experiences = AppConfig.getConfig().getCylero();
        Set<String> readIds = new HashSet<>();
        try {
            for (CyleroReadExperience readExperience : new CyleroReadExperienceDao().getDao().queryForAll()) {
                readIds.add(readExperience.getId());
            }
        } catch (SQLException e) {
            // Without the stored marks every experience counts as unread.
        }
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
