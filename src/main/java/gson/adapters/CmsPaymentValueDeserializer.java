/*
 * Reads a CmsPaymentValue from a bare JSON integer and stores it as the object's value;
 * CmsPaymentValueSerializer writes it back as a JSON primitive.
 */
package gson.adapters;

import java.lang.reflect.Type;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cynovia.common.model.global.config.CmsPaymentValue;

public final class CmsPaymentValueDeserializer implements JsonDeserializer<CmsPaymentValue> {

    @Override
    public CmsPaymentValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        CmsPaymentValue cmsPaymentValue = new CmsPaymentValue();
        // getAsInt also accepts a numeric string such as "25"; text that is not a number makes it
        // throw.
        cmsPaymentValue.setValue(json.getAsInt());
        return cmsPaymentValue;
    }
}
