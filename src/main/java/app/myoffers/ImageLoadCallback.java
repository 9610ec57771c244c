/*
 * Sets the dashboard card's configured image as the background of the no-offers container, and
 * uses a placeholder drawable when loading fails.
 */
package app.myoffers;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.cynovia.common.util.BitmapCallback;
import com.cynovia.sitibv.motorist.R;

final class ImageLoadCallback implements BitmapCallback {
    final MyOffersDashboardCard host;
    final View view;

    ImageLoadCallback(MyOffersDashboardCard myOffersDashboardCard, View view) {
        this.host = myOffersDashboardCard;
        this.view = view;
    }

    @Override // com.cynovia.common.util.BitmapCallback
    public final void onFailure() {
        // The no-offers view is read when the callback fires. createContentView assigns it before
        // it starts the image load, so it is already set here.
        MyOffersDashboardCard.getNoOffersView(this.host).setBackground(this.host.getResources().getDrawable(R.drawable.placeholder));
    }

    @Override // com.cynovia.common.util.BitmapCallback
    public final void onSuccess(Bitmap bitmap) {
        View noOffersView = MyOffersDashboardCard.getNoOffersView(this.host);
        noOffersView.setBackground(new BitmapDrawable(this.view.getResources(), bitmap));
    }
}
