package com.telnono.motoristphoenix.model.loyalty;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The product from the category list in the SOL database
 * <p><b>Project</b>: MotoristPhoenix</p>
 */
@DatabaseTable
public class SolCategoryProduct implements Serializable {

    /**
     * Serial version UID
     */
    private static final long serialVersionUID = 6383533182868179393L;
    /**
     * Redeem field
     */
    public static final String REDEEM_FIELD = "redeem";
    /**
     * Is in the wish list field
     */
    public static final String IS_IN_WISH_LIST_FIELD = "isInWishList";
    /**
     * Code field
     */
    public static final String CODE_FIELD = "code";
    /**
     * Category id field
     */
    public static final String CATEGORY_ID_FIELD = "categoryId";

    /**
     * The delivery type
     */
    @SerializedName("delivery")
    @DatabaseField
    private SolDeliveryType deliveryType = SolDeliveryType.NON_DIGITAL_TYPE;

    /**
     * The code
     */
    @SerializedName("code")
    @DatabaseField(columnName = CODE_FIELD)
    private String code;

    /**
     * Category id
     */
    @SerializedName("catid")
    @DatabaseField(columnName = CATEGORY_ID_FIELD)
    private String categoryId;

    /**
     * The thumbnail url
     */
    @SerializedName("thumb_url")
    @DatabaseField
    private String thumbnailUrl;

    /**
     * Points necessary for redeem
     */
    @SerializedName("points")
    @DatabaseField
    private Long points;

    /**
     * Price necessary for redeem
     */
    @SerializedName("money")
    @DatabaseField
    private String money;

    /**
     * The product id
     */
    @SerializedName("id")
    @DatabaseField(id = true)
    private String id;

    /**
     * The product name
     */
    @SerializedName("name")
    @DatabaseField
    private String name;

    /**
     * The description
     */
    @SerializedName("desc")
    @DatabaseField
    private String description;

    /**
     * Field specifying if the product can be redeemed
     */
    @SerializedName("redeem")
    @DatabaseField(columnName = REDEEM_FIELD)
    private Boolean redeem;

    /**
     * Mode (Digital or non digital)
     */
    @SerializedName("mode")
    @DatabaseField
    private String mode;

    /**
     * Flag to check if the item is in the wish list
     */
    @SerializedName("isInWishList")
    @DatabaseField(columnName = IS_IN_WISH_LIST_FIELD)
    private boolean isInWishList;


    /**
     * ORMLite Constructor
     */
    public SolCategoryProduct() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SolCategoryProduct that = (SolCategoryProduct) o;
        // Equality and hashCode depend only on code, so two products with different ids but the
        // same code are equal, and any two products with a null code are equal too.
        return code != null ? code.equals(that.code) : that.code == null;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCode() {
        return code;
    }

    public SolDeliveryType getDeliveryType() {
        return deliveryType;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getMode() {
        return mode;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public Long getPoints() {
        return points;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals, which also looks only at code.
        return code != null ? code.hashCode() : 0;
    }

    /**
     * The redeemable state for digital products
     *
     * @return true if it's digital and can be redeemed
     */
    public boolean isDigitalRedeemable() {
        // Both conditions are required. Redeem may be null, so Boolean.TRUE.equals treats a null
        // redeem as not redeemable instead of throwing during unboxing.
        return deliveryType == SolDeliveryType.DIGITAL_TYPE && Boolean.TRUE.equals(isRedeemable());
    }

    /**
     * @return Flag to check if the item is in the wish list
     */
    public boolean isInWishList() {
        return isInWishList;
    }

    /**
     * This may return null so we compare to true
     *
     * @return True if it's redeemable
     */
    public Boolean isRedeemable() {
        return redeem;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeliveryType(SolDeliveryType deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInWishList(boolean inWishList) {
        isInWishList = inWishList;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoints(Long points) {
        this.points = points;
    }

    public void setRedeemable(Boolean redeem) {
        this.redeem = redeem;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public String toString() {
        return "SolCategoryProduct{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", points=" + points +
                ", money=" + money +
                ", description='" + description + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", redeem=" + redeem +
                ", mode='" + mode + '\'' +
                ", deliveryType=" + deliveryType +
                ", isInWishList=" + isInWishList +
                '}';
    }
}
