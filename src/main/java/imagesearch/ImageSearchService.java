/*
 * Builds the request for an image search against the base service: params() starts from the
 * superclass's parameters and adds the query text, the start offset taken from getCount(), the
 * page size from getLimit(), and fixed image filters, while url() appends "googlecustomsearch/" to
 * the base URL. Both methods cast their argument to SearchParam, so any other RobbinsBaseParam
 * throws ClassCastException.
 */
package imagesearch;

import com.cynovia.common.model.vehiclesearch.VehicleGoogleImages;
import com.cynovia.common.service.robbins.RobbinsBaseParam;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;

import app.search.params.SearchParam;

import java.util.Map;

import urls.UrlBuilder;

public final class ImageSearchService extends RobbinsWebServiceV3<RobbinsBaseParam, VehicleGoogleImages> {
    @Override
    public Map params(RobbinsBaseParam param) {
        SearchParam searchParam = (SearchParam) param;
        Map params = super.params(searchParam);
        params.put("q", searchParam.getQuery());
        params.put("start", Integer.toString(searchParam.getCount()));
        params.put("num", Integer.toString(searchParam.getLimit()));
        params.put("searchType", "image");
        params.put("fields", "items(link,image/thumbnailLink)");
        params.put("safe", "high");
        params.put("fileType", "jpg OR png");
        return params;
    }

    @Override
    public String url(RobbinsBaseParam param) {
        SearchParam searchParam = (SearchParam) param;
        return UrlBuilder.concat(new StringBuilder(), super.url(searchParam), "googlecustomsearch/");
    }
}
