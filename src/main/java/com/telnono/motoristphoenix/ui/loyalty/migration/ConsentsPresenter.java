/*
 * Holds the three consent flags for the migration consents screen and drives its save sequence.
 * updateConsents runs first, and only on success is addLoyaltyCard called with the stored card id;
 * that call's callback opens the completion screen. The presenter writes straight into the
 * activity's package-private switches and loader.
 */
package com.telnono.motoristphoenix.ui.loyalty.migration;

import android.app.Activity;
import android.view.View;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.SsoAccountController;

import callback.SimpleCallback;
import error.ServiceError;
import solsalin.SsoNavigation;

final class ConsentsPresenter {
    private ConsentsMigrationActivity activity = null;
    private Boolean newsletterConsent = false;
    private Boolean loyaltyConsent = false;
    private Boolean paymentsConsent = false;
    private String cardId;

    public ConsentsPresenter(ConsentsMigrationActivity activity){
        this.activity = activity;
    }

    ConsentsMigrationActivity getActivity(){
        return activity;
    }

    /**
     * Maps the two incoming flags onto the switches. Neither set turns both off. Newsletter true
     * turns both on, whatever loyalty is. Loyalty alone turns newsletter on and loyalty off, so
     * (false, true) gives newsletterConsent true and loyaltyConsent false.
     */
    public void initialize(String cardId, Boolean newsletter, Boolean loyalty){
       this.cardId = cardId;
       if(!newsletter && !loyalty){
           this.newsletterConsent = false;
           this.loyaltyConsent = false;
       } else if(newsletter){
           this.newsletterConsent = true;
           this.loyaltyConsent = true;
       } else {
           this.newsletterConsent = true;
           this.loyaltyConsent = false;
       }
       // The payments consent does not come from the extras; it is read from the current account's
       // stored consents.
       this.paymentsConsent = SsoBusiness.getInstance().getAccount().getConsents().getPaymentsOptIn();

       activity.newsletterSwitch.setChecked(newsletterConsent);
       activity.loyaltySwitch.setChecked(loyaltyConsent);
       activity.paymentsSwitch.setChecked(paymentsConsent);
    }

    public void setNewsletterConsent(Boolean value){
        this.newsletterConsent = value;
    }

    public void setLoyaltyConsent(Boolean value){
        this.loyaltyConsent = value;
    }

    public void setPaymentsConsent(Boolean value){
        this.paymentsConsent = value;
    }

    /**
     * The loader stays visible across both calls. It is hidden either by the failure branch here
     * or by ConsentsSaveCallback once addLoyaltyCard answers.
     */
    public void save(){
        activity.loader.setVisibility(View.VISIBLE);
        //Update consents
        SsoAccountController.updateConsents(new SimpleCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                //Add loyalty card
                SsoAccountController.addLoyaltyCard(new ConsentsSaveCallback(ConsentsPresenter.this), cardId);
            }

            @Override
            public void onFailure(ServiceError serviceError) {
                activity.loader.setVisibility(View.GONE);
                SsoNavigation.showUnknownErrorDialog(activity, false);
            }
        }, this.newsletterConsent, this.loyaltyConsent, this.paymentsConsent);
    }

    public void handleActivityResult(int requestCode, int resultCode){
        // ConsentsSaveCallback uses 1035 as the request code when it starts
        // CompletionMigrationActivity. Only an OK result from that screen closes this one with OK.
        if(requestCode == 1035
                && resultCode == Activity.RESULT_OK){
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    public void cancel(){
        activity.setResult(ConsentsMigrationActivity.RESULT_CANCELED);
        activity.finish();
    }

}
