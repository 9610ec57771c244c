/*
 * Holds one video entry read from JSON through Gson, with separate stream and download addresses,
 * a date, a length in seconds and images, plus a local uri and read flag set by the app itself.
 * The minute and second getters split the stored length through VideoFileUtil.splitDuration, and
 * VideoComparator orders entries by date, newest first.
 */
package com.cynovia.common.model.cylero;

import app.video.VideoFileUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Comparator;

public class MsExperience implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("date")
    private Long date;
    @SerializedName("description")
    private String description;
    @SerializedName("video_stream_url")
    private String videoToStream;
    @SerializedName("video_download_url")
    private String videoToDownload;
    @SerializedName("video_length")
    private Long seconds;
    @SerializedName("video_download_size")
    private Long size;
    @SerializedName("image_url")
    private String image;
    @SerializedName("promotional_image_url")
    private String promotionalImage;

    private String uri;
    private Boolean read;

    /**
     * Pads a one-digit value with a leading zero so the seconds part always shows two digits, e.g.
     * 5 becomes "05" while 42 stays "42".
     */
    public String getSecondsAsString() {
        String seconds = String.valueOf(getRemainingSeconds());
        if (seconds.length() == 1) {
            seconds = "0".concat(seconds);
        }
        return seconds;
    }

    public Long getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Takes element 1 of the list VideoFileUtil.splitDuration returns for the stored length, and
     * getRemainingSeconds takes element 0 of the same list.
     */
    public Long getMinutes() {
        return VideoFileUtil.splitDuration(seconds).get(1);
    }

    public String getMinutesAsString() {
        return String.valueOf(getMinutes());
    }

    public String getPromotionalImage() {
        return promotionalImage;
    }

    public Long getRemainingSeconds() {
        return VideoFileUtil.splitDuration(seconds).get(0);
    }

    public Long getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }

    public String getVideoToDownload() {
        return videoToDownload;
    }

    public String getVideoToStream() {
        return videoToStream;
    }

    public Boolean isRead() {
        return read;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadedUri(String uri) {
        this.uri = uri;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public void setSeconds(Long seconds) {
        this.seconds = seconds;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoToDownload(String videoToDownload) {
        this.videoToDownload = videoToDownload;
    }

    public void setVideoToStream(String videoToStream) {
        this.videoToStream = videoToStream;
    }

    /**
     * Sorts newest first: for dates 100 and 200, compareTo returns -1 and the negation makes it 1,
     * so the entry dated 200 comes first.
     */
    public static class VideoComparator implements Comparator<MsExperience> {

        @Override
        public int compare(MsExperience lhs, MsExperience rhs) {
            // A null date on either side throws NullPointerException, so every compared entry
            // needs a date.
            return (lhs.getDate().compareTo(rhs.getDate())) * -1;
        }
    }
}
