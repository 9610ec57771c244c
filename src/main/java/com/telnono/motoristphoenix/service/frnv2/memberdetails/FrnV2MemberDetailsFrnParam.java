/*
 * Request body carrying a member's account number and security code, for serialization with Gson.
 */
package com.telnono.motoristphoenix.service.frnv2.memberdetails;

import com.google.gson.annotations.SerializedName;
import app.web.WebParam;

public class FrnV2MemberDetailsFrnParam extends WebParam
{
    @SerializedName("accountNumber")
    private String accountNumber;

    /**
     * The JSON key is uniqueCode, not the field's own name.
     */
    @SerializedName("uniqueCode")
    private String securityCode;
}
