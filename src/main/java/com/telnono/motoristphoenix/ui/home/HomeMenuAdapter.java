/*
 * Feeds the home menu's RecyclerView from its own list of HomeMenuEntry rows, each showing a
 * title, an icon and an optional numeric badge. setItems replaces the whole list and redraws every
 * row. Each created row gets a MenuItemClickListener, which reads the list and the listener
 * through the static accessors at click time. Row ids come from each entry's item id, so rows are
 * tracked across updates.
 */
package com.telnono.motoristphoenix.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import app.dashboard2.HomeMenuEntry;

public final class HomeMenuAdapter extends RecyclerView.Adapter {
  private MenuItemListener listener;
  private ArrayList items;

  public HomeMenuAdapter(MenuItemListener menuItemListener) {
    items = new ArrayList();
    listener = menuItemListener;
    // Stable ids require each entry's getItemId to be unique within the list.
    setHasStableIds(true);
  }


  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder layoutHolder, int position) {
    HomeMenuAdapter.MenuViewHolder menuViewHolder = (HomeMenuAdapter.MenuViewHolder) layoutHolder;
    HomeMenuEntry menuItem = (HomeMenuEntry) items.get(position);
    menuViewHolder.bind(menuItem);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_home_menu, parent, false);
    HomeMenuAdapter.MenuViewHolder holder = new HomeMenuAdapter.MenuViewHolder(itemView);
    // The listener is attached once per created view and looks up its position only when clicked,
    // so recycled rows still dispatch their current entry.
    itemView.setOnClickListener(new MenuItemClickListener(this, holder));
    return holder;
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  /**
   * The entries are copied into the adapter's own list, so later changes to the caller's list do
   * not reach the adapter until setItems is called again.
   */
  public final void setItems(List<HomeMenuEntry> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  /**
   * These accessors give MenuItemClickListener access to the private list and listener.
   */
  static ArrayList getItems(HomeMenuAdapter adapter) {
    return adapter.items;
  }

  static MenuItemListener getListener(HomeMenuAdapter adapter) {
    return adapter.listener;
  }

  @Override
  public final long getItemId(int position) {
    return ((HomeMenuEntry) items.get(position)).getItemId();
  }

  static final class MenuViewHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private TextView badgeView;
    private ImageView iconView;

    MenuViewHolder(View itemView) {
      super(itemView);
      titleView = (TextView) itemView.findViewById(R.id.row_home_menu_title);
      badgeView = (TextView) itemView.findViewById(R.id.row_home_menu_badge);
      iconView = (ImageView) itemView.findViewById(R.id.row_home_menu_icon);
    }

    final void bind(HomeMenuEntry item) {
      titleView.setText(item.getTitle());

      // The badge shows the entry's position only when it is positive, so 3 shows "3", while 0 or
      // less hides the badge with GONE and frees its space.
      if (item.getPosition() > 0) {
        badgeView.setText(Integer.toString(item.getPosition()));
        badgeView.setVisibility(View.VISIBLE);

      } else {
        badgeView.setVisibility(View.GONE);
      }

      iconView.setImageResource(item.getIconResId());

    }
  }

  /**
   * It declares no methods; the click listener casts it to HomeMenuFragment, so the object passed
   * in must be one.
   */
  public interface MenuItemListener {
  }
}
