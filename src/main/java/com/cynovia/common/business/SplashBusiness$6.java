package com.cynovia.common.business;

import com.cynovia.common.util.CustomFragmentClickListener;

/**
 * Same behaviour as SplashBusiness$5: the first button runs the follow-up action if one is given.
 */
class SplashBusiness$6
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

    SplashBusiness$6(Runnable runnable)
    {
        whenDone = runnable;
    }

    @Override
    public void onSecondButton()
    {
    }
}
