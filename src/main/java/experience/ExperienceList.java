package experience;

import com.cynovia.common.model.cylero.MsExperience;

import java.util.List;

/**
 * Defines the container for a list of experiences.
 */
public final class ExperienceList
{

    /**
     * List of experiences.
     */
    private List<MsExperience> experiences;

    /**
     * Experience count.
     */
    private int count;

    /**
     * Constructor used to create the list of experiences.
     * @param num       the experience count.
     * @param exps      the list of experiences.
     */
    public ExperienceList(final int num, final List exps) {
        // The raw list is stored as given and not copied, so later changes to it show through
        // getExperiences; count is kept apart and is not checked against the list size.
        super();
        this.experiences = exps;
        this.count = num;
    }

    /**
     * Getter used to retrieve the list of experiences.
     * @return          the list of experiences.
     */
    public final List<MsExperience> getExperiences() {
        return this.experiences;
    }

    /**
     * Getter used to retrieve the experience count.
     * @return          the experience count.
     */
    public final int getCount() {
        return this.count;
    }
}
