package com.cynovia.common.model.global.ralvetor;

import com.google.gson.annotations.SerializedName;

/**
 * Content of the station locator pop up.
 */
public class RalveTorPopUp {

    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("copy")
    private String copy;
    @SerializedName("title")
    private String title;
    /**
     * Parsed from JSON but read only by toString.
     */
    @SerializedName("version")
    private Integer version;

    /**
     * Returns the copy for the pop up
     *
     * @return String pop up copy
     */
    public String getCopy() {
        return copy;
    }

    /**
     * Returns the image URL for the pop up.
     *
     * @return the image URL
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Gets title.
     *
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // Prints the label "RalveTorPopup", which differs in case from the class name.
        return "RalveTorPopup [imageUrl=" + imageUrl + ", copy=" + copy + ", title=" + title + ", version=" + version + "]";
    }
}
