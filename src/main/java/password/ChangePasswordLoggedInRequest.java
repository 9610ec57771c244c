/*
 * Builds the encrypted form request for changing the password of a logged-in user. It posts to
 * ChangePassLoggedIn.ws under the base URL.
 */
package password;

import request2.EncryptedFormRequest;

import java.util.LinkedHashMap;

public final class ChangePasswordLoggedInRequest extends EncryptedFormRequest<ChangePasswordParams, Object> {

    @Override
    public final String url(final ChangePasswordParams context) {
        return super.url(context).concat("ChangePassLoggedIn.ws");
    }

    @Override
    public final LinkedHashMap<String, String> buildParams(final ChangePasswordParams context) {
        final LinkedHashMap<String, String> map = new LinkedHashMap<>();

        // The LinkedHashMap keeps keys in insertion order: card id, the encrypted old and new
        // passwords, then the common params for the ChangePassLoggedIn action.
        map.put("cardid", context.getCardId());
        map.put("old_password", encryptField(context.getOldPassword(), false));
        map.put("new_password", encryptField(context.getNewPassword(), false));
        addCommonParams(map, "ChangePassLoggedIn");
        return map;
    }
}
