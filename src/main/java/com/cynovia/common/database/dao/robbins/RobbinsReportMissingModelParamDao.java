package com.cynovia.common.database.dao.robbins;

import com.cynovia.common.service.robbins.param.RobbinsReportMissingModelParam;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * DAO Class for Robbins capture base param when reporting a missing model.
 */
public class RobbinsReportMissingModelParamDao extends MGBaseDao<RobbinsReportMissingModelParam, Integer> {

}
