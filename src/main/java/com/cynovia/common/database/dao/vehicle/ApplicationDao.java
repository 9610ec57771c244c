/*
 * Extends the inherited deleteAll for Application rows so that clearing applications first clears
 * every Product row, using one ProductDao shared by all ApplicationDao instances.
 */
package com.cynovia.common.database.dao.vehicle;

import com.cynovia.common.model.vehicle.Application;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;

public class ApplicationDao extends MGBaseDao<Application, Integer> {

    private static ProductDao productDao = new ProductDao();

    /**
     * Products are removed before applications; if the product delete throws, the application
     * table is left untouched.
     */
    @Override
    public void deleteAll() throws SQLException {
        productDao.deleteAll();

        super.deleteAll();
    }
}
