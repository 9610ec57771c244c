/*
 * Holds the categories Gson parses from the response's "list" array; getList returns them, or null
 * when missing.
 */
package com.telnono.motoristphoenix.service.loyalty.listcatalogcategories;

import com.google.gson.annotations.SerializedName;

import com.telnono.motoristphoenix.model.loyalty.SolCategory;

import java.util.List;

public class CategoryWrapper {

    @SerializedName("list")
    private List<SolCategory> list;

    public final List<SolCategory> getList() {
        return list;
    }
}
