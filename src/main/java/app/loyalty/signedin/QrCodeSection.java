/*
 * Shows the signed-in QR code block with the card number and lets the user enlarge or shrink the
 * code. showQrCode makes the block visible, sets the texts and defers drawing the code to
 * QrCodeRunnable until layout gives the image a size. Each tap on the image or its text flips the
 * expanded flag and runs a ResizeAnimation on the image container. QrAnimationListener locks taps
 * during the animation and updates the toggle text. The static accessors serve those two helpers.
 */
package app.loyalty.signedin;

import android.view.View;
import android.widget.ImageView;

import com.telnono.motoristphoenix.MotoristConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import app.animation2.ResizeAnimation;
import config.AppConfig;

public final class QrCodeSection implements View.OnClickListener {
   private View qrImageContainer;
   /**
    * Target state of the last toggle. It starts false, which matches the "enlarge" text that
    * showQrCode sets.
    */
   private boolean expanded;
   private ResizeAnimation qrAnimation;
   private View qrRootView;
   private ImageView qrImage;
   private MGTextView qrText;
   private MGTextView airmilesLabel;
   private MGTextView airmilesValue;

   public QrCodeSection(View rootView) {
      this.qrRootView = rootView.findViewById(R.id.loyalty_signedin_qrcode);
      this.qrImageContainer = this.qrRootView.findViewById(R.id.loyalty_signedin_qrcode_image_container);
      this.qrImage = (ImageView)this.qrRootView.findViewById(R.id.loyalty_signedin_qrcode_image);
      this.qrText = (MGTextView)this.qrRootView.findViewById(R.id.loyalty_signedin_qrcode_text);
      this.airmilesLabel = (MGTextView)this.qrRootView.findViewById(R.id.loyalty_signedin_airmiles_card_label);
      this.airmilesValue = (MGTextView)this.qrRootView.findViewById(R.id.loyalty_signedin_airmiles_card_value);
      // Enlarging the code is not available with the SOL_NL feature
      if (!AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL)) {
         this.qrImage.setOnClickListener(this);
         this.qrText.setOnClickListener(this);
         this.qrAnimation = new ResizeAnimation(this.qrImageContainer);
      }

   }

   public final void showQrCode() {
      this.qrRootView.setVisibility(View.VISIBLE);
      this.qrText.setText(T.solSignedIn.textEnlargeQrCode);
      this.airmilesLabel.setText(T.solSignedIn.labelCardNumber);
      this.airmilesValue.setText(MotoristConfig.solUser.getDisplayCardId());
      ViewUtils.runAfterLayout(this.qrImage, new QrCodeRunnable(this));
   }

   @Override
   public final void onClick(View v) {
      int id = v.getId();
      if (id == R.id.loyalty_signedin_qrcode_text || id == R.id.loyalty_signedin_qrcode_image) {
         // The new state is passed to saveInitialSizes, so the animation resizes toward it.
         this.expanded = !this.expanded;
         // qrAnimation is created in the same branch that registers the listeners that reach this
         // code.
         this.qrAnimation.saveInitialSizes(this.expanded);
         this.qrAnimation.setAnimationListener(new QrAnimationListener(this));
         this.qrImageContainer.startAnimation(this.qrAnimation);
      }

   }

   static boolean isExpanded(QrCodeSection section) {
      return section.expanded;
   }

   static ImageView getQrImage(QrCodeSection section) {
      return section.qrImage;
   }

   static MGTextView getQrText(QrCodeSection section) {
      return section.qrText;
   }
}
