/*
 * A catalog section that behaves like SignedInCatalogSection but reports the fixed value 999 as
 * its root view id.
 */
package app.loyalty.signedin;

import android.view.View;

import com.cynovia.common.ui.BaseActivity;

public final class SignedInCatalogAlternate extends SignedInCatalogSection {
   public SignedInCatalogAlternate(BaseActivity baseActivity, View rootView) {
      super(baseActivity, rootView);
   }

   @Override
   protected final int getRootViewId() {
      return 999;
   }
}
