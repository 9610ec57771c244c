/*
 * Downloads news and promotions from the web service as lists of MotoristNews. Both methods work
 * the same way: each resolves its URL from a request helper, performs a blocking fetch through
 * NetworkApi and parses the body as a MotoristNews array. Any unsuccessful response becomes a
 * NetworkException carrying the response message.
 */
package news;

import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.cynovia.mgcommon.cleanframework.exception.NetworkException;
import com.cynovia.mgcommon.cleanframework.network.NetworkApi;
import com.cynovia.mgcommon.cleanframework.network.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import app.news2.AppSingleton;
import app.news2.NewsUrlRequest;
import app.news2.ProductsUrlRequest;

public final class NewsService {

    // Dependency
    private NetworkApi networkApi;

    // Constructor
    public NewsService() {
        super();

        // Inject
        this.networkApi = new NetworkApi();
    }

    /**
     * Downloads the news list from the WS
     */
    public final List<MotoristNews> fetchNewsList() throws IOException {

        AppSingleton.getInstance();
        // The URL comes from NewsUrlRequest, and a fresh empty map is passed as the header
        // argument.
        Response response = networkApi.fetchContentWithHeader(new NewsUrlRequest().resolveNewsUrl(), new HashMap<>());

        if (response.isSuccessful()) {
            // A successful body is parsed as a MotoristNews array and returned as a list.
            return response.asContentList(MotoristNews[].class);
        } else {
            throw new NetworkException(response.message());
        }

    }

    /**
     * Fetchs the promotions
     */
    public final List<MotoristNews> fetchPromotions() throws IOException {

        AppSingleton.getInstance();
        // Network request
        Response response = networkApi.fetchContentWithHeader(new ProductsUrlRequest().resolveProductsUrl(), new HashMap<>());

        // Check successfull
        if (response.isSuccessful()) {
            // Parsing and error handling match fetchNewsList, but the URL comes from
            // ProductsUrlRequest.
            return response.asContentList(MotoristNews[].class);
        } else {

            // Error
            throw new NetworkException(response.message());
        }
    }
}
