/*
 * Serializable holder for one tutorial page: a description, a gif id, a thumbnail resource id and
 * two button texts. Serializable lets AbstractTutorialActivity put a list of these into a Bundle.
 */
package com.telnono.motoristphoenix.ui.tutorial;

import java.io.Serializable;

public class TutorialItem implements Serializable {

    private String description;

    /**
     * Ints left unset stay 0, and strings left unset stay null; readers must allow for both.
     */
    private int gifId;

    private String primaryButtonText;

    private String secondaryButtonText;

    private int thumbnailResId;

    public String getDescription() {
        return description;
    }

    public int getGifId() {
        return gifId;
    }

    public String getPrimaryButtonText() {
        return primaryButtonText;
    }

    public String getSecondaryButtonText() {
        return secondaryButtonText;
    }

    public int getThumbnailResId() {
        return thumbnailResId;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setGifId(final int gifId) {
        this.gifId = gifId;
    }

    public void setPrimaryButtonText(final String primaryButtonText) {
        this.primaryButtonText = primaryButtonText;
    }

    public void setSecondaryButtonText(final String secondaryButtonText) {
        this.secondaryButtonText = secondaryButtonText;
    }

    public void setThumbnailResId(final int thumbnailResId) {
        this.thumbnailResId = thumbnailResId;
    }
}
