/*
 * Builds the end of the SolsaLinActivity settings list from a RobbinsFlagState. Every path adds
 * the About submenu. The offers header and its checkbox option are added only when the flag is set
 * or the market is NL. A failure behaves like the unset, non-NL case.
 */
package app.sso.ui;

import callback.SimpleCallback;
import com.telnono.motoristphoenix.ui.sso.view.SolsaLinActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.robbins.RobbinsFlagState;
import config.AppConfig;
import error.ServiceError;
import solsalin.SolsaLinViews;

final class SettingsFlagCallback extends SimpleCallback<RobbinsFlagState> {
    final SolsaLinPresenter owner;

    @Override
    public final void onResult(RobbinsFlagState state) {
        // 0 (visible) once the flag has been set, 8 (gone) otherwise
        int offersVisibility = state != RobbinsFlagState.NOT_SET ? 0 : 8;
        SolsaLinPresenter owner = this.owner;
        // Example: NOT_SET in a non-NL market gives About with true and no offers. NOT_SET in NL,
        // or any set state, gives About with false followed by the offers option. The country code
        // is compared ignoring case.
        if (offersVisibility != 0 && !"NL".equalsIgnoreCase(AppConfig.currentMarket.getCountryCode())) {
            SolsaLinActivity activity = SolsaLinPresenter.getActivity(owner);
            String linkAbout = T.settings.linkAbout;
            SolsaLinViews.addSubmenu(activity, linkAbout, "About", true);
        } else {
            SolsaLinActivity activity = SolsaLinPresenter.getActivity(owner);
            String linkAbout = T.settings.linkAbout;
            SolsaLinViews.addSubmenu(activity, linkAbout, "About", false);
            SolsaLinPresenter.getActivity(owner).addHeader(T.settings.titleOffers);
            // The option is checked only when the state is ACCEPTED; any other state shows it
            // unchecked.
            SolsaLinPresenter.getActivity(owner)
                    .addOption(T.settings.checkPersonalisedOffers, 18,
                    state.equals(RobbinsFlagState.ACCEPTED));
        }
    }

    @Override
    public final void onFailure(ServiceError error) {
        SolsaLinActivity activity = SolsaLinPresenter.getActivity(owner);
        String linkAbout = T.settings.linkAbout;
        SolsaLinViews.addSubmenu(activity, linkAbout, "About", true);
    }

    SettingsFlagCallback(SolsaLinPresenter to) {
        this.owner = to;
    }
}
