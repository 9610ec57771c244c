package com.cynovia.common.business;

import com.cynovia.common.util.CustomFragmentClickListener;

/**
 * The first button runs the optional follow-up action; a null action is allowed and skipped.
 */
class SplashBusiness$5
    implements CustomFragmentClickListener
{

    final Runnable whenDone;

    @Override
    public void onFirstButton()
    {
        Runnable runnable = whenDone;
        if (runnable != null)
        {
            runnable.run();
        }
    }

    SplashBusiness$5(Runnable runnable)
    {
        whenDone = runnable;
    }

    @Override
    public void onSecondButton()
    {
    }
}
