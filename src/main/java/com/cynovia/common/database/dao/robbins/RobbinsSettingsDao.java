package com.cynovia.common.database.dao.robbins;

import com.cynovia.common.model.robbins.RobbinsAnonymousUserSettings;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * DAO Class for RobbinsAnonymousUserSettings table.
 */
public class RobbinsSettingsDao extends MGBaseDao<RobbinsAnonymousUserSettings, String> {

}
