/*
 * Forwards each clicked link URL, with the activity and screen given at construction, to
 * LegalTermsHelper.openLegalTerms; title is always null, so the configured title and text are
 * shown.
 */
package com.cynovia.common.util;

import android.app.Activity;

import com.cynovia.common.util.googleanalitics.GAScreen;

final class LegalLinkHandler implements ClickableLinkUtils.LinkClickListener {

    final String title;
    final GAScreen screen;
    final Activity activity;

    LegalLinkHandler(Activity activity, GAScreen screen) {
        this.activity = activity;
        this.title = null;
        this.screen = screen;
    }

    @Override
    public void onLinkClick(String link) {
        LegalTermsHelper.openLegalTerms(activity, link, title, screen);
    }

}
