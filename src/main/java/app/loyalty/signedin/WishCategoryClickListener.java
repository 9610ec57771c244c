/*
 * Opens the wishlist products screen for a result from the catalog section's activity. The reply
 * comes back to that activity's onActivityResult with request code 777.
 */
package app.loyalty.signedin;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog.SmartOnlineWishCategoryProductsActivity;

final class WishCategoryClickListener implements View.OnClickListener {
   final SignedInCatalogSection section;

   WishCategoryClickListener(SignedInCatalogSection section) {
      this.section = section;
   }

   @Override
   public final void onClick(View v) {
      ComponentActivity activity = this.section.activity;
      int requestCode = 777;
      Intent wishlistIntent = new Intent(activity, SmartOnlineWishCategoryProductsActivity.class);
      this.section.activity.startActivityForResult(wishlistIntent, requestCode);
   }
}
