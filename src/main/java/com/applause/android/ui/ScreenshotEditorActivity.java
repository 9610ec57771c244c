/*
 * Displays one attachment's full-size image and lets the tester delete it when the caller allows
 * this. Callers build the launch intent with getStartIntent. onCreate reads the attachment back
 * under the same extra key, loads the original image asynchronously into the ImageView, and shows
 * or hides the delete button according to the extra flag. Deleting ends the activity with
 * RESULT_OK.
 */
package com.applause.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.model.ImageAttachmentModel;
import com.applause.android.navigation.NavigationCenter;
import com.applause.android.ui.operations.AddAttachmentOperationsImpl;
import com.applause.android.ui.util.LocalAsyncImageLoader;
import com.applause.android.util.bitmap.BitmapUtils;

import java.io.File;

import javax.inject.Inject;

/**
 * Shows one attachment full size; the tester may delete it. The answer goes back to the report
 * screen as ACTION_DELETE_ATTACHMENT with the attachment.
 */
public class ScreenshotEditorActivity extends Activity {

    /**
     * Keys of the boolean flags that getStartIntent puts on the intent.
     */
    static final String EXTRA_EDIT_ENABLED = "edit_enabled";
    static final String EXTRA_DELETE_ENABLED = "delete_enabled";

    @Inject NavigationCenter navigationCenter;
    @Inject BitmapUtils bitmapUtils;
    @Inject LocalAsyncImageLoader imageLoader;

    /**
     * Read from the launch intent and sent back unchanged in the delete result; it is null if the
     * intent carried none.
     */
    ImageAttachmentModel attachment;

    public static Intent getStartIntent(Context context, ImageAttachmentModel attachment, boolean editEnabled, boolean deleteEnabled) {
        Intent intent = new Intent(context, ScreenshotEditorActivity.class);
        intent.putExtra(AddAttachmentOperationsImpl.EXTRA_ATTACHMENT, attachment);
        intent.putExtra(EXTRA_EDIT_ENABLED, editEnabled);
        intent.putExtra(EXTRA_DELETE_ENABLED, deleteEnabled);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the injector is not ready the screen closes at once, and returning here keeps the
        // rest of onCreate from using injected fields that were never set.
        if (!DaggerInjector.isReady()) {
            finish();
            return;
        }
        DaggerInjector.get().inject(this);
        setContentView(R.layout.applause_screenshot_editor);
        attachment = getIntent().getParcelableExtra(AddAttachmentOperationsImpl.EXTRA_ATTACHMENT);
        final ImageView image = (ImageView) findViewById(R.id.applause_screenshot_editor_image);
        // With no attachment or no screenshot path nothing is loaded, and the image view stays
        // empty.
        if (attachment != null && attachment.getScreenshotPath() != null) {
            imageLoader.loadOriginal(new File(attachment.getScreenshotPath()), new LocalAsyncImageLoader.LoadNotify() {
                @Override
                public void onImageLoaded(Bitmap bitmap, String path) {
                    // image is final so that the loader's callback can set it after onCreate has
                    // returned.
                    image.setImageBitmap(bitmap);
                }
            });
        }
        View delete = findViewById(R.id.applause_screenshot_editor_delete);
        // The flag defaults to false, so a caller that leaves it out gets no delete button.
        delete.setVisibility(getIntent().getBooleanExtra(EXTRA_DELETE_ENABLED, false) ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent(AddAttachmentOperationsImpl.ACTION_DELETE_ATTACHMENT);
                result.putExtra(AddAttachmentOperationsImpl.EXTRA_ATTACHMENT, attachment);
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }
}
