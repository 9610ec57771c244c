/*
 * Handles a tap on one catalog category row: it sends an analytics event carrying the category
 * name, then opens the category products screen from the owning section's activity for that
 * category.
 */
package app.loyalty.signedin;

import android.view.View;

import com.telnono.motoristphoenix.model.loyalty.SolCategory;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog.SmartOnlineCategoryProductsActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;

final class CategoryClickListener implements View.OnClickListener {
   final SignedInCatalogSection section;
   final SolCategory category;

   CategoryClickListener(SignedInCatalogSection section, SolCategory category) {
      this.section = section;
      this.category = category;
   }

   @Override
   public final void onClick(View v) {
      SolCategory cat = this.category;
      // The event is sent first, so it is recorded before the products screen is started.
      GAEvent.SOLCatalogueItem.send(cat.getCategoryName());
      SmartOnlineCategoryProductsActivity.start(this.section.activity, cat);
   }
}
