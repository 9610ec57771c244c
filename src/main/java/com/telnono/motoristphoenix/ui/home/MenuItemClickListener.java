/*
 * Handles a tap on a home menu row: it resolves the row's current position, passes that entry to
 * the adapter's HomeMenuFragment, then sends a menu-click analytics event.
 */
package com.telnono.motoristphoenix.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;

import app.dashboard2.HomeMenuEntry;

final class MenuItemClickListener implements View.OnClickListener {
  final HomeMenuAdapter adapter;
  final HomeMenuAdapter.MenuViewHolder holder;

  MenuItemClickListener(HomeMenuAdapter adapter, HomeMenuAdapter.MenuViewHolder menuViewHolder) {
    this.adapter = adapter;
    this.holder = menuViewHolder;
  }

  @Override
  public final void onClick(View view) {
    // Taps that arrive while the row has no adapter position, such as during a pending layout, are
    // ignored.
    int currentPosition = holder.getAdapterPosition();
    if (currentPosition != RecyclerView.NO_POSITION) {
      HomeMenuEntry menuItem = (HomeMenuEntry) HomeMenuAdapter.getItems(adapter).get(currentPosition);
      ((HomeMenuFragment) HomeMenuAdapter.getListener(adapter)).dispatchSelection(menuItem);
      AdobeAnalyticsEvent.MenuClick.send(AdobeAnalyticsHelper.createContextDataMapWithItem(menuItem.getType(), AdobeCustomContextKey.MenuClick.actionName()));
    }
  }
}
