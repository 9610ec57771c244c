package app.personalize;

import app.json.GsonProvider;
import app.loyalty.personalize.PersonalizeUserData;
import com.cynovia.mgcommon.webservice.HttpBodyContentType;
import com.cynovia.mgcommon.webservice.HttpMethod;
import request2.EncryptedFormRequest;

/**
 * Sends one personalization submission (user, token, date, locale and answers) as a JSON body to
 * the loyalty server; the answer has no content.
 */
public final class PersonalizeUserRequest extends EncryptedFormRequest<PersonalizeUserData, Void> {

    @Override
    public final String url(PersonalizeUserData data) {
        return super.url(data).concat("PersonalizeUser.ws");
    }

    @Override
    public final HttpMethod method() {
        return HttpMethod.POST;
    }

    @Override
    public final HttpBodyContentType bodyContent() {
        return HttpBodyContentType.APPLICATION_JSON;
    }

    @Override
    public final String body(PersonalizeUserData data) {
        return GsonProvider.getGson().toJson(data);
    }
}
