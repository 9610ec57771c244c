/*
 * Holds the product id list that GiftsRequest joins with commas; the given list is stored as is,
 * not copied.
 */
package app.offers2;

import java.util.ArrayList;
import java.util.List;

public final class ProductIdsParams extends RequestParams {
    private List<String> productIds;

    public ProductIdsParams(ArrayList arrayList) {
        this.productIds = arrayList;
    }

    public final List<String> getProductIds() {
        return this.productIds;
    }
}
