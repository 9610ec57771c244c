/*
 * Lists loyalty catalog categories on the signed-in screen. showCatalog shows the block and
 * requests the sorted categories. The callback rebuilds the container with an optional wishlist
 * row first, then one row per category, and each row gets its own click listener. The header
 * button is hidden and its click does nothing. Subclasses may replace the root view id.
 */
package app.loyalty.signedin;

import android.view.View;
import android.widget.ImageView;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.loyalty.SolCategory;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

import callback.SimpleCallback;
import app.loyalty4.SolLoyaltyService;
import loyalty.view.LoyaltySignedInView;

public class SignedInCatalogSection extends LoyaltySignedInView {
   public SignedInCatalogSection(BaseActivity baseActivity, View rootView) {
      super(baseActivity, rootView);
      this.button.setVisibility(View.GONE);
   }

   /**
    * Removes the existing rows first, so loading again does not duplicate them.
    */
   static void populateCategories(SignedInCatalogSection section, List categories) {
      section.container.removeAllViews();
      ISsoService service = SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty);
      // The wishlist entry is only offered to a signed-in loyalty user
      if (service.isEnabledInDynamo() && service.isActivatedInSso()
         || !service.isEnabledInDynamo() && MotoristConfig.solUser != null) {
         View wishItem = section.addCategoryItem(R.drawable.favorite_default_icon, T.solSignedIn.textWishlist);
         wishItem.setOnClickListener(new WishCategoryClickListener(section));
      }

      for(Object object : categories) {
         SolCategory cat = (SolCategory)object;
         String categoryName = cat.getCategoryName();
         // Categories that have digital products get their own icon; the others get a list arrow.
         int iconId = cat.hasDigitalProducts() ? R.drawable.category_digital_icon : R.drawable.arrow_listview_icon;
         View catItem = section.addCategoryItem(iconId, categoryName);
         catItem.setOnClickListener(new CategoryClickListener(section, cat));
      }
   }

   private View addCategoryItem(int imageRes, String categoryName) {
      // Inflated with attachToRoot false, so the container supplies the layout params while the
      // row is added explicitly after its text and icon are set.
      View categoryItemView = this.inflater.inflate(R.layout.layout_category_item, this.container, false);
      MGTextView titleText = (MGTextView)categoryItemView.findViewById(R.id.category_item_title);
      ImageView categoryImage = (ImageView)categoryItemView.findViewById(R.id.category_icon);
      titleText.setText(categoryName);
      categoryImage.setImageResource(imageRes);
      this.container.addView(categoryItemView);
      return categoryItemView;
   }

   public final void showCatalog() {
      this.rootView.setVisibility(View.VISIBLE);
      this.headerText.setText(T.solSignedIn.titleMyCatalog);
      this.loadCategories();
   }

   private void loadCategories() {
      SolLoyaltyService.loadSortedCategories(new SimpleCallback(0) {
         @Override
         public final void onResult(Object result) {
            List categories = (List)result;
            SignedInCatalogSection.populateCategories(
               SignedInCatalogSection.this,
                    categories
            );
         }
      });
   }

   @Override
   protected int getRootViewId() {
      return R.id.loyalty_signedin_catalog;
   }

   @Override
   protected final void onButtonClicked() {
   }
}
