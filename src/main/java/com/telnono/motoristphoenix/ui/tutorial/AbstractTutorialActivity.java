/*
 * Base screen for tutorials built on TutorialFragment: onCreateInternal styles the top bar, turns
 * the secondary button into an info button whose clicks go to this activity, then passes the
 * subclass's TutorialItem list to a new TutorialFragment through its arguments. System back moves
 * the fragment one page back; only the onBack listener callback finishes the activity. The
 * connectivity callbacks show or hide the clickable no-internet view over the content root.
 */
package com.telnono.motoristphoenix.ui.tutorial;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.sitibv.motorist.R;

import tutorial.TutorialFragment;
import tutorial.TutorialListener;

import java.util.ArrayList;

/**
 * onClick is not implemented here, so each concrete subclass must handle the info button click; of
 * the TutorialListener callbacks only onBack has an effect.
 */
public abstract class AbstractTutorialActivity extends BaseActionBarActivity implements View.OnClickListener, TutorialListener {

    protected TutorialFragment tutorialFragment;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_tutorial_component;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        topBar.setBackgroundResource(R.color.white);
        // Widens the tap area of the small back and info icons by 16 in ViewUtils' unit without
        // changing how they look.
        ViewUtils.enlargeTouchArea(backButton, 16.0F);
        secondaryButton.setImageResource(R.drawable.help_info_icon);
        secondaryButton.setVisibility(View.VISIBLE);
        secondaryButton.setClickable(true);
        secondaryButton.setOnClickListener(this);
        ViewUtils.enlargeTouchArea(secondaryButton, 16.0F);
        ArrayList<TutorialItem> tutorialItems = getTutorialItems();
        TutorialFragment fragment = new TutorialFragment();
        Bundle bundle = new Bundle();
        // Stored under "tutorial_items" as a shallow copy; this works because both ArrayList and
        // TutorialItem are Serializable.
        bundle.putSerializable("tutorial_items", new ArrayList<>(tutorialItems));
        fragment.setArguments(bundle);
        this.tutorialFragment = fragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so only one tutorial fragment is
        // shown at a time.
        transaction.replace(R.id.tutorial_fragment, tutorialFragment, null);
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        // Final, so no subclass can make system back leave the screen directly; it always asks the
        // fragment for the previous page.
        tutorialFragment.goToPreviousPage();
    }

    protected abstract ArrayList<TutorialItem> getTutorialItems();

    @Override
    public final void onPageSelected(final int position) {
        //DO NOTHING
    }

    @Override
    public void onNext() {
        //DO NOTHING
    }

    @Override
    public void onFinish() {
        //DO NOTHING
    }

    @Override
    public void onSkip() {
        //DO NOTHING
    }

    @Override
    public void onBack() {
        // The only listener callback that closes the screen.
        finish();
    }

    @Override
    public void onComplete() {
        //DO NOTHING
    }

    @Override
    public final void onConnected() {
        NoInternetViews.hideNoInternet(findViewById(android.R.id.content));
    }

    @Override
    public final void onDisconnected() {
        NoInternetViews.showNoInternetClickable(findViewById(android.R.id.content));
    }
}
