/*
 * Encrypted POST that reads offer gifts at the parent's URL plus ReadOfferGifts.ws; it adds no
 * fields, so its body holds only the supplier and credentials.
 */
package app.offers2;

import com.telnono.motoristphoenix.model.loyalty.smiles.SmilesOffersWrapper;
import com.cynovia.mgcommon.webservice.HttpDataType;
import com.cynovia.mgcommon.webservice.HttpMethod;

import app.annotations.DataType;
import app.annotations.Method;

@DataType(HttpDataType.JSON)
@Method(HttpMethod.POST)
public final class ReadOfferGiftsRequest extends OfferGiftRequest<ReadOffersParams, SmilesOffersWrapper> {
    @Override
    public final String url(Object requestParams) {
        return super.url((RequestParams) requestParams).concat("ReadOfferGifts.ws");
    }
}
