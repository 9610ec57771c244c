/*
 * Builds the form fields for adding an item to the wish list, taking the card, the optional
 * password, the item and the language from AddWishListParams. The request is sent with the "add"
 * action and an empty point-of-sale id.
 */
package app.wishlist;

import java.util.LinkedHashMap;
import request2.EncryptedFormRequest;
import com.telnono.motoristphoenix.service.loyalty.listcategoryproducts.CategoryProductsWrapper;

/**
 * Request to add an item to the wishlist.
 *
 */
public final class AddWishListRequest extends WishListRequest<Object, CategoryProductsWrapper> {
    @Override
    public LinkedHashMap buildParams(Object params) {
        AddWishListParams requestParams = (AddWishListParams) params;
        LinkedHashMap subParams = new LinkedHashMap();
        subParams.put("cardid", requestParams.getCardId());
        // The password is encrypted when it is present; when it is null the key is left out of the
        // map entirely.
        if (requestParams.getPassword() != null) {
            subParams.put("password", EncryptedFormRequest.encryptField(requestParams.getPassword(), false));
        }
        subParams.put("actionid", "add");
        subParams.put("itemid", requestParams.getItemId());
        subParams.put("posid", "");
        subParams.put("language", requestParams.getLanguage());

        // Common fields are added after the specific ones, and the LinkedHashMap keeps that
        // insertion order.
        EncryptedFormRequest.addCommonParams(subParams, "WishList");
        return subParams;
    }
}
