/*
 * Holds the category products Gson parses from the response's "list" array; getList returns them,
 * or null if missing.
 */
package com.telnono.motoristphoenix.service.loyalty.listcategoryproducts;

import com.google.gson.annotations.SerializedName;

import com.telnono.motoristphoenix.model.loyalty.SolCategoryProduct;

import java.util.List;

public class CategoryProductsWrapper {

    @SerializedName("list")
    private List<SolCategoryProduct> list;

    public final List<SolCategoryProduct> getList() {
        return list;
    }
}
