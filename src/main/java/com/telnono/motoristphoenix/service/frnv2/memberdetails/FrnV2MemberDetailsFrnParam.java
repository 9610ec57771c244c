package com.telnono.motoristphoenix.service.frnv2.memberdetails;

import app.json.JsonName;
import app.web.WebParam;

public class FrnV2MemberDetailsFrnParam extends WebParam
{
    @JsonName("accountNumber")
    private String accountNumber;

    /**
     * Serialized as "uniqueCode" even though the field is named securityCode.
     */
    @JsonName("uniqueCode")
    private String securityCode;
}
