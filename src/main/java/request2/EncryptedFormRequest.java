package request2;

import com.cynovia.common.util.HashUtils;
import com.cynovia.common.util.StringCipher;
import com.cynovia.mgcommon.webservice.HttpBodyContentType;
import com.cynovia.mgcommon.webservice.HttpMethod;
import com.cynovia.mgcommon.webservice.ResponseHandler;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import config.EnvironmentHolder;
import error.ServiceError;

/**
 * Base of the form requests to the loyalty server ("Name.ws" services). Subclasses give the
 * service name in url and the form fields in buildParams; the fields are posted url-encoded in
 * the order the LinkedHashMap keeps.
 *
 * Wire format (the loyalty server decodes the same way):
 * - Secret fields (passwords) are sent as encryptField(value): AES/GCM under the SHA-256 of the
 *   app's loyalty key (setKey, read from res/raw/rawk at start), Base64 of the 12-byte IV followed
 *   by the cipher text (see util.StringCipher). A value already encrypted is sent as it is.
 * - A whole body sent with encrypt(json) has the same format.
 * - addCommonParams(params, "Name") adds "operation" = Name and, last, "key" = computeSignature:
 *   lower-case hex SHA-256 of "Name.ws" + "|" + the fields as name=value joined by "&" in order
 *   + "|" + the loyalty key.
 */
public class EncryptedFormRequest<P, L> extends ResponseHandler<P, L, ServiceError> {

    /** The path of the loyalty services under the backend host. */
    private static final String LOYALTY_PATH = "/loyalty/";

    private static String key = "";

    /** Sets the loyalty key the fields are encrypted and signed with. */
    public static void setKey(String newKey) {
        key = newKey == null ? "" : newKey.trim();
    }

    /** Encrypts a text with the loyalty key; null gives null. */
    public static String encrypt(String text) {
        return StringCipher.encrypt(key, text);
    }

    /**
     * @param value            the field's plain value (or already encrypted value)
     * @param alreadyEncrypted true when value was encrypted before and is sent as it is
     */
    public static String encryptField(String value, Boolean alreadyEncrypted) {
        if (value == null) {
            return null;
        }
        if (alreadyEncrypted != null && alreadyEncrypted) {
            return value;
        }
        return encrypt(value);
    }

    /** The country or language code as the loyalty server expects it: trimmed, lower case. */
    public static String normalizeLocale(String code) {
        return code == null ? "" : code.trim().toLowerCase(Locale.ROOT);
    }

    /** Adds the operation name and, last, the signature over all fields put before. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void addCommonParams(Map params, String operation) {
        params.put("operation", operation);
        params.put("key", computeSignature(operation + ".ws", params));
    }

    /** Signs the fields, in their order, for the given service. */
    @SuppressWarnings("rawtypes")
    public static String computeSignature(String service, Map params) {
        StringBuilder text = new StringBuilder(service).append('|');
        boolean first = true;
        for (Object o : params.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (!first) {
                text.append('&');
            }
            first = false;
            text.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        text.append('|').append(key);
        return HashUtils.hash(text.toString());
    }

    /** The form fields of the call; none by default. */
    @SuppressWarnings("rawtypes")
    public LinkedHashMap buildParams(P params) {
        return new LinkedHashMap();
    }

    @Override
    public Map<String, String> params(P params) {
        Map<String, String> form = new LinkedHashMap<String, String>();
        LinkedHashMap built = buildParams(params);
        if (built != null) {
            for (Object o : built.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                form.put(String.valueOf(entry.getKey()), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
        }
        return form;
    }

    /** The loyalty services root; subclasses append "Name.ws". */
    @Override
    public String url(P params) {
        return EnvironmentHolder.getBackendUrl() + LOYALTY_PATH;
    }

    @Override
    public HttpMethod method() {
        return HttpMethod.POST;
    }

    @Override
    public HttpBodyContentType bodyContent() {
        return HttpBodyContentType.X_WWW_FORM_URLENCODED;
    }
}
