/*
 * Builds the encrypted form request that lists a user's security questions. buildParams collects
 * the card id, date of birth and language in insertion order, then appends the common parameters
 * tagged with the operation name. url appends the same operation's endpoint to the base URL.
 */
package app.securityquestions;

import com.telnono.motoristphoenix.service.loyalty.listsecurityquestions.QuestionListWrapper;

import request2.EncryptedFormRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Generate a request for fetching security questions.
 */
public class SecurityQuestionsRequest extends EncryptedFormRequest<SecurityQuestionsParams, QuestionListWrapper> {

    @Override
    public LinkedHashMap<String, Object> buildParams(SecurityQuestionsParams params) {
        final LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        data.put("cardid", params.getCardId());
        Date dob = params.getDob();
        // A fresh formatter uses the default time zone, and Locale.US keeps the digits ASCII. For
        // example, 5 March 1990 becomes 19900305, and a null dob throws.
        final String dobStr = new SimpleDateFormat("yyyyMMdd", Locale.US).format(dob);
        data.put("dob", dobStr);
        data.put("language", params.getLanguage());
        addCommonParams(data, "ListUserSecurityQuestions");
        return data;
    }

    @Override
    public String url(SecurityQuestionsParams params) {
        final String baseUrl = super.url(params);
        return baseUrl.concat("ListUserSecurityQuestions.ws");
    }
}
