/*
 * Lists User entries, one applause_user row each. It reuses the recycled row when the list
 * supplies one and otherwise inflates a new one, then casts the row to UserListAdapterRow and
 * hands it its user.
 */
package com.applause.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.common.User;

import java.util.List;

public class UsersListAdapter extends ArrayAdapter<User> {

  public UsersListAdapter(Context context, List<User> users) {
    super(context, R.layout.applause_user, users);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    UserListAdapterRow row;
    if (convertView == null) {
      row = (UserListAdapterRow) LayoutInflater.from(getContext()).inflate(R.layout.applause_user, parent, false);
    } else {
      row = (UserListAdapterRow) convertView;
    }

    row.setUser(getItem(position));
    return row;
  }
}
