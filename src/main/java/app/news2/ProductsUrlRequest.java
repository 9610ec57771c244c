/*
 * Describes a JSON GET request with priority 180 whose URL is the configured products URL,
 * trimmed. When the news-and-products config section or its products URL is missing, the URL is an
 * empty string; the argument to url is ignored.
 */
package app.news2;

import com.cynovia.mgcommon.webservice.HttpDataType;
import com.cynovia.mgcommon.webservice.HttpMethod;
import com.cynovia.mgcommon.webservice.ResponseHandler;

import app.annotations.DataType;
import app.annotations.Method;
import app.annotations.Priority;
import config.AppConfig;

@Priority(180)
@DataType(HttpDataType.JSON)
@Method(HttpMethod.GET)
public final class ProductsUrlRequest extends ResponseHandler {
    public final String resolveProductsUrl() {
        if (AppConfig.getConfig().getNewsAndProducts() == null || AppConfig.getConfig().getNewsAndProducts().getProductsUrl() == null) {
            return "";
        }
        return AppConfig.getConfig().getNewsAndProducts().getProductsUrl().trim();
    }

    @Override
    public final String url(Object obj) {
        return resolveProductsUrl();
    }
}
