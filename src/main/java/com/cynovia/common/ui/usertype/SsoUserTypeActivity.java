/*
 * Lets the user pick motorist types from a list during the SSO flow, with a UserTypePresenter
 * holding the selection and doing the loading and submitting. The presenter is built with this
 * activity for both its first two arguments and the SSO account from the launching intent. It
 * reports back through onTypesLoaded to fill the list, onComplete and onCancel to start and stop
 * the button spinner, onRefresh to show a titled alert, and onError to leave through SSO
 * navigation. Taps on list items and the continue button are passed straight to the presenter.
 */
package com.cynovia.common.ui.usertype;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.station.SsoNavigator;

import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.ralvetor.adapters.RecyclerDividerItemDecoration;
import com.cynovia.common.model.global.config.MotoristType;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.ui.usertype.presenter.UserTypePresenter;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import adapter.UserTypeAdapter;

import listener.SyncCallback;

import java.util.List;

public class SsoUserTypeActivity extends BaseActionBarActivity implements SyncCallback, View.OnClickListener, UserTypeAdapter.OnTypeSelectedListener {
    private RecyclerView listView;
    private PhoenixTextViewLoading continueButton;

    private UserTypePresenter presenter;

    @Override
    public final void onRefresh() {
        // Unlike UserTypeActivity, this alert has a dialog title.
        DialogUtils.showDefaultDialog(SsoUserTypeActivity.this, new GenericDialogParam(com.cynovia.common.T.melvetoProfileCompletion.dialogTitle, com.cynovia.common.T.melvetoProfileCompletion.userTypesAlert, com.cynovia.common.T.generalAlerts.buttonOk, null, false), null);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_sso_userprofiling;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        listView = (RecyclerView) findViewById(R.id.userprofiling_listview);
        MGTextView subtitle = (MGTextView) findViewById(R.id.userprofiling_subtitle);
        continueButton = (PhoenixTextViewLoading) findViewById(R.id.userprofiling_continue_btn);

        setScreenTitles(com.cynovia.common.T.ssoDriveDriverType.getTitle(), null);

        subtitle.setText(Html.fromHtml(com.cynovia.common.T.ssoDriveDriverType.getTextDescription()));
        continueButton.setText(com.cynovia.common.T.ssoDriveDriverType.getButton());
        // The back button shows a close icon here.
        backButton.setImageResource(R.drawable.close_tapbar);

        continueButton.setOnClickListener(this);

        RecyclerDividerItemDecoration decoration = new RecyclerDividerItemDecoration(this);
        decoration.applySideMargin();
        listView.addItemDecoration(decoration);

        // The account is read from the "sso_account_key" extra, and null is passed when the intent
        // has no extras at all.
        presenter = new UserTypePresenter(this, this, (getIntent().getExtras() != null ? (SsoAccount) getIntent().getExtras().getSerializable("sso_account_key") : null));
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
    public void onClick(View view) {
        if (view.getId() == R.id.userprofiling_continue_btn) {
            presenter.submitSelectedTypes();
        }
    }

    @Override
    public final void onTypesLoaded(List<MotoristType> types) {
        // A new adapter replaces any earlier one each time types arrive; the third argument is
        // true here and false in UserTypeActivity.
        listView.setAdapter(new UserTypeAdapter(types, this, true));
    }

    @Override
    public final void onTypeSelected(MotoristType selectedType, boolean selected) {
        // The selected flag from the adapter is ignored; the presenter toggles the type itself, so
        // its state decides what gets submitted.
        presenter.toggleUserType(selectedType);
    }

    @Override
    public final void onError() {
        // Any error ends this step and continues the SSO flow with no extra argument.
        SsoNavigator.navigateAfterSso(this, null);
    }
}
