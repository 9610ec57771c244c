package com.cynovia.common.ui.common;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * {@link BaseActivity} that provides functionality for editing the action bar at runtime. Text or enable/disable, add
 * callbacks,... all of these can be done at runtime.
 * Also provides functionality to display filter's number of elements and display a loading.
 */
public abstract class BaseActionBarActivity extends BaseActivity
{
	protected MGTextView titleView;
	protected MGTextView subTitleView;
	protected ImageView backButton;
	protected View loadingView;
	public ImageView secondaryButton;
	/** The text button of the top bar (id secondaryButtonText); null when the layout has none. */
	protected MGTextView screenTextButton;
    protected MGTextView filterBadge;
    protected View topBar;

    private ValueAnimator badgeAnimator;

    @Override
    protected void onCreateInternal(Bundle savedInstanceState)
    {
        setWindowFlags();
        super.onCreateInternal(savedInstanceState);

        // Every findViewById below depends on this layout; views missing from it come back null,
        // which the checks below allow for.
        setContentView(getLayoutId());

        titleView = (MGTextView) findViewById(R.id.screen_title);
        backButton = (ImageView) findViewById(R.id.backButton);

        secondaryButton = (ImageView) findViewById(R.id.secondaryButton);
        screenTextButton = (MGTextView) findViewById(R.id.secondaryButtonText);

        loadingView = findViewById(R.id.action_bar_loading_view);

        subTitleView = (MGTextView) findViewById(R.id.screen_sub_title);

        topBar = findViewById(R.id.main_top_bar);
        
        filterBadge = (MGTextView) findViewById(R.id.filter_number_indicator);
        // The badge starts scaled to zero so it stays hidden until updateFilterBadge animates it
        // in.
        if (filterBadge != null)
        {
            filterBadge.setScaleX(0);
            filterBadge.setScaleY(0);
        }
        if (backButton != null)
        {
            backButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onBackClicked();
                }
            });
            
            // secondaryButton is only enlarged when a back button exists, and may itself be null
            // here.
            ViewUtils.enlargeTouchArea(backButton, 4);
            ViewUtils.enlargeTouchArea(secondaryButton, 4);
        }
    }
    
    /**
     * Hook for window features and flags (requestWindowFeature...), called before the layout is
     * set; does nothing by default.
     */
    protected void setWindowFlags()
    {
    }

    public void onBackClicked()
    {
    	hideKeyboard(getCurrentFocus());
        onBackPressed();
    }

    /**
     * hides the loading
     */
    public void hideLoading()
    {
        if (loadingView != null)
        {
            loadingView.setVisibility(View.GONE);
        }
    }

    protected abstract int getLayoutId();

    /**
     * show the loading
     */
    public void showLoading()
    {
        if (loadingView != null)
        {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * updates the number of filterchips in the filter buton
     *
     * @param numberOfFilters - the number of chips
     */
    public final void updateFilterBadge(final int numberOfFilters) 
    {
        // filterBadge is not null-checked, so this must only be called on layouts that contain the
        // badge view.
        if (badgeAnimator != null)
        {
            badgeAnimator.removeAllListeners();
            badgeAnimator.removeAllUpdateListeners();
            badgeAnimator.cancel();
        }
        if (numberOfFilters > 0) 
        {
            filterBadge.setText(String.valueOf(numberOfFilters));
            // The animation starts at the current scale, capped at 0.75, so a visible badge still
            // pops: from 1.0 it restarts at 0.75 and overshoots back to 1.
            badgeAnimator = ValueAnimator.ofFloat(filterBadge.getScaleX() < 0.75F ? filterBadge.getScaleX() : 0.75F, 1F);
            badgeAnimator.setInterpolator(new OvershootInterpolator());
        }
        else 
        {
            // Zero or negative counts shrink the badge from wherever it is to 0; the visibility
            // listener then hides it.
            badgeAnimator = ValueAnimator.ofFloat(filterBadge.getScaleX(), 0F);
        }
        badgeAnimator.setStartDelay(0);
        badgeAnimator.setDuration(300);

        // Each call creates a new animator with its own listeners; a running one is cancelled
        // above, after its listeners are removed.
        badgeAnimator.addUpdateListener(new BadgeScaleListener(this));
        badgeAnimator.addListener(new BadgeVisibilityListener(this, numberOfFilters));

        badgeAnimator.start();
    }

    public final void setScreenTitles(String title, String subTitle) 
    {
        titleView.setText(title);
        if (subTitleView != null) {
            // An empty subtitle hides the view, unlike null in AbstractFaqActivity which leaves it
            // untouched.
            if (subTitle != null && subTitle.length() > 0) {
                subTitleView.setVisibility(View.VISIBLE);
                subTitleView.setText(subTitle);
            } else {
                subTitleView.setVisibility(View.GONE);
            }
        }
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The map screen reported that it could not be used
		if ((1029 == requestCode) && (7345 == resultCode))
		{
			GenericDialogParam genericDialogParam = new GenericDialogParam();
			genericDialogParam.setDialogText(T.ralveTor.mapNoWorking);
			genericDialogParam.setDialogPositiveButtonText(T.generalAlerts.alertButtonOk);
			DialogUtils.showDefaultDialog(this, genericDialogParam, null);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

    /**
     * Releases the finished badge animator.
     */
    static void clearBadgeAnimator(BaseActionBarActivity activity)
    {
        // Called when the current badge animation ends; older animators lose their listeners
        // before being cancelled.
        activity.badgeAnimator = null;
    }
}
