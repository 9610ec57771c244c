package com.telnono.motoristphoenix.database.dao.badges;

import com.telnono.motoristphoenix.model.badges.RobbinsBadge;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * Dao for {@link RobbinsBadge} items.
 */
public class RobbinsBadgeDao extends MGBaseDao<RobbinsBadge, Long> {
}
