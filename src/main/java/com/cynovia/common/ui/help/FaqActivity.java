/*
 * Hosts the FAQ browser as three fragments that take turns in one container: the category list,
 * one category's questions, and a single question's detail. A FaqController created in
 * onCreateInternal receives the fragments' selection callbacks and drives navigation back through
 * showQuestions. With exactly one category, the category list is skipped and Back from the
 * questions closes the activity. Fragments are found by fixed string tags that FaqController also
 * uses, so the tags must stay identical in both classes.
 */
package com.cynovia.common.ui.help;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cynovia.common.T;
import com.cynovia.common.model.global.config.AbstractFaqQuestion;
import com.cynovia.common.model.global.translations.Settings;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import faq2.FaqCategoriesFragment;
import faq2.FaqDetailFragment;
import faq2.FaqQuestionsFragment;

public class FaqActivity extends BaseActionBarActivity {
    /**
     * Index of the only category, used when AppConfig.faqs has exactly one entry.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Recreated on each onCreateInternal. FaqController reads it when it wires up a detail
     * fragment.
     */
    protected FaqController faqController;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // The title falls back to an empty string when settings or its categories title is
        // missing.
        Settings settings = T.settings;
        String title = "";
        if (settings != null && settings.titleHelpCategories != null) {
            title = settings.titleHelpCategories;
        }

        setToolbarTitle(title);
        // The controller must exist before any fragment is given it as listener below.
        faqController = new FaqController(this);

        // On a fresh start the first screen is chosen here. After recreation, each restored
        // fragment found by tag is given the new controller as listener.
        if (savedInstanceState == null) {
            // Example: one category goes straight to its questions, while zero or several
            // categories show the category list.
            if (AppConfig.faqs.size() == 1) {
                showQuestions(AppConfig.faqs.get(DEFAULT_INDEX).getTitle(), AppConfig.faqs.get(DEFAULT_INDEX).getQuestions());
            } else {
                FragmentManager fm = getSupportFragmentManager();
                FaqCategoriesFragment faqCategoriesFragment = new FaqCategoriesFragment();
                faqCategoriesFragment.setListener(faqController);
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                // The category list is added without a back stack entry, so Back from it falls to
                // super.onBackPressed.
                fragmentTransaction.add(R.id.fragment, faqCategoriesFragment, "FAQ_CATEGORIES_FRAGMENT");
                fragmentTransaction.commit();
            }
        } else {
            if (getSupportFragmentManager().findFragmentByTag("FAQ_CATEGORIES_FRAGMENT") != null) {
                ((FaqCategoriesFragment) getSupportFragmentManager().findFragmentByTag("FAQ_CATEGORIES_FRAGMENT")).setListener(faqController);
            }
            if (getSupportFragmentManager().findFragmentByTag("FAQ_QUESTIONS_FRAGMENT") != null) {
                ((FaqQuestionsFragment) getSupportFragmentManager().findFragmentByTag("FAQ_QUESTIONS_FRAGMENT")).setListener(faqController);
            }
            if (getSupportFragmentManager().findFragmentByTag("FAQ_DETAIL_QUESTION_FRAGMENT") != null) {
                ((FaqDetailFragment) getSupportFragmentManager().findFragmentByTag("FAQ_DETAIL_QUESTION_FRAGMENT")).setListener(faqController);
            }
        }
    }

    /**
     * Checks visibility in the order categories, questions, detail. If none is visible it falls
     * back to an existing categories fragment, then an existing questions fragment, and otherwise
     * returns null. The detail fragment is never picked as a fallback.
     */
    public final Fragment getCurrentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment currentFragment = null;
        if (fm.findFragmentByTag("FAQ_CATEGORIES_FRAGMENT") != null && fm.findFragmentByTag("FAQ_CATEGORIES_FRAGMENT").isVisible()) {
            currentFragment = getSupportFragmentManager().findFragmentByTag("FAQ_CATEGORIES_FRAGMENT");
        } else if (fm.findFragmentByTag("FAQ_QUESTIONS_FRAGMENT") != null && fm.findFragmentByTag("FAQ_QUESTIONS_FRAGMENT").isVisible()) {
            currentFragment = getSupportFragmentManager().findFragmentByTag("FAQ_QUESTIONS_FRAGMENT");
        } else if (fm.findFragmentByTag("FAQ_DETAIL_QUESTION_FRAGMENT") != null && fm.findFragmentByTag("FAQ_DETAIL_QUESTION_FRAGMENT").isVisible()) {
            currentFragment = getSupportFragmentManager().findFragmentByTag("FAQ_DETAIL_QUESTION_FRAGMENT");
        }

        if (currentFragment == null && fm.findFragmentByTag("FAQ_CATEGORIES_FRAGMENT") != null) {
            currentFragment = getSupportFragmentManager().findFragmentByTag("FAQ_CATEGORIES_FRAGMENT");
        } else if (currentFragment == null && fm.findFragmentByTag("FAQ_QUESTIONS_FRAGMENT") != null) {
            currentFragment = getSupportFragmentManager().findFragmentByTag("FAQ_QUESTIONS_FRAGMENT");
        }

        return currentFragment;
    }

    public final void showQuestions(String title, List<AbstractFaqQuestion> questions) {
        FragmentManager fm = getSupportFragmentManager();
        // Does nothing when a questions fragment already exists, so repeated selections cannot
        // stack duplicates.
        if (fm.findFragmentByTag("FAQ_QUESTIONS_FRAGMENT") == null) {
            FaqQuestionsFragment faqQuestionsFragment = new FaqQuestionsFragment();
            Bundle args = new Bundle();
            args.putString("ARG_TITLE", title);
            // Bundle needs a Serializable here, so the list passed in must be an ArrayList at
            // runtime or this cast throws.
            args.putSerializable("ARG_QUESTIONS", (ArrayList) questions);
            faqQuestionsFragment.setArguments(args);
            faqQuestionsFragment.setListener(faqController);
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            // The four animations are for enter, exit, pop enter and pop exit, in that order.
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_out_left, R.anim.slide_in_left);
            fragmentTransaction.replace(R.id.fragment, faqQuestionsFragment, "FAQ_QUESTIONS_FRAGMENT");
            // The back stack entry lets Back return to the screen this fragment replaced.
            fragmentTransaction.addToBackStack("QuestionsFragment");
            fragmentTransaction.commit();
            // Runs the commit at once so tag lookups such as getCurrentFragment see the new
            // fragment immediately.
            fm.executePendingTransactions();
        }
    }

    @Override
    public final void onBackPressed() {
        // With one category the questions fragment sits on an empty container, so popping would
        // leave a blank screen. The activity finishes instead.
        if (getCurrentFragment() instanceof FaqQuestionsFragment && AppConfig.faqs.size() == 1) {
            this.finish();
        } else {
            super.onBackPressed();
        }
    }

    public final void setToolbarTitle(String title) {
        // Writes to the title view inherited from the base activity.
        this.titleView.setText(title);
    }
}
