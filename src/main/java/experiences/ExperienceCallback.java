package experiences;

import java.util.List;

/**
 * Receives the motorsport experiences once they are loaded, with the number of unread ones.
 */
public interface ExperienceCallback {

    void onExperiencesLoaded(int unreadCount, List experiences);
}
