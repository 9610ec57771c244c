/*
 * Shows a settings screen whose rows are built at runtime. The presenter is created with the
 * requested setting set and calls back into addHeader, addOption and addSubmenu to fill one
 * container. Switch and row ids then send user input back to the presenter, or to the distance and
 * volume settings. Each resume empties the container and repopulates it while SSO is on; when SSO
 * is off the screen closes, opening SettingsActivity first if the set is "General". Every launch
 * here uses request code 1, and results are passed to the presenter.
 */
package com.telnono.motoristphoenix.ui.sso.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.debug.MotoristInfoActivity;
import com.telnono.motoristphoenix.ui.settings.SettingsActivity;
import com.cynovia.common.Environment;
import com.cynovia.common.business.NotificationsBusiness;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import config.EnvironmentHolder;
import loyalty.lion2.LoginState;
import app.sso.ui.SolsaLinPresenter;
import state.SettingsState;

public class SolsaLinActivity extends BaseActionBarActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final int DEFAULT_FLAG = 0;

    private SolsaLinPresenter presenter;
    /**
     * Read once from the SETTING_SET extra. resumeActivity and finish call equals on it, so every
     * intent that opens this screen must carry that extra.
     */
    private String settingSet;

    /**
     * Opens the "General" set with a DEEPLINK_SET_EXTRA of "Country". onCreateInternal then stacks
     * a second copy for "Country" on top, so going back from it lands on General.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SolsaLinActivity.class);
        intent.putExtra("SETTING_SET", "General");
        intent.putExtra("DEEPLINK_SET_EXTRA", "Country");
        // Request code 1 is shared by start and by the deep-link relaunch; onActivityResult passes
        // it on to the presenter.
        activity.startActivityForResult(intent, 1);
    }

    /** Opens the given setting set, e.g. "Payments". */
    public static void start(Activity activity, String settingSet) {
        start(activity, settingSet, false);
    }

    /** As start(activity, settingSet); clearTop goes back to a copy already open instead of stacking one. */
    public static void start(Activity activity, String settingSet, boolean clearTop) {
        Intent intent = new Intent(activity, SolsaLinActivity.class);
        intent.putExtra("SETTING_SET", settingSet);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sso_settings;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Must be read before the presenter is built, because the presenter takes it.
        settingSet = getIntent().getStringExtra("SETTING_SET");
        presenter = new SolsaLinPresenter(this, settingSet);
        // In any environment group other than PROD, tapping the subtitle opens
        // MotoristInfoActivity.
        if(!EnvironmentHolder.environment.getGroup().equals(Environment.EnvironmentGroup.PROD)) {
            subTitleView.setOnClickListener(v -> startActivity(new Intent(this, MotoristInfoActivity.class)));
        }
        // The extra is removed from this activity's intent after the child copy is started, so
        // later reads of getIntent no longer see a pending deep link.
        if (getIntent().hasExtra("DEEPLINK_SET_EXTRA")) {
            String deeplinkExtra = getIntent().getStringExtra("DEEPLINK_SET_EXTRA");
            Intent intent = new Intent(this, SolsaLinActivity.class);
            intent.putExtra("SETTING_SET", deeplinkExtra);
            startActivityForResult(intent, 1);
            getIntent().removeExtra("DEEPLINK_SET_EXTRA");
        }
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // Checked on every resume, not only at creation. The container is emptied before the
        // presenter adds rows again, so repeated resumes do not duplicate rows.
        if (SsoBusiness.getInstance().isSsoEnabled()) {
            ViewGroup optionsContainer = findViewById(R.id.sso_settings_container);
            optionsContainer.removeAllViews();
            presenter.populateSettings();
        } else {
            // Only the General set falls back to SettingsActivity; any other set just closes.
            if (settingSet.equals("General")) {
                startActivity(new Intent(this, SettingsActivity.class));
            }
            finish();
        }
    }

    @Override
    public void finish() {
        // Runs on every close, including the closes from resumeActivity when SSO is off, and
        // before super.finish.
        presenter.refreshAfterCountryChange();
        super.finish();
        // Child sets slide out; General keeps the default transition. overridePendingTransition
        // only takes effect when called after finish.
        if (!settingSet.equals("General")) {
            overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_left);
        }
    }

    public void setCloseIcon() {
        backButton.setImageResource(R.drawable.close_tapbar);
    }

    public void addHeader(String headerName) {
        ViewGroup optionsContainer = findViewById(R.id.sso_settings_container);
        // Inflated with a null parent, so the layout root's layout attributes are ignored and
        // addView applies default params. Rows appear in the order the presenter adds them.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_sso_settings_header, null, false);
        TextView headerText = headerView.findViewById(R.id.text);
        headerText.setText(headerName);
        optionsContainer.addView(headerView);
    }

    /**
     * contentId becomes the switch's view id, which onCheckedChanged switches on; enabled sets the
     * starting state.
     */
    public void addOption(String optionsName, int contentId, boolean enabled) {
        ViewGroup optionsContainer = findViewById(R.id.sso_settings_container);
        View optionView = LayoutInflater.from(this).inflate(R.layout.layout_sso_settings_option, null, false);
        TextView title = optionView.findViewById(R.id.text);
        SwitchCompat optionSwitch = optionView.findViewById(R.id.switch1);
        title.setText(optionsName);
        optionSwitch.setId(contentId);
        // The state is set before the listener is attached, so the starting value does not fire
        // onCheckedChanged.
        optionSwitch.setChecked(enabled);
        optionSwitch.setOnCheckedChangeListener(this);
        optionsContainer.addView(optionView);
    }

    /**
     * buttonId becomes the row's view id, which onClick switches on. With enableClick false, only
     * the text's background drawable is removed; the row still gets this activity as its click
     * listener.
     */
    public void addSubmenu(int buttonId, String optionsName, boolean enableClick) {
        ViewGroup optionsContainer = findViewById(R.id.sso_settings_container);
        View buttonView = LayoutInflater.from(this).inflate(R.layout.layout_sso_settings_submenu, null, false);
        TextView buttonText = buttonView.findViewById(R.id.text);
        buttonText.setText(optionsName);
        if (!enableClick) {
            buttonView.findViewById(R.id.text).setBackground(null);
        }
        buttonView.setId(buttonId);
        buttonView.setOnClickListener(this);
        optionsContainer.addView(buttonView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case 7:
                //Only if value is changed by the user
                if (buttonView.isPressed()) {
                    presenter.confirmNotificationsToggle(isChecked);
                }
                break;
            case 14:
                // Ids 14 and 18 forward every change without the isPressed check used for id 7.
                presenter.setEReceiptEnabled(isChecked);
                break;
            case 18:
                presenter.setPersonalisedOffers(isChecked);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 1:
                presenter.openMarket();
                break;
            case 2:
            case 3: {
                // 3 selects miles, 2 kilometers
                int id = view.getId();
                // Worked example: id 3 sends "miles", stores IMPERIAL and sets the profile to
                // "miles"; id 2 sends "km", stores METRIC and sets "kilometers".
                GAEvent.SettingsSettingsUpdateDistanceDistance.send(id == 3 ? "miles" : "km");
                NotificationsBusiness.setDistanceSetting(id == 3 ? EnvironmentHolder.IMPERIAL : EnvironmentHolder.METRIC);
                // Set on every tap, even when the same unit is picked again.
                SettingsState.unitsChanged = true;
                // The local setting is written whether or not the user is logged in; the account
                // profile is changed only when logged in.
                if (LoginState.isLoggedIn()) {
                    SsoBusiness.getInstance().getAccount().getProfile().setMetric(id != 3 ? "kilometers" : "miles");
                }
                break;
            }
            case 4:
            case 5: {
                // 4 selects liters, 5 gallons
                int id = view.getId();
                // Id 4 gives "liters", METRIC, "liters"; id 5 gives "galons", IMPERIAL, "gallons".
                // The three different tests (id == 4, id == 5, id != 4) agree only because just 4
                // and 5 reach this branch.
                GAEvent.SettingsSettingsUpdateVolumeVolume.send(id == 4 ? "liters" : "galons");
                NotificationsBusiness.setVolumeSetting(id == 5 ? EnvironmentHolder.IMPERIAL : EnvironmentHolder.METRIC);
                SettingsState.unitsChanged = true;
                if (LoginState.isLoggedIn()) {
                    SsoBusiness.getInstance().getAccount().getProfile().setCapacity(id != 4 ? "gallons" : "liters");
                }
                break;
            }
            case 11:
                presenter.openMoreApps();
                break;
            case 12:
                presenter.openTermsAndConditions();
                break;
            case 13:
                presenter.openPrivacyPolicy();
                break;
            case 15:
            case 16:
            case 17:
                // No action for these entries
                break;
        }
    }

}
