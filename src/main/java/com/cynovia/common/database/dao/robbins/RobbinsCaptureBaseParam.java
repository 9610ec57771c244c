package com.cynovia.common.database.dao.robbins;

import com.cynovia.common.service.robbins.RobbinsBaseParam;

/**
 * Robbins capture base param.
 */
public class RobbinsCaptureBaseParam extends RobbinsBaseParam {

}
