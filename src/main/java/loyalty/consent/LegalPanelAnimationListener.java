/*
 * Listener for the panel's show animation. It makes the panel and its container visible as soon as
 * the animation starts, undoing the GONE and INVISIBLE states that hidePanel leaves; end and
 * repeat events are ignored.
 */
package loyalty.consent;

import android.view.View;
import android.view.animation.Animation;

final class LegalPanelAnimationListener implements Animation.AnimationListener {
    final LegalConsentView owner;

    LegalPanelAnimationListener(LegalConsentView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        LegalConsentView view = owner;
        view.panelLayout.setVisibility(View.VISIBLE);
        view.containerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }
}
