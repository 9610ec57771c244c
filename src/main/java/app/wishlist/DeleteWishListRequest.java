/*
 * Builds the form fields for deleting a wish list item, taking the card, the optional password,
 * the item and the language from DeleteWishListParams. The request is sent with the "delete"
 * action and an empty point-of-sale id.
 */
package app.wishlist;

import java.util.LinkedHashMap;
import request2.EncryptedFormRequest;
import com.telnono.motoristphoenix.service.loyalty.listcategoryproducts.CategoryProductsWrapper;

/**
 * Request to delete a wishlist item.
 *
 */
public final class DeleteWishListRequest extends WishListRequest<Object, CategoryProductsWrapper> {
    @Override
    public LinkedHashMap buildParams(Object params) {
        DeleteWishListParams requestParams = (DeleteWishListParams) params;
        LinkedHashMap subParams = new LinkedHashMap();
        subParams.put("cardid", requestParams.getCardId());
        // The password is encrypted when it is set; a null password leaves the key out of the map.
        if (requestParams.getPassword() != null) {
            subParams.put("password", EncryptedFormRequest.encryptField(requestParams.getPassword(), false));
        }
        subParams.put("actionid", "delete");
        subParams.put("itemid", requestParams.getItemId());
        subParams.put("posid", "");
        subParams.put("language", requestParams.getLanguage());

        // The common fields for the "WishList" service are appended last, after the fields above.
        EncryptedFormRequest.addCommonParams(subParams, "WishList");
        return subParams;
    }
}
