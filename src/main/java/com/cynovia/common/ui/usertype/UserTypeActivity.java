/*
 * Shows the motorist type picker outside the SSO screen variant, with a UserTypePresenter holding
 * the chosen types and doing the loading and submitting. It sets its own layout and title views,
 * takes the account from the SsoBusiness singleton, and handles the same presenter callbacks as
 * SsoUserTypeActivity. onError differs: the "shell_drive" extra picks between continuing the SSO
 * flow and opening the lubricants vehicle list. Item taps and the continue button are passed to
 * the presenter, and onComplete and onCancel drive the button spinner.
 */
package com.cynovia.common.ui.usertype;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.station.SsoNavigator;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.migaragecvp.melveto.LubricantsMelveToVehicleListActivity;
import com.telnono.motoristphoenix.ui.ralvetor.adapters.RecyclerDividerItemDecoration;
import com.cynovia.common.model.global.config.MotoristType;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.ui.usertype.presenter.UserTypePresenter;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import adapter.UserTypeAdapter;

import listener.SyncCallback;

import java.util.List;

public class UserTypeActivity extends BaseActivity implements SyncCallback, View.OnClickListener, UserTypeAdapter.OnTypeSelectedListener {

    private RecyclerView listView;
    private PhoenixTextViewLoading continueButton;
    private UserTypePresenter presenter;
    /**
     * Read from the "shell_drive" extra and true when the extra is missing, so only an explicit
     * false routes errors to the vehicle list.
     */
    private boolean soldaNia;

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // This activity sets its content view inside onCreateInternal, where SsoUserTypeActivity
        // supplies a layout id instead.
        setContentView(R.layout.activity_userprofiling);

        soldaNia = getIntent().getBooleanExtra("shell_drive", true);

        this.listView = (RecyclerView) findViewById(R.id.userprofiling_listview);
        this.continueButton = (PhoenixTextViewLoading) findViewById(R.id.userprofiling_continue_btn);
        MGTextView title = (MGTextView) findViewById(R.id.userprofiling_title);
        MGTextView subtitle = (MGTextView) findViewById(R.id.userprofiling_subtitle);

        title.setText(com.cynovia.common.T.userProfiling.titleUserProfiling);
        subtitle.setText(com.cynovia.common.T.userProfiling.instructionText);
        continueButton.setText(com.cynovia.common.T.userProfiling.okButton);
        continueButton.setOnClickListener(this);
        RecyclerDividerItemDecoration decoration = new RecyclerDividerItemDecoration(this);
        decoration.applySideMargin();
        listView.addItemDecoration(decoration);

        // The account comes from the shared SSO business instance, not from the intent.
        presenter = new UserTypePresenter(this, this, SsoBusiness.getInstance().getAccount());
        presenter.loadUserTypes();
    }

    @Override
    public final void onComplete() {
        continueButton.startLoadingAnimation();
    }

    @Override
    public final void onCancel() {
        continueButton.stopLoadingAnimation();
    }

    @Override
    public final void onError() {
        if (soldaNia) {
            SsoNavigator.navigateAfterSso(this, null);
        } else {
            // Used when soldaNia is false; both launch flags are passed as false.
            LubricantsMelveToVehicleListActivity.launch(this, false, false);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.userprofiling_continue_btn) {
            presenter.submitSelectedTypes();
        }
    }

    @Override
    public final void onRefresh() {
        // Same alert as the SSO variant but with no title.
        DialogUtils.showDefaultDialog(UserTypeActivity.this, new GenericDialogParam(null, com.cynovia.common.T.melvetoProfileCompletion.userTypesAlert, com.cynovia.common.T.generalAlerts.buttonOk, null, false), null);
    }

    @Override
    public final void onTypesLoaded(List<MotoristType> types) {
        // The adapter is built with false as its third argument, where the SSO screen passes true.
        listView.setAdapter(new UserTypeAdapter(types, this, false));
    }

    @Override
    public final void onTypeSelected(MotoristType selectedType, boolean selected) {
        presenter.toggleUserType(selectedType);
    }
}
