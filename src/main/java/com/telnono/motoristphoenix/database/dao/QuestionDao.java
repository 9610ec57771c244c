package com.telnono.motoristphoenix.database.dao;

import com.telnono.motoristphoenix.model.Question;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * Dao of Questions Table.
 */
public class QuestionDao extends MGBaseDao<Question, String> {

}
