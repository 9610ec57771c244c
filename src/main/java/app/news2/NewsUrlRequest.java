/*
 * Describes a JSON GET request with priority 180 whose URL is the configured news URL with
 * surrounding whitespace trimmed. When the news-and-products config section or its news URL is
 * missing, the URL is an empty string; the argument passed to url is ignored.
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
public final class NewsUrlRequest extends ResponseHandler {
    public final String resolveNewsUrl() {
        if (AppConfig.getConfig().getNewsAndProducts() == null) {
            return "";
        }
        if (AppConfig.getConfig().getNewsAndProducts().getNewsUrl() == null) {
            return "";
        }
        return AppConfig.getConfig().getNewsAndProducts().getNewsUrl().trim();
    }

    @Override
    public final String url(Object obj) {
        return resolveNewsUrl();
    }
}
