/*
 * Reacts to the start button's grow animation from SoldaniaHomeFragment.startDrive: when the
 * animation starts it tells the host activity the drive is starting, and when it ends it opens the
 * new-route recording screen.
 */
package com.telnono.motoristphoenix.ui.soldania.home.fragment;

import android.Manifest;
import android.animation.Animator;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.telnono.motoristphoenix.ui.soldania.recordroute.SoldaniaNewRouteActivity;

final class StartDriveAnimatorListener implements Animator.AnimatorListener {

    final SoldaniaHomeFragment homeFragment;

    @Override
    public final void onAnimationStart(Animator animator) {
        SoldaniaHomeFragment.getListener(homeFragment).onDriveStart();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The route screen opens only if the fragment still has its host and fine location is
        // still granted, since either can change while the animation runs; otherwise the animation
        // just ends.
        if (SoldaniaHomeFragment.getHostActivity(homeFragment) != null
                && ContextCompat.checkSelfPermission(SoldaniaHomeFragment.getHostActivity(homeFragment), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            SoldaniaNewRouteActivity.start(SoldaniaHomeFragment.getHostActivity(homeFragment));
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    StartDriveAnimatorListener(SoldaniaHomeFragment homeFragment) {
        super();
        this.homeFragment = homeFragment;
    }
}
