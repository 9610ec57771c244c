/*
 * Draws an offer's barcode into an image view once it runs, typically after being posted so the
 * view already has its laid-out size. It holds the activity, the target view, the offer and the
 * caption view. On success it shows the bitmap and sets the caption; on failure it reports an
 * event and hides the whole barcode container.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.details;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnono.motoristphoenix.model.obvenex.ShopOfferV2;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.utils.NewRelicObveNexEventSender;
import com.cynovia.common.T;

import barcode.BarcodeBitmapGenerator;

final class BarcodeImageLoader implements Runnable {
    final ShopOfferDetailActivity activity;
    final ImageView               view;
    final ShopOfferV2             offer;
    final TextView                description;

    BarcodeImageLoader(ShopOfferDetailActivity activity,
                       ImageView view,
                       ShopOfferV2 offer,
                       TextView textView) {
        this.activity = activity;
        this.view = view;
        this.offer = offer;
        this.description = textView;
    }

    @Override
    public void run() {
        // The bitmap is sized from the view's current dimensions, which Android reports as 0 until
        // layout has happened, so running this earlier yields a bitmap sized 0 by 0 or no bitmap
        // at all.
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = BarcodeBitmapGenerator.createBitmap(
                width,
                height,
                offer.getBarcodeNumber(),
                offer.getBarcodeFormat().getZxingFormatFromCardFormat());
        // A null bitmap is treated as a generation failure.
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
            description.setText(T.shopOfferDetail.barcodeDescriptionImage);
        } else {
            //Generate barcode error
            NewRelicObveNexEventSender.sendEvent(offer.getId(), NewRelicObveNexEventSender.NRObveNexEventName.ObveNexBarcodeError);
            // The container is reached through a static accessor on the activity rather than a
            // field here, so the failure branch hides the image and everything grouped with it.
            ShopOfferDetailActivity.getBarcodeImageContainer(activity).setVisibility(View.GONE);
        }
    }
}
