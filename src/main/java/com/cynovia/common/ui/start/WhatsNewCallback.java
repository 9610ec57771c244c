/*
 * Receives whether a market is loaded and branches the welcome flow. With a market, it shows the
 * what's-new images and fetches the WhatsNew message with WhatsNewDismissCallback. Without one, it
 * loads flags, marks the language as selected, clears the WhatsNew message, shows the images and
 * prefetches fuel and amenity icons from the config.
 */
package com.cynovia.common.ui.start;

import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.business.SplashBusiness;
import com.cynovia.common.model.global.ralvetor.CmsAmenity;
import com.cynovia.common.model.global.ralvetor.CmsFuel;
import com.cynovia.common.util.ImageUtils;

import callback.DataCallback;
import util.StringUtils;
import config.AppConfig;
import error.ServiceError;

final class WhatsNewCallback extends DataCallback {

    final WelcomeActivity activity;

    WhatsNewCallback(WelcomeActivity welcome) {
        this.activity = welcome;
    }

    @Override
    public final void onFailure(ServiceError error) {
        error.getMessage();
        // Without the setting, the tutorial counts as not shown.
        onData(Boolean.FALSE);
    }

    @Override
    public final void onData(Object result) {
        // Must be a non-null Boolean. It is stored on the activity before branching.
        Boolean loaded = (Boolean) result;
        WelcomeActivity welcome = this.activity;
        welcome.marketLoaded = loaded;
        if(loaded.booleanValue()) {
            SplashBusiness.showWhatsNewImages();
            WhatsNewDismissCallback callback = new WhatsNewDismissCallback(welcome);
            OneTimeMessageBusiness.fetchMessageWithFlag(OneTimeMessageBusiness.MessageId.WhatsNew, callback, false);
        } else {
            welcome.loadRobbinsFlags();
            welcome.languageSelected = true;
            OneTimeMessageBusiness.clearMessage(OneTimeMessageBusiness.MessageId.WhatsNew);
            SplashBusiness.showWhatsNewImages();
            // Null lists are skipped, and icons with empty URLs are not prefetched.
            if(AppConfig.getConfig().getFuels() != null) {
                for (CmsFuel fuel : AppConfig.getConfig().getFuels()) {
                    if (!StringUtils.isEmpty(fuel.getIconUrl())) {
                        ImageUtils.prefetchImage(fuel.getIconUrl());
                    }
                }
            }
            if(AppConfig.getConfig().getAmenities() != null) {
                for (CmsAmenity amenity : AppConfig.getConfig().getAmenities()) {
                    if (!StringUtils.isEmpty(amenity.getIconUrl())) {
                        ImageUtils.prefetchImage(amenity.getIconUrl());
                    }
                }
            }
        }
    }
}
