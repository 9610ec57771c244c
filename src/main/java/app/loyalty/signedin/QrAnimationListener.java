/*
 * Keeps the QR toggle in step with the resize animation. While it runs, the text and the image are
 * disabled so taps cannot start another toggle. At the end both are enabled again, and the text's
 * icon and label are switched to match the new state.
 */
package app.loyalty.signedin;

import android.view.animation.Animation;

import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;

final class QrAnimationListener implements Animation.AnimationListener {
   final QrCodeSection section;

   QrAnimationListener(QrCodeSection section) {
      this.section = section;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      // expanded was flipped before the animation started, so at this point it already holds the
      // state just reached.
      QrCodeSection.getQrText(this.section).setEnabled(true);
      int drawableId = QrCodeSection.isExpanded(this.section)
         ? R.drawable.qr_contract
         : R.drawable.qr_expand;
      QrCodeSection.getQrText(this.section).setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
      String textStringId = QrCodeSection.isExpanded(this.section)
         ? T.solSignedIn.textReduceQrCode
         : T.solSignedIn.textEnlargeQrCode;
      QrCodeSection.getQrText(this.section).setText(textStringId);
      QrCodeSection.getQrImage(this.section).setEnabled(true);
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      QrCodeSection.getQrText(this.section).setEnabled(false);
      QrCodeSection.getQrImage(this.section).setEnabled(false);
   }
}
