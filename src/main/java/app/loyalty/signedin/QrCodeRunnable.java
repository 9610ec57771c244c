/*
 * Draws the QR code for the signed-in user's card id into the section's image view. It runs after
 * layout because it needs the view's measured size.
 */
package app.loyalty.signedin;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.telnono.motoristphoenix.MotoristConfig;

import barcode.BarcodeBitmapGenerator;

final class QrCodeRunnable implements Runnable {
   final QrCodeSection section;

   QrCodeRunnable(QrCodeSection section) {
      this.section = section;
   }

   @Override
   public final void run() {
      int imageWidth = QrCodeSection.getQrImage(this.section).getWidth();
      int imageHeight = QrCodeSection.getQrImage(this.section).getHeight();
      // Square code that fits the smaller side of the image view
      int qrCodeSize = imageWidth < imageHeight ? imageWidth : imageHeight;
      String cardId = MotoristConfig.solUser.getCardId();
      // For a 600 by 400 pixel view the code is 400 by 400 pixels.
      Bitmap qrImage = BarcodeBitmapGenerator.createBitmap(
         qrCodeSize, qrCodeSize, cardId, BarcodeFormat.QR_CODE
      );
      // A null bitmap from the generator leaves the image view as it was.
      if (qrImage != null) {
         QrCodeSection.getQrImage(this.section).setImageBitmap(qrImage);
      }

   }
}
