package com.applause.android.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.model.ImageAttachmentModel;
import com.applause.android.ui.operations.AddAttachmentOperations;
import com.applause.android.ui.operations.EditAttachmentOperations;

import java.util.List;

/**
 * Adapter for creating ScreenshotElementViews
 */
@SuppressLint("ViewHolder")
public class ScreenshotsAdapter implements View.OnClickListener {

  boolean showAddButton;
  
  List<ImageAttachmentModel> items;
  
  private EditAttachmentOperations editAttachmentOperations;
  
  AddAttachmentOperations operations;
  
  LayoutInflater inflater;
  
  /**
   * Create instance of ScreenshotAdapter
   * @param showAddButton If this flag is set to true there will be +ADD button in the begining of the list
   * @param editAttachmentOperations When user push on one of ScreenshotElementView this is to edit them
   * @param operations When user push on + it will use those operations to add new screenshot
   */
  public ScreenshotsAdapter(EditAttachmentOperations editAttachmentOperations, AddAttachmentOperations operations, List<ImageAttachmentModel> items, boolean showAddButton) {
    this.editAttachmentOperations = editAttachmentOperations;
    this.operations = operations;
    this.items = items;
    this.showAddButton = showAddButton;
    this.inflater = DaggerInjector.get().getLayoutInflater();
  }
  
  public View getView(int position, ViewGroup parent) {
    // With the add button shown, position 0 is the add tile and item i sits at position i+1; for
    // example, position 3 shows items.get(2).
    if (showAddButton() && (position == 0) ) {
      View addScreenshot = inflater.inflate(R.layout.applause_problem_add_screenshot, parent, false);
      addScreenshot.setOnClickListener(this);
      return addScreenshot;
    }
    
    ScreenshotElementView screenshotElementView;
    if (showAddButton()) {
      position = position - 1;
    }
    
    // A new view is inflated on every call; nothing is recycled.
    screenshotElementView = (ScreenshotElementView) inflater.inflate(R.layout.applause_screenshot_element, parent, false);
    screenshotElementView.setAttachment(items.get(position));
    screenshotElementView.setReportOperations(editAttachmentOperations);
    return screenshotElementView;
  }

  public int getCount() {
    // For example, 2 items plus the add button gives a count of 3.
    return items.size() + (showAddButton() ? 1 : 0);
  }

  @Override
  public void onClick(View v) {
    // The add tile is the only view that uses this adapter as its click listener.
    operations.onAddButtonClicked();
  }

  /** Do we need to show plus button to add a new screenshot */
  boolean showAddButton() {
    return showAddButton;
  }
  
}
