/*
 * Converts an image attachment model to and from one database row. fromDatabase reads each column
 * by name from the cursor's current row into a new model, and toDatabase builds the ContentValues
 * for writing one. The query must expose every column read here, since getColumnIndex returns -1
 * for a missing column and reading that index fails.
 */
package com.applause.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.applause.android.model.ImageAttachmentModel;

import java.io.File;

public class ImageAttachmentDatabaseSerializer implements DatabaseSerializer<ImageAttachmentModel> {
    @Override
    public ImageAttachmentModel fromDatabase(Cursor cursor) {
        ImageAttachmentModel imageAttachment = new ImageAttachmentModel();
        // toDatabase never writes rowid, so this value comes only from the row being read.
        imageAttachment.setRowId(cursor.getLong(cursor.getColumnIndex("rowid")));
        imageAttachment.setIssueId(cursor.getString(cursor.getColumnIndex("issue_id")));
        // Paths are read back as plain strings, while toDatabase writes them as the absolute paths
        // of the model's File objects.
        imageAttachment.setScreenshotPath(cursor.getString(cursor.getColumnIndex("screenshot_path")));
        imageAttachment.setOverlayPath(cursor.getString(cursor.getColumnIndex("overlay_path")));
        imageAttachment.setUploadUrl(cursor.getString(cursor.getColumnIndex("upload_url")));
        imageAttachment.setMergedPath(cursor.getString(cursor.getColumnIndex("merged_path")));
        // The type column here holds the issue type, read back by name.
        imageAttachment.setIssueType(cursor.getString(cursor.getColumnIndex("type")));
        return imageAttachment;
    }

    @Override
    public ContentValues toDatabase(ImageAttachmentModel imageAttachment) {
        ContentValues imageAttachmentValues = new ContentValues();
        imageAttachmentValues.put("issue_id", imageAttachment.getIssueId());
        File screenshot = imageAttachment.getScreenshotFile();
        // Null files are skipped, so the column is left out instead of being written as null.
        if (screenshot != null) {
            imageAttachmentValues.put("screenshot_path", screenshot.getAbsolutePath());
        }
        File overlay = imageAttachment.getOverlayFile();
        if (overlay != null) {
            imageAttachmentValues.put("overlay_path", overlay.getAbsolutePath());
        }
        // Upload URL and merged path are written as they are, so a null value is stored as null.
        imageAttachmentValues.put("upload_url", imageAttachment.getUploadUrl());
        imageAttachmentValues.put("merged_path", imageAttachment.getMergedPath());
        // getIssueType must be non-null, because name() is called on it.
        imageAttachmentValues.put("type", imageAttachment.getIssueType().name());
        return imageAttachmentValues;
    }

    /**
     * The constructor is package-private, so only code in this package can create this serializer.
     */
    ImageAttachmentDatabaseSerializer() {
    }
}
