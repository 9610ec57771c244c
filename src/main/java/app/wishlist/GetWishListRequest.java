/*
 * Builds the form fields for fetching the wish list: card, optional encrypted password, language
 * and the "get" action, with empty item and point-of-sale ids. Its response is cached for 180
 * seconds.
 */
package app.wishlist;

import java.util.LinkedHashMap;
import request2.EncryptedFormRequest;
import com.telnono.motoristphoenix.service.loyalty.listcategoryproducts.CategoryProductsWrapper;

/**
 * Request to get the wishlist.
 *
 */
public final class GetWishListRequest extends WishListRequest<Object, CategoryProductsWrapper> {
    @Override
    public LinkedHashMap buildParams(Object params) {
        // Casts to GetWishListParams, so any other params type throws ClassCastException, then
        // uses only the base fields.
        ProductsRequestParams requestParams = (GetWishListParams) params;
        LinkedHashMap subParams = new LinkedHashMap();
        subParams.put("cardid", requestParams.getCardId());
        if (requestParams.getPassword() != null) {
            subParams.put("password", EncryptedFormRequest.encryptField(requestParams.getPassword(), false));
        }
        subParams.put("actionid", "get");
        subParams.put("itemid", "");
        subParams.put("posid", "");
        subParams.put("language", requestParams.getLanguage());

        EncryptedFormRequest.addCommonParams(subParams, "WishList");
        return subParams;
    }

    @Override
    public Integer cacheSecs() {
        // Responses are cached for 180 seconds, which is 3 minutes; the add and delete requests
        // declare no cacheSecs.
        return 180;
    }


}
