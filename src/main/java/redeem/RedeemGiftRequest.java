/*
 * Builds the form fields for redeeming a gift code from a RedemptionRequest, and the endpoint URL
 * from the base URL with RedeemGift.ws appended. The password is passed through encryptField
 * before it is put in the form, and the shared parameters are added last under the RedeemGift
 * name. Both methods cast their argument to RedemptionRequest, so any other type throws
 * ClassCastException.
 */
package redeem;

import request2.EncryptedFormRequest;

import java.util.LinkedHashMap;

public final class RedeemGiftRequest extends EncryptedFormRequest {

    @Override
    public final LinkedHashMap buildParams(final Object request) {
        final LinkedHashMap params = new LinkedHashMap();
        // card credentials are only sent when both are present
        if (null != ((RedemptionRequest) request).getCardId() && null != ((RedemptionRequest) request).getPassword()) {
            params.put("cardid", ((RedemptionRequest) request).getCardId());
            params.put("password", EncryptedFormRequest.encryptField(((RedemptionRequest) request).getPassword(), false));
        }

        params.put("code", ((RedemptionRequest) request).getCode());
        // quantity, process_id and transaction_id are fixed values, the same for every request.
        params.put("quantity", "1");
        params.put("process_id", "1");
        params.put("transaction_id", "");
        EncryptedFormRequest.addCommonParams(params, "RedeemGift");
        return params;
    }

    @Override
    public final String url(final Object request) {
        return super.url((RedemptionRequest) request).concat("RedeemGift.ws");
    }
}
