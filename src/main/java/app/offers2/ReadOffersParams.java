package app.offers2;

/**
 * Params of the read offer gifts request: it asks for every gift, so only the shared fields that
 * the request adds itself are sent.
 */
public final class ReadOffersParams extends RequestParams {
}
