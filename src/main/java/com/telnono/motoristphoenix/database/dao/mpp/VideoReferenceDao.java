package com.telnono.motoristphoenix.database.dao.mpp;

import com.telnono.motoristphoenix.model.mpp.VideoReference;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * Dao for {@link VideoReference}
 */
public class VideoReferenceDao extends MGBaseDao<VideoReference, Integer> {
}
