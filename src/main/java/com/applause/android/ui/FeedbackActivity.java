/*
 * Lets the user compose a feedback message with a rating and an optional screenshot, kept as a
 * draft in an injected FeedbackModel. onCreate injects dependencies and reads intent extras that
 * may start a screenshot capture; the result comes back through screenShotTaken and replaces any
 * attachments. sendReport validates the draft, stores a clone in the session and clears the draft,
 * and pressing back also clears it.
 */
package com.applause.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.logic.ScreenShotCallback;
import com.applause.android.model.FeedbackModel;
import com.applause.android.model.ImageAttachmentModel;

import javax.inject.Inject;

/**
 * Activity for composing (sending) a new feedback
 */
public class FeedbackActivity extends ReportActivity implements FeedbackAttachScreenshotFragment.Toggle, ScreenShotCallback {

  public static final String TAG = "FeedbackActivity";
  View previewFragment;
  /**
   * Set in onCreate only when DaggerInjector is ready; otherwise the activity finishes and this
   * stays null.
   */
  @Inject FeedbackModel feedback;
  View attachScreenshotToggleFragment;
  
  @Override
  public void onBackPressed() {
    feedback.clear();
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without a ready injector the activity finishes at once, skipping injection and view lookup,
    // so feedback and both view fields stay null.
    if (!DaggerInjector.isReady()) {
      finish();
      return;
    }
    DaggerInjector.get().inject(this);
    previewFragment = findViewById(R.id.applause_feedback_preview_fragment);
    attachScreenshotToggleFragment = findViewById(R.id.applause_feedback_attach_screenshot_fragment);
    Bundle extras = getIntent().getExtras();
    extras = extras != null ? extras : new Bundle();
    // The other extras are read only when CONTEXTUAL_FEEDBACK is present. SCREENSHOT defaults to
    // true, so a contextual start without that key takes a screenshot, which reports back via
    // screenShotTaken. With SCREENSHOT false, the preview and its toggle are hidden instead.
    if (extras.containsKey("CONTEXTUAL_FEEDBACK")) {
      if (extras.getBoolean("SCREENSHOT", true)) {
        DaggerInjector.get().getScreenshotHelper().takeScreenshotImpl(this);
      } else {
        showPreview(false);
        attachScreenshotToggleFragment.setVisibility(View.GONE);
      }
      if (extras.containsKey("TITLE")) {
        setTitle(extras.getString("TITLE"));
      }
      if (extras.containsKey("TAGS")) {
        feedback.addTags(extras.getStringArray("TAGS"));
      }
    }
  }

  @Override
  public void screenShotTaken(String filepath) {
    ImageAttachmentModel model = new ImageAttachmentModel(filepath);
    // Clearing first leaves the feedback holding only this newest screenshot.
    feedback.clearAttachments();
    feedback.addAttachment(model);
  }

  @Override
  void sendReport() {
    // Checks run in order: a message that is blank after trimming, then a rating of 0. Either one
    // shows a toast and keeps the activity open; the report is sent only when both pass.
    if (TextUtils.isEmpty(feedback.getFeedback().trim())) {
      Toast.makeText(this, R.string.applause_feedback_toast_no_message, Toast.LENGTH_LONG).show();
    } else if (feedback.getRating() == 0) {
      Toast.makeText(this, R.string.applause_feedback_toast_no_rating, Toast.LENGTH_LONG).show();
    } else {
      // The attachment is included exactly when the preview view is visible, which showPreview
      // controls.
      feedback.setIncludeAttachment(previewFragment.getVisibility() == View.VISIBLE);
      // A clone goes into the session so that clearing the draft on the next line does not empty
      // the stored report.
      DaggerInjector.get().getSession().put((FeedbackModel) feedback.clone());
      feedback.clear();
      finish();
    }
  }
  
  public static void start(Context context) {
    startActivity(context, ActivityWrapper.getFeedbackActivityClass(context));
  }
  
  public static void startWithExtras(Context context, Bundle extras) {
    startActivity(context, ActivityWrapper.getFeedbackActivityClass(context), extras);
  }
  
  @Override
  void clearReport() {
    feedback.clear();
  }

  @Override
  int getLayoutId() {
    return R.layout.applause_feedback;
  }

  @Override
  int getMenuId() {
    return R.menu.applause_feedback_menu;
  }

  @Override
  int getThemeId() {
    return R.style.applause_feedback_theme;
  }

  @Override
  int getTitleId() {
    return R.string.applause_feedback_header_title;
  }
  
  @Override
  public void showPreview(boolean isChecked) {
    // sendReport reads this visibility to decide whether the attachment is included.
    previewFragment.setVisibility(isChecked ? View.VISIBLE : View.GONE);
  } 
}
