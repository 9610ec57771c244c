/*
 * Builds the encrypted form request that lists a category's products; params must be a
 * CategoryRequest supplying language, country, category id and optional card credentials. The URL
 * appends ListCategoryProducts.ws to the base URL, and cacheSecs reports 180.
 */
package app.shop.categories;

import app.category.CategoryRequest;
import request2.EncryptedFormRequest;
import com.telnono.motoristphoenix.service.loyalty.listcategoryproducts.CategoryProductsWrapper;

import java.util.LinkedHashMap;

public final class CategoryWebService extends EncryptedFormRequest<Object, CategoryProductsWrapper> {

    @Override
    public final String url(Object params) {
        String baseUrl = super.url((CategoryRequest) params);
        return baseUrl.concat("ListCategoryProducts.ws");
    }

    @Override
    public final LinkedHashMap buildParams(Object params) {
        CategoryRequest param = (CategoryRequest) params;
        LinkedHashMap map = new LinkedHashMap();
        map.put("language", param.getLanguage());
        map.put("country_code", normalizeLocale(param.getCountryCode()));
        // Card id and password are sent only as a pair: if either is null both are left out, and
        // the password goes through encryptField.
        if (param.getCardId() != null && param.getPassword() != null) {
            map.put("cardid", param.getCardId());
            map.put("password", EncryptedFormRequest.encryptField(param.getPassword(), false));
        }

        map.put("catid", param.getCategoryId());
        addCommonParams(map, "ListCategoryProducts");
        return map;
    }

    @Override
    public final Integer cacheSecs() {
        return 180;
    }
}
