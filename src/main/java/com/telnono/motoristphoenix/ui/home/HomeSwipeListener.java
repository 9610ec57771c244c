/*
 * Turns any swipe that OnSwipeListener recognises on the home touch disabler into a menu toggle,
 * and reports every swipe as handled.
 */
package com.telnono.motoristphoenix.ui.home;

import android.content.Context;

import com.cynovia.common.ui.common.OnSwipeListener;

final class HomeSwipeListener extends OnSwipeListener
{
    final HomeActivity activity;

    HomeSwipeListener(HomeActivity homeActivity, Context context)
    {
        super(context);
        activity = homeActivity;
    }

    @Override
    public boolean canHandleSwipe()
    {
        activity.toggleMenu();
        return true;
    }
}
