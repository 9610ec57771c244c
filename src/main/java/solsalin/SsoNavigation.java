/*
 * Shared SSO helpers used from several screens. They close a screen when the Drive service is not
 * active, choose the avatar source, route to My Garage or the profile, and show the unknown-error
 * dialog. The only state is the static errorDialog, which blocks a new dialog while one with the
 * SSO error tag is recorded.
 */
package solsalin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.migaragecvp.melveto.LubricantsMelveToVehicleListActivity;
import com.telnono.motoristphoenix.ui.soldania.personaldetails.MotoristPersonalDetailsActivity;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.CommonDialogFragment;
import com.cynovia.common.util.DialogUtils;
import config.AppConfig;
import ui.support.ActivityCallbacksAdapter;
import loyalty.lion2.LoginState;
import util.StringUtils;

public final class SsoNavigation
{
    /**
     * Last dialog shown by showUnknownErrorDialog; it is reset to null when that dialog is hidden,
     * so a later error can show again.
     */
    public static CommonDialogFragment errorDialog;

    public static void finishIfDriveInactive(final Activity _activity)
    {
        // Only finishes when SSO is enabled; with SSO off the screen stays open whatever the Drive
        // state.
        if (SsoBusiness.isSsoEnabled() && !SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Drive).isActivatedInSso())
        {
            _activity.finish();
        }
    }

    /**
     * Sources in order. A signed-in SSO user gets the profile avatar URL, or the configured
     * default when it is empty. Otherwise the local account's picture file comes first, then its
     * avatar URL passed through ErrorMapper.avatarUrl, then the default. A local account with both
     * a picture and an avatar URL shows the picture.
     */
    public static void loadAvatar(final PhoenixImageView _phoenixImageView, final int _size)
    {
        if (LoginState.isLoggedIn())
        {
            if (!StringUtils.isEmpty(SsoBusiness.getInstance().getAccount().getProfile().getAvatarUrl()))
            {
                _phoenixImageView.setImageUrl(SsoBusiness.getInstance().getAccount().getProfile().getAvatarUrl(), _size, _size);
            }
            else
            {
                _phoenixImageView.setImageUrl(AppConfig.getConfig().getDefaultProfileAvatar(), _size, _size);
            }
        }
        else if (AppConfig.getAccount() != null && !StringUtils.isEmpty(AppConfig.getAccount().getLocalPicture()))
        {
            _phoenixImageView.setImageURI(null);
            _phoenixImageView.setImageURI(Uri.parse(AppConfig.getAccount().getLocalPicture()));
        }
        else if (AppConfig.getAccount() != null && !StringUtils.isEmpty(AppConfig.getAccount().getAvatarUrl()))
        {
            _phoenixImageView.setImageUrl(
                    mapper.ErrorMapper.avatarUrl(AppConfig.getAccount().getAvatarUrl()), _size, _size);
        }
        else
        {
            _phoenixImageView.setImageUrl(AppConfig.getConfig().getDefaultProfileAvatar(), _size, _size);
        }
    }

    public static void openMyGarage(BaseActivity activity)
    {
        ISsoService myGarageService = SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.MyGarage);
        // Three outcomes: when isEnabledInDynamo is false nothing happens; when enabled and
        // activated the vehicle list opens; when enabled but not activated the service's access
        // flow starts instead.
        if (myGarageService.isEnabledInDynamo())
        {
            if (myGarageService.isActivatedInSso())
            {
                LubricantsMelveToVehicleListActivity.launch(activity, false, false);
            }
            else
            {
                myGarageService.startServiceAccess(activity);
            }
        }
    }

    public static void openProfile(final Activity _activity)
    {
        if (LoginState.isLoggedIn())
        {
            SsoHtmlWidgetActivity.start(_activity, SsoHtmlWidgetFlow.PROFILE);
        }
        else
        {
            // Users who are not signed in get the local personal-details screen; request code 654
            // lets the caller's onActivityResult recognise the return.
            _activity.startActivityForResult(
                    new Intent(_activity, MotoristPersonalDetailsActivity.class),
                    654);
        }
    }

    public static void showUnknownErrorDialog(final Activity _activity, final boolean _finishOnHide)
    {
        // && binds tighter than ||, so a dialog shows when none is recorded or when the recorded
        // one has a different non-null tag; while the SSO error dialog is recorded, repeat calls
        // show nothing.
        if (errorDialog == null || errorDialog.getTag() != null
                && !errorDialog.getTag().equals("SSO_DIALOG_ERROR_TAG"))
        {
            errorDialog = DialogUtils.showDialog(_activity,
                    new GenericDialogParam(T.generalAlerts.titleAlertUnknownError,
                            T.generalAlerts.textAlertUnknownError,
                            T.generalAlerts.buttonOk, null, Boolean.FALSE),
                    "SSO_DIALOG_ERROR_TAG",
                    new ActivityCallbacksAdapter()
                    {
                        @Override
                        public final void onHide()
                        {
                            // Clearing errorDialog on hide is what lets the next call show a new
                            // dialog; without it, later errors would be skipped.
                            if (_finishOnHide)
                            {
                                _activity.finish();
                            }
                            errorDialog = null;
                        }
                    });
        }
    }
}
