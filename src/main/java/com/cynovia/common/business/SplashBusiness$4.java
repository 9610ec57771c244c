package com.cynovia.common.business;

import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.mgcommon.ui.activity.MGActivity;

/**
 * Dialog listener whose first button closes the activity; the second button does nothing.
 */
class SplashBusiness$4
    implements CustomFragmentClickListener
{

    final MGActivity activity;

    SplashBusiness$4(MGActivity mgactivity)
    {
        activity = mgactivity;
    }

    @Override
    public void onFirstButton()
    {
        activity.finish();
    }

    @Override
    public void onSecondButton()
    {
    }
}
