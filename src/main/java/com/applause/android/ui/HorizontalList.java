/*
 * Scrolling row that builds one child view per adapter position. init wraps all of the adapter's
 * views in a horizontal LinearLayout and adds it as the single child. setAdapter removes existing
 * children first, since a HorizontalScrollView holds one direct child.
 */
package com.applause.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynovia.sitibv.motorist.R;

/**
 * Horizontal list view
 */
public class HorizontalList extends HorizontalScrollView {

  public HorizontalList(Context context) {
    super(context);
  }
  
  public HorizontalList(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Only in the layout editor, this shows the add-attachment drawable as a preview.
    if (isInEditMode()) {
      ImageView image = new ImageView(context);
      image.setImageResource(R.drawable.applause_add_attachment);
      addView(image);
    }
  }
  
  public void init(ScreenshotsAdapter adapter) {
    LinearLayout linearLayout = new LinearLayout(getContext());
    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    // Every view is built up front, with no recycling. When the adapter shows an add button,
    // position 0 is that button.
    for (int i = 0; i < adapter.getCount(); i++) {
      View view = adapter.getView(i, linearLayout);
      view.setClickable(true);
      linearLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
    addView(linearLayout, getLayoutParams());
  }

  public void setAdapter(ScreenshotsAdapter screenshotsAdapter) {
    removeAllViews();
    init(screenshotsAdapter);
  }
}
