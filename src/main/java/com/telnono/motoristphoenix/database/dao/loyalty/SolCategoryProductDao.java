package com.telnono.motoristphoenix.database.dao.loyalty;

import com.j256.ormlite.stmt.UpdateBuilder;
import com.telnono.motoristphoenix.model.loyalty.SolCategoryProduct;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class SolCategoryProductDao extends MGBaseDao<SolCategoryProduct, String> {

    public void updateProductAsRedeem(String productCode) throws SQLException {
        UpdateBuilder<SolCategoryProduct, String> builder = dao.updateBuilder();
        // Marks every row with this code as redeemed; an unknown code updates nothing and raises
        // no error.
        builder.updateColumnValue("redeem", true).where().eq("code", productCode);
        builder.update();
    }

    public void updateWishListByProductCode(String code, boolean isInWishList) throws SQLException {
        UpdateBuilder<SolCategoryProduct, String> builder = dao.updateBuilder();
        // Sets the wish-list flag on all rows matching the code; no match leaves the table
        // unchanged.
        builder.updateColumnValue("isInWishList", isInWishList).where().eq("code", code);
        builder.update();
    }

    /**
     * Clean all category products and insert these products.
     *
     * @param products Products to be saved.
     * @param categoryId Category ID.
     */
    public void cleanAndInsertByCategory(final List<SolCategoryProduct> products, final String categoryId) throws SQLException {
        try {
            // The delete and the inserts run as one batch, so readers should not see the category
            // half-replaced.
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // clean and insert the category's products
                    mgDeleteQueryEq("categoryId", categoryId);
                    // A null list throws inside the batch and reaches the caller as an
                    // SQLException.
                    for (SolCategoryProduct product : products) {
                        // create, not createOrUpdate: a product whose code is already stored under
                        // another category can fail here.
                        dao.create(product);
                    }
                    return null;
                }
            });
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new SQLException(e);
        }
    }

    /**
     * Select all products that are in the wish list.
     *
     * @return List of products that are in the wish list
     * @throws SQLException
     */
    public List<SolCategoryProduct> selectAllFromWishList() throws SQLException {
        // Empty list when nothing is flagged, never null from ORMLite.
        return dao.queryForEq("isInWishList", true);
    }

    /**
     * Select all products from category
     *
     * @param categoryId Category ID.
     * @return List of products from the category.
     * @throws SQLException
     */
    public List<SolCategoryProduct> selectByCategory(String categoryId) throws SQLException {
        return dao.queryForEq("categoryId", categoryId);
    }

    /**
     * A null list is ignored; failures inside the batch are swallowed, so callers get no signal.
     */
    public void updateWishList(final List<SolCategoryProduct> categoryList, final boolean status) {
        if (categoryList != null) {
            try {
                dao.callBatchTasks(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        for (SolCategoryProduct product : categoryList) {
                            // Each product issues its own UPDATE by code; the batch only groups
                            // them.
                            updateWishListByProductCode(product.getCode(), status);
                        }
                        return null;
                    }
                });
            }
            catch (Exception e) {
            }
        }
    }
}
