/*
 * Screen for writing a problem report, held in an injected BugModel, with thumbnails kept in a
 * SmallBitmapCache. The attach-file menu item starts the add flow through
 * AddAttachmentOperationsImpl, and the picker's results return through onActivityResult.
 * sendReport stores a clone in the session. Both back and a successful send call clearReport,
 * which empties the cache and the model.
 */
package com.applause.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.model.BugModel;
import com.applause.android.ui.operations.AddAttachmentOperationsImpl;
import com.applause.android.ui.util.SmallBitmapCache;

import javax.inject.Inject;

/** Activity for composing (sending) a new problem */
public class ProblemActivity extends ReportActivity {

  public static final String TAG = "ProblemActivity";
  
  @Inject SmallBitmapCache bitmapCache;
  @Inject BugModel bug;
  
  @Override
  void clearReport() {
    bitmapCache.evictAll();
    bug.clear();
  }

  @Override
  void modifyOptionsMenu(Menu menu) {
    super.modifyOptionsMenu(menu);
    MenuItem menuItem = menu.findItem(R.id.applause_attach_file);
    // Once bug.isBelowLimit() is false, the attach item is removed, so no more attachments can be
    // added from the menu.
    if (menuItem != null && !bug.isBelowLimit()) {
      menu.removeItem(menuItem.getItemId());
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // getOperations builds a new object here, so processResult cannot use any state set on the
    // instance that handled onAddButtonClicked; it works from the request code, result code and
    // intent alone.
    getOperations().processResult(requestCode, resultCode, data);  
  }

  @Override
  public void onBackPressed() {
    clearReport();
    super.onBackPressed();  
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without a ready injector the activity finishes before injection, leaving bitmapCache and bug
    // null.
    if (!DaggerInjector.isReady()) {
      finish();
      return;
    }
    DaggerInjector.get().inject(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.applause_attach_file) {
      getOperations().onAddButtonClicked();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  void sendReport() {
    // A null, empty or whitespace-only title shows a toast and keeps the screen open; only a title
    // with visible text is sent.
    if (TextUtils.isEmpty(bug.getTitle()) || bug.getTitle().trim().length() == 0) {
      Toast.makeText(this, R.string.applause_problem_toast_no_message, Toast.LENGTH_LONG).show();
    } else {
      // The report is cloned before clearReport, so the stored report keeps its content.
      DaggerInjector.get().getSession().put((BugModel) bug.clone());
      clearReport();
      finish();
    }
  }
  
  public static void start(Context context) {
    startActivity(context, ActivityWrapper.getProblemActivityClass(context));
  }
  
  @Override    
  int getLayoutId() {
    return R.layout.applause_problem_new;
  }

  @Override
  int getMenuId() {
    return R.menu.applause_problem_menu;
  }

  /** Programmatically creates real implementation of AddAttachmentOperation */
  AddAttachmentOperationsImpl getOperations() {
    // Each call builds a new instance bound to this activity.
    return new AddAttachmentOperationsImpl(this);
  }
  
  @Override
  int getThemeId() {
    return R.style.applause_problem_theme;
  }

  @Override
  int getTitleId() {
    return R.string.applause_problem_header_title;
  }
}
