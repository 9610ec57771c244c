package com.cynovia.common.business;

import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.mgcommon.ui.activity.MGActivity;

/**
 * With cancelling not allowed, the first button closes the activity; when allowed it only
 * dismisses.
 */
class SplashBusiness$7
    implements CustomFragmentClickListener
{

    final boolean allowCancel;
    final MGActivity activity;

    @Override
    public void onFirstButton()
    {
        if (!allowCancel)
        {
            activity.finish();
        }
    }

    SplashBusiness$7(boolean flag, MGActivity mgactivity)
    {
        allowCancel = flag;
        activity = mgactivity;
    }

    @Override
    public void onSecondButton()
    {
    }
}
