/*
 * Builds the encrypted POST that activates an offer gift: the shared supplier and credential
 * fields plus the offer and item numbers, sent to the parent's URL with ActivateOfferGift.ws
 * appended.
 */
package app.offers2;

import com.telnono.motoristphoenix.model.loyalty.smiles.SmilesActivateGiftWrapper;
import com.cynovia.mgcommon.webservice.HttpDataType;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.HashMap;

import app.annotations.DataType;
import app.annotations.Method;

@DataType(HttpDataType.JSON)
@Method(HttpMethod.POST)
public final class ActivateOfferGiftRequest extends OfferGiftRequest<OfferGiftParams, SmilesActivateGiftWrapper> {
    @Override
    public final HashMap buildBaseParams(RequestParams requestParams) {
        // The argument must be OfferGiftParams; for offer A1 and item 7 the map gains offernr=A1
        // and itemnr=7 beside the credential fields.
        OfferGiftParams offerGiftParams = (OfferGiftParams) requestParams;
        HashMap buildBaseParams = super.buildBaseParams(offerGiftParams);
        buildBaseParams.put("offernr", offerGiftParams.getOfferNr());
        buildBaseParams.put("itemnr", offerGiftParams.getItemNr());
        return buildBaseParams;
    }

    @Override
    public final String url(Object requestParams) {
        return super.url((OfferGiftParams) requestParams).concat("ActivateOfferGift.ws");
    }
}
