/*
 * Builds the encrypted form request that lists catalog categories and returns CategoryWrapper
 * results. buildParams reads a CatalogRequestParams from the untyped state and sends its country
 * code (passed through normalizeLocale) and language, then adds the shared parameters for the
 * ListCatalogCategories operation. url appends that operation's endpoint to the base URL.
 */
package catalog;

import com.telnono.motoristphoenix.service.loyalty.listcatalogcategories.CategoryWrapper;

import request2.EncryptedFormRequest;

import java.util.LinkedHashMap;

public final class CatalogCategoriesRequest extends EncryptedFormRequest<Object, CategoryWrapper>
{
    @Override
    public final LinkedHashMap buildParams(final Object state) {
        // The state must be a CatalogRequestParams; any other type throws ClassCastException here.
        final CatalogRequestParams requestParams = (CatalogRequestParams)state;
        final LinkedHashMap params = new LinkedHashMap<>();
        params.put("country_code", normalizeLocale(requestParams.getCountryCode()));
        params.put("language", requestParams.getLanguage());
        addCommonParams(params, "ListCatalogCategories");
        return params;
    }

    @Override
    public final String url(final Object state) {
        return super.url(state).concat("ListCatalogCategories.ws");
    }

    @Override
    public final Integer cacheSecs() {
        return 180;
    }

    public CatalogCategoriesRequest() {
    }
}
