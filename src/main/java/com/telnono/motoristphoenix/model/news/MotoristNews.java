package com.telnono.motoristphoenix.model.news;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.cynovia.common.model.news.NewsType;

import java.io.Serializable;
import java.util.Date;

/**
 * Motorist news object.
 */
@DatabaseTable(tableName = "News")
public class MotoristNews implements Serializable {

    /**
     * Serial version id for Serializable.
     */
    private static final long serialVersionUID = -4042847402783654769L;

    /**
     * Database id
     */
    @DatabaseField(columnName = "db_id", generatedId = true)
    private Long dbId;

    /**
     * Article date news.
     */
    @DatabaseField(columnName = "articleDate", dataType = DataType.DATE_LONG)
    @SerializedName("articledate")
    private Date articleDate;

    /**
     * Object id news.
     */
    @DatabaseField(columnName = "objectId")
    @SerializedName("id")
    private String objectId;

    /**
     * Main image news.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 3)
    private NewsImages images;

    /**
     * Main text news.
     */
    @DatabaseField
    @SerializedName("maintext")
    private String mainText;

    /**
     * Market news.
     */
    @DatabaseField(columnName = "market")
    private String market;

    /**
     * Summary news.
     */
    @DatabaseField
    @SerializedName("summary")
    private String summary;

    /**
     * Title news.
     */
    @DatabaseField
    @SerializedName("title")
    private String title;

    /**
     * Type news.
     */
    @DatabaseField(columnName = "type")
    private NewsType type;

    /**
     * News video.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 3)
    private NewsVideo video;

    /**
     * Have been read news.
     */
    @DatabaseField(columnName = "isRead")
    private Boolean isRead;

    /**
     * New in the article newly inserted.
     */
    @DatabaseField(columnName = "isNew")
    private Boolean isNew;

    /**
     * Initializes a new news object as unread and new.
     */
    public MotoristNews() {
        // Every freshly built news item, including ones the ORM creates when loading rows, starts
        // unread and new until the stored columns overwrite these values.
        isRead = false;
        isNew = true;
    }

    /**
     * Gets the main image url.
     *
     * @return Image url.
     */
    public String getMainImageSrc() {
        // Both the images bean and its main image may be absent, so each is checked before reading
        // the source.
        if (images != null && images.getMainImageHd() != null) {
            return images.getMainImageHd().getSrc();
        }
        return null;
    }

    /**
     * Gets the video url.
     *
     * @return Video url.
     */
    public String getVideoUrl() {
        // A missing video yields null rather than an exception.
        if (video != null) {
            return video.getVideoUrl();
        }
        return null;
    }

    /**
     * Gets the news articleDate.
     *
     * @return News articleDate.
     */
    public Date getArticleDate() {
        return articleDate;
    }

    /**
     * Gets the news id.
     *
     * @return News id.
     */
    public String getId() {
        return objectId;
    }

    /**
     * Gets the news images.
     *
     * @return News images.
     */
    public NewsImages getImages() {
        return images;
    }

    /**
     * Gets the news main text.
     *
     * @return News main text.
     */
    public String getMainText() {
        return mainText;
    }

    /**
     * Gets the news type.
     *
     * @return News type.
     */
    public NewsType getType() {
        return type;
    }

    /**
     * Gets the news summary.
     *
     * @return News summary.
     */
    public String getSummary() {
        return summary;
    }

    /**
     * Gets title.
     *
     * @return News title.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Gets market value
     *
     * @return News market value
     */
    public String getMarket() {
        return market;
    }

    /**
     * Sets the article date value.
     *
     * @param articleDate The date value.
     */
    public void setArticleDate(Date articleDate) {
        this.articleDate = articleDate;
    }

    /**
     * Sets the news id.
     *
     * @param id The news id.
     */
    public void setId(String id) {
        this.objectId = id;
    }

    /**
     * Sets the news images.
     *
     * @param images The news images.
     */
    public void setImages(NewsImages images) {
        this.images = images;
    }

    /**
     * Sets the news main text.
     *
     * @param mainText The news main text.
     */
    public void setMainText(String mainText) {
        this.mainText = mainText;
    }

    /**
     * Sets the news market news.
     *
     * @param market The news market news.
     */
    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * Sets the news summary.
     *
     * @param summary The news summary.
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Sets the news title.
     *
     * @param title The news title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the news type.
     *
     * @param type The news type.
     */
    public void setType(NewsType type) {
        this.type = type;
    }

    /**
     * Determines if the news is a product news.
     *
     * @return Indicates if it is a product news.
     */
    public Boolean isProduct() {
        // Throws NullPointerException when type is unset, since equals is called on the field; the
        // result is boxed.
        return type.equals(NewsType.PRODUCTS_TYPE);
    }

    /**
     * Determines if the news is a media news.
     *
     * @return Indicates if it is a media news.
     */
    public Boolean isMedia() {
        // Media is decided only by whether a video bean is attached, not by type.
        return video != null;
    }

    /**
     * Checks if the news have been read or not.
     *
     * @return Whether it has been read or not.
     */
    public Boolean isRead() {
        // Returns the boxed value, so unboxing it fails if the stored column was null.
        return isRead;
    }

    /**
     * Set the news as read.
     *
     * @param isRead If news has been read.
     */
    public void setRead(Boolean isRead) {
        this.isRead = isRead;
    }

    /**
     * Checks if the news have been just added or not.
     *
     * @return Whether it has been just added.
     */
    public Boolean isNew() {
        // Returns the boxed flag, which may be null if the row held no value.
        return isNew;
    }

    /**
     * Set the news as new or not.
     *
     * @param isNew If news has been just saved into the storage.
     */
    public void setNew(Boolean isNew) {
        this.isNew = isNew;
    }
}
