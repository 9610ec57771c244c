/*
 * Shows one attachment's thumbnail, an optional overlay and, for videos, a play button.
 * setAttachment stores the model and requests images from the shared LocalAsyncImageLoader. Each
 * loaded bitmap returns through loadNotify, which places it by matching its path. Only then are
 * clicks wired to edit the attachment through the operations given by setReportOperations. The
 * child views are looked up in onFinishInflate, so this view must come from a layout that has
 * those ids.
 */
package com.applause.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.cynovia.sitibv.motorist.R;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.model.ImageAttachmentModel;
import com.applause.android.ui.operations.EditAttachmentOperations;
import com.applause.android.ui.util.LocalAsyncImageLoader;

/**
 * Reusable component for displaying small screenshot (usually in the list view/horizontal list view)
 */
public class ScreenshotElementView extends LinearLayout implements View.OnClickListener {

  EditAttachmentOperations operations;
  
  ImageAttachmentModel attachment;
  
  View screenshotContainer, screenshotLoader;
  
  ImageView screenshotSmall, screenshotOverlay, videoPlayButton;
  
  /**
   * The returned path is matched against the screenshot path first, then the overlay path. A path
   * matching neither leaves both images unchanged but still hides the loader and enables clicks.
   */
  LocalAsyncImageLoader.LoadNotify loadNotify = new LocalAsyncImageLoader.LoadNotify() {
    @Override
    public void onImageLoaded(Bitmap bitmap, String imagePath) {
      screenshotLoader.setVisibility(View.GONE);
      if (attachment.getScreenshotPath().equals(imagePath)) {
        screenshotSmall.setImageBitmap(bitmap);
      } else if (imagePath.equals(attachment.getOverlayPath())) {
        screenshotOverlay.setImageBitmap(bitmap);
      }
      screenshotContainer.setOnClickListener(ScreenshotElementView.this);
      videoPlayButton.setOnClickListener(ScreenshotElementView.this);
      // The play button shows only for VIDEO attachments; other types hide it with GONE.
      videoPlayButton.setVisibility(attachment.getType() == ImageAttachmentModel.Type.VIDEO ? View.VISIBLE : View.GONE);
    }
  };
  
  public ScreenshotElementView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  private void loadImages() {
    LocalAsyncImageLoader imageLoader = DaggerInjector.get().getLocalAsyncImageLoader();
    // Videos get one thumbnail load from the screenshot path and no overlay. Images get a scaled
    // load for each image view the layout actually contains.
    if (attachment.getType() == ImageAttachmentModel.Type.VIDEO) {
      imageLoader.loadThumbnail(attachment.getScreenshotPath(), loadNotify);
    } else {
      if (screenshotSmall != null) {
        imageLoader.loadScaled(attachment.getScreenshotPath(), loadNotify);
      }
      if (screenshotOverlay != null) {
        imageLoader.loadScaled(attachment.getOverlayPath(), loadNotify);
      }
    }
  }
  
  @Override
  protected void onDetachedFromWindow() {
    // Clearing the field affects only later loadImages calls; loads already requested keep the
    // listener they were given.
    loadNotify = null;
    super.onDetachedFromWindow();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    screenshotSmall = (ImageView) findViewById(R.id.applause_screenshot_small);
    screenshotOverlay = (ImageView) findViewById(R.id.applause_screenshot_overlay);
    screenshotContainer = findViewById(R.id.applause_screenshot_container);
    screenshotLoader = findViewById(R.id.applause_screenshot_loader);
    videoPlayButton = ((ImageView) findViewById(R.id.applause_video_play_button));
    videoPlayButton.setImageLevel(1000);
  }
  
  /** 
   * When attachment would be set view will load small screenshot using AsyncImageLoader
   * and when ready there is a display. 
   **/
  public void setAttachment(ImageAttachmentModel attachment) {
    // This must follow onFinishInflate, since loading checks the image views found there. Each
    // call starts fresh loads for the new attachment.
    this.attachment = attachment;
    loadImages();
  }

  @Override
  public void onClick(View v) {
    // setReportOperations must have been called first. Clicks are only wired after an image has
    // loaded.
    operations.edit(attachment);
  }
  
  public void setReportOperations(EditAttachmentOperations operations) {
    this.operations = operations;
  }

}
