/*
 * Describes one screenshot or video attachment by file paths: the screenshot, an optional overlay,
 * a merged output, plus an upload URL and the owning issue's ID and message type. merge and
 * mergeOverlay combine overlay and screenshot through the injected bitmap utilities, either into a
 * new file or over the screenshot itself. Identity rests on the screenshot path alone, which the
 * owning attachment lists rely on for lookup. Parcelable support writes the fields in a fixed
 * order that the protected constructor reads back in the same order, including the inherited
 * timestamp and row ID.
 */
package com.applause.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.util.Files;
import com.applause.android.util.Protocol;

import java.io.File;

public class ImageAttachmentModel extends BaseModel implements Parcelable {

    /**
     * Set by AbstractAttachmentModel.addAttachment to the owner's message type; it may be null,
     * which the parcel encodes as -1.
     */
    private Protocol.MC.MessageType issueType;
    private String issueId;
    private String screenshotPath;
    private String overlayPath;
    /**
     * getFileSize reads this path; merge returns its output file without storing it here, so
     * setMergedPath must be called for the size to be known.
     */
    private String mergedPath;
    private String uploadUrl;

    public ImageAttachmentModel() {
        // Do nothing;
    }

    /**
     * No overlay is set, so hasOverlay is false and merge only copies the screenshot.
     */
    public ImageAttachmentModel(String path) {
        screenshotPath = path;
    }

    public ImageAttachmentModel(String screenshotPath, String overlayPath) {
        this.screenshotPath = screenshotPath;
        this.overlayPath = overlayPath;
    }

    /**
     * Zero when no merged file is set; the cast to int truncates files of 2 GB or more.
     */
    public int getFileSize() {
        if (TextUtils.isEmpty(mergedPath)) {
            return 0;
        }
        File file = new File(mergedPath);
        // File.length gives 0 when the file does not exist.
        return (int)file.length();
    }

    public boolean hasOverlay() {
        // Only null means no overlay; an empty path still counts as one.
        return overlayPath != null;
    }

    /**
     * Videos are returned as they are. Images always produce a new randomly named file in the
     * screenshot's directory, copied or merged with the overlay; the caller owns that file.
     */
    public File merge() {
        // The check is case-sensitive, so ".MP4" is handled as an image; a null screenshotPath
        // throws here.
        if (screenshotPath.endsWith(".mp4")) {
            return new File(screenshotPath);
        }
        else {
            File inputScreenshotFile = getScreenshotFile();
            // With a bare file name, getParent is null and the new file resolves against the
            // current directory.
            File outputMergedFile = new File(inputScreenshotFile.getParent(), Files.createRandomMergedName());

            if (!hasOverlay()) {
                Files.copy(inputScreenshotFile, outputMergedFile);
            } else {
                File inputOverlayFile = new File(overlayPath);
                DaggerInjector.get().getBitmapUtils().mergeBitmaps(inputOverlayFile, inputScreenshotFile, outputMergedFile);
            }

            return outputMergedFile;
        }
    }

    /**
     * Unlike merge, this overwrites the screenshot file in place with the overlay drawn on it.
     */
    public boolean mergeOverlay() {
        if (!hasOverlay()) {
            return false;
        } else {
            File screenshotFile = getScreenshotFile();
            File overlayFile = new File(overlayPath);
            // Screenshot and output are the same file, so on success the original screenshot
            // pixels are replaced.
            return DaggerInjector.get().getBitmapUtils().mergeBitmaps(overlayFile, screenshotFile, screenshotFile);
        }
    }

    /**
     * The object keeps all three paths after the files are removed.
     */
    public void deleteFiles() {
        Files.safeDelete(screenshotPath);
        Files.safeDelete(overlayPath);
        Files.safeDelete(mergedPath);
    }

    /**
     * Identity is the screenshot path only; updateAttachment and removeAttachment depend on this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImageAttachmentModel that = (ImageAttachmentModel) o;

        // Two attachments with null screenshot paths are equal; subclass instances never equal
        // this class because of the getClass check.
        return getScreenshotPath() != null ? getScreenshotPath().equals(that.getScreenshotPath()) : that.getScreenshotPath() == null;

    }

    @Override
    public int hashCode() {
        // Consistent with equals; changing screenshotPath while the object sits in a hash-based
        // collection makes it unfindable there.
        return getScreenshotPath() != null ? getScreenshotPath().hashCode() : 0;
    }

    //region getters/setters
    public String getScreenshotPath() {
        return screenshotPath;
    }

    public void setScreenshotPath(String screenshotPath) {
        this.screenshotPath = screenshotPath;
    }

    public File getScreenshotFile() {
        if (screenshotPath == null) {
            return null;
        }
        return new File(screenshotPath);
    }

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    /**
     * The nested Type enum below hides BaseModel.Type inside this class, hence the qualified name.
     */
    @Override
    public BaseModel.Type getModelType() {
        return BaseModel.Type.ATTACHMENT;
    }

    public void setIssueType(String value) {
        this.issueType = Protocol.MC.MessageType.fromString(value);
    }

    public Protocol.MC.MessageType getIssueType() {
        return issueType;
    }

    public void setIssueType(Protocol.MC.MessageType value) {
        this.issueType = value;
    }

    public String getOverlayPath() {
        return overlayPath;
    }

    public void setOverlayPath(String overlayPath) {
        this.overlayPath = overlayPath;
    }

    public File getOverlayFile() {
        if (overlayPath == null) {
            return null;
        }
        return new File(overlayPath);
    }

    public String getMergedPath() {
        return mergedPath;
    }

    public void setMergedPath(String mergedPath) {
        this.mergedPath = mergedPath;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    /**
     * Throws NullPointerException when screenshotPath is null.
     */
    public Type getType()
    {
        if(screenshotPath.endsWith(".mp4"))
            return Type.VIDEO;
        return Type.IMAGE;

    }

    public enum Type
    {
        IMAGE,
        VIDEO
    }

    //endregion

    //region implement parcelable
    protected ImageAttachmentModel(Parcel in) {
        // Must read in exactly the order writeToParcel writes: five strings, the type ordinal,
        // then timestamp and rowId.
        issueId = in.readString();
        screenshotPath = in.readString();
        overlayPath = in.readString();
        mergedPath = in.readString();
        uploadUrl = in.readString();
        int tmpIssueType = in.readInt();
        // The ordinal indexes values(), so MessageType's declaration order must match between
        // writer and reader.
        this.issueType = tmpIssueType == -1 ? null : Protocol.MC.MessageType.values()[tmpIssueType];
        // Overwrites the current time set by BaseModel's field initializer with the stored value.
        timestamp = in.readLong();
        rowId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(issueId);
        dest.writeString(screenshotPath);
        dest.writeString(overlayPath);
        dest.writeString(mergedPath);
        dest.writeString(uploadUrl);
        // -1 marks a null issue type and is read back as null.
        dest.writeInt(issueType == null ? -1 : issueType.ordinal());
        dest.writeLong(timestamp);
        dest.writeLong(rowId);
    }

    /**
     * Parcelable requires this static field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ImageAttachmentModel> CREATOR = new Creator<ImageAttachmentModel>() {
        @Override
        public ImageAttachmentModel createFromParcel(Parcel source) {
            return new ImageAttachmentModel(source);
        }

        @Override
        public ImageAttachmentModel[] newArray(int size) {
            return new ImageAttachmentModel[size];
        }
    };
    //endregion
}
