package app.wishlist;

/**
 * Params to get the wishlist.
 *
 */
public final class GetWishListParams extends ProductsRequestParams {
    // Dummy class for dispatching, performs same function as ProductsRequestParams
}
