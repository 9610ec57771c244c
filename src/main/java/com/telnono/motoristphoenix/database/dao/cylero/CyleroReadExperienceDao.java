package com.telnono.motoristphoenix.database.dao.cylero;

import com.telnono.motoristphoenix.model.cylero.CyleroReadExperience;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * Dao for {@link CyleroReadExperience}
 *
 */
public class CyleroReadExperienceDao extends MGBaseDao<CyleroReadExperience, String> {
}
