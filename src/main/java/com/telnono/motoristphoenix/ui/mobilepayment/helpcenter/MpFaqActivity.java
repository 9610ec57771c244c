package com.telnono.motoristphoenix.ui.mobilepayment.helpcenter;

import android.content.Intent;
import android.os.Bundle;

import com.telnono.motoristphoenix.ui.mobilepayment.common.ActivitySubscription;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.AbstractFaqQuestion;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.AbstractFaqActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Faq screen implementation for MP.
 */
public class MpFaqActivity extends AbstractFaqActivity {

    // 1: payments, 2: general, 3: rewards, 4: support
    private int faqType;

    /**
     * Opens the FAQ for the given type, using request code 201. The type travels in the
     * "faqTypeExtra" extra, which create() reads back.
     */
    public static void startFaq(BaseActivity activity, int faqType) {
        Intent intent = new Intent(activity, MpFaqActivity.class);
        intent.putExtra("faqTypeExtra", faqType);
        activity.startActivityForResult(intent, 201);
    }

    public MpFaqActivity() {
        super();
        this.addSubscription(new ActivitySubscription(this));
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        // This must be read before super.onCreateInternal(), because the base class may ask for the title
        // and questions while it builds the screen. A missing extra falls back to 1, the payments
        // FAQ.
        faqType = getIntent().getIntExtra("faqTypeExtra", 1);
        super.onCreateInternal(savedInstanceState);
        // With no mobile payment user the screen closes at once, but only after the base setup has
        // finished.
        if (MobilePaymentSession.getInstance().getUser() == null) finish();
    }

    @Override
    protected final String getScreenTitle() {
        // Any type outside 1 to 4, or a type whose config is missing, gets the payments title, the
        // same as type 1.
        switch (faqType) {
            case 1:
                return T.paymentsFaq.topTitle;
            case 2:
                return AppConfig.generalFaq != null ? AppConfig.generalFaq.getTitle() : T.paymentsFaq.topTitle;
            case 3:
                return AppConfig.rewardsFaq != null ? AppConfig.rewardsFaq.getTitle() : T.paymentsFaq.topTitle;
            case 4:
                return AppConfig.supportFaq != null ? AppConfig.supportFaq.getTitle() : T.paymentsFaq.topTitle;
            default:
                return T.paymentsFaq.topTitle;
        }
    }

    @Override
    protected final String getSubtitle() {
        return T.paymentsFaq.topSubtitle;
    }

    @Override
    protected final List<AbstractFaqQuestion> getFaqQuestions() {
        // If a toggle is null or the type is unknown, the loop breaks out and an empty list is
        // returned, never null.
        switch (faqType) {
            case 1:
                if (AppConfig.paymentsFaq != null) return AppConfig.paymentsFaq.getQuestions();
                break;
            case 2:
                if (AppConfig.generalFaq != null) return AppConfig.generalFaq.getQuestions();
                break;
            case 3:
                if (AppConfig.rewardsFaq != null) return AppConfig.rewardsFaq.getQuestions();
                break;
            case 4:
                if (AppConfig.supportFaq != null) return AppConfig.supportFaq.getQuestions();
                break;
            default:
                break;
        }
        return new ArrayList<>();
    }
}
