/*
 * Login dialog variant that lists the users from an identify response so the tester can pick one.
 * setIdentifyResponse stores the users and builds the adapter, and show() then attaches that
 * adapter and, if a listed user matches the configured default user, logs them in at once. Picking
 * a row or an automatic match both go through performQuickLogin, which also cancels pending avatar
 * loads. The list's scroll position is saved and restored on top of the base login state.
 */
package com.applause.android.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.common.User;
import com.applause.android.config.Configuration;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.protocol.identify.IdentifyResponse;
import com.applause.android.protocol.login.LoginResponse;
import com.applause.android.ui.UsersListAdapter;
import com.applause.android.ui.util.LocalAsyncImageLoader;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class QuickLoginDialog extends LoginDialog implements AdapterView.OnItemClickListener {

    @Inject
    Configuration configuration;

    @Inject
    LocalAsyncImageLoader imageLoader;

    ListView usersList;
    UsersListAdapter adapter;

    /**
     * Starts as an empty list and is replaced by the response's user list in setIdentifyResponse.
     */
    List<User> users = new ArrayList<User>();

    public static final String TOP = "top";
    public static final String LASTPOSITION = "lastposition";

    public QuickLoginDialog(Context context) {
        super(context, R.layout.applause_login_quick);
        // A second inject call with this subclass instance fills the configuration and imageLoader
        // fields declared here.
        DaggerInjector.get().inject(this);
	}

    /**
     * Returns the user matching the configured default user, if any.
     */
    User getDefaultUser(List<User> users) {

        // Returns null for a missing list or an empty default user.
        if (users == null) {
            return null;
        }

        if (TextUtils.isEmpty(configuration.getDefaultUser())) {
            return null;
        }

        for (User user : users) {
            if (configuration.getDefaultUser().equalsIgnoreCase(user.getEmail())) {
                return user;
            }
        }

        return null;

    }

    @Override
    public void onLoginFinished(LoginResponse status) {

        // The base class dismisses the dialog or fills the error box. Any failure also shows a
        // short bad-credentials toast, even when the error box names another status.
        super.onLoginFinished(status);

        if (status.status != LoginResponse.Status.OK) {
            Toast.makeText(getContext(), R.string.applause_login_error_BAD_CREDENTIALS, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    void performQuickLogin(User user) {
        super.performQuickLogin(user);
        // Pending image loads are cancelled after the login request starts.
        imageLoader.cancel();
    }

    @Override
    public void restoreState(Bundle savedState) {

        super.restoreState(savedState);
        // Missing keys read as 0, which restores to the top of the list.
        int top = savedState.getInt(TOP);
        int lastposition = savedState.getInt(LASTPOSITION);
        usersList.setSelectionFromTop(lastposition, top);

    }

    @Override
    public Bundle saveState() {

        Bundle savedState = super.saveState();

        // Saves the first visible row and the top offset of its view, so a restore can bring back
        // a partly scrolled row.
        savedState.putInt(LASTPOSITION, usersList.getFirstVisiblePosition());
        View v = usersList.getChildAt(0);
        // With no child views, for example an empty list, the offset is saved as 0.
        savedState.putInt(TOP, (v == null) ? 0 : v.getTop());

        return savedState;

    }

    @Override
    public void setIdentifyResponse(IdentifyResponse identifyResponse) {

        super.setIdentifyResponse(identifyResponse);

        users = identifyResponse.getUsers();
        // The adapter exists only after this call. show() attaches it, so this must run first or
        // the list gets a null adapter.
        adapter = new UsersListAdapter(getContext(), users);

    }

    @Override
    public void show() {

        super.show();

        usersList = (ListView) findViewById(R.id.applause_login_users_list);

        usersList.setAdapter(adapter);
        usersList.setOnItemClickListener(this);
        User user = getDefaultUser(users);
        // An automatic login starts right after the list is shown when the default user is among
        // the listed users.
        if (user != null) {
            performQuickLogin(user);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes the same users list that the adapter was built from, so the row and the
        // user match.
        User user = users.get(position);
        performQuickLogin(user);

    }

}
