package com.telnono.motoristphoenix.model.loyalty;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * Category for the SOL API
 * <p><b>Project</b>: MotoristPhoenix</p>
 */
@DatabaseTable
public class SolCategory {

    /**
     * The image url
     */
    public static final String IMAGE_URL = "image_url";
    /**
     * Local products of this category
     */
    private transient List<SolCategoryProduct> products;

    /**
     * The category id
     */
    @DatabaseField(id = true)
    @SerializedName("catid")
    private String categoryId;

    /**
     * The category name
     */
    @DatabaseField
    @SerializedName("catname")
    private String categoryName;

    /**
     * The number of red items
     */
    @DatabaseField
    @SerializedName("numreditems")
    private String numRedItems;

    /**
     * The image url
     */
    @DatabaseField
    @SerializedName(IMAGE_URL)
    private String imageUrl;

    /**
     * ORMLite Constructor
     */
    public SolCategory() {

    }

    /**
     * Sol category
     *
     * @param categoryId   the category id
     * @param categoryName The category name
     */
    public SolCategory(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * The products list is transient: it is neither persisted nor serialized, and stays null until
     * setCategoryProducts is called.
     */
    public List<SolCategoryProduct> getCategoryProducts() {
        return products;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNumRedItems() {
        return numRedItems;
    }

    /**
     * Iterates the category product list looking for at least one digital redeemable product
     *
     * @return if the Category has at least one digital product
     */
    public boolean hasDigitalProducts() {
        // A null or empty product list gives false. The loop stops at the first digital redeemable
        // product.
        boolean isRedeemable = false;
        if (products != null) {
            for (SolCategoryProduct solCategoryProduct : products) {
                if (solCategoryProduct.isDigitalRedeemable()) {
                    isRedeemable = true;
                    break;
                }
            }
        }
        return isRedeemable;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show up here.
     */
    public void setCategoryProducts(List<SolCategoryProduct> catProducts) {
        products = catProducts;
    }
}
