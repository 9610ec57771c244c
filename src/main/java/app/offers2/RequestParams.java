package app.offers2;

/**
 * Common type of the parameters of the offer gift requests (OfferGiftRequest); the shared fields
 * (supplier and credentials) are added by the request itself, so it holds none.
 */
public abstract class RequestParams {
}
