/*
 * Writes a CmsPaymentValue as a single JSON primitive holding its value, the reverse of
 * CmsPaymentValueDeserializer, which reads that value back as an int.
 */
package gson.adapters;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.cynovia.common.model.global.config.CmsPaymentValue;

public final class CmsPaymentValueSerializer implements JsonSerializer<CmsPaymentValue> {

    @Override
    public JsonElement serialize(CmsPaymentValue src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getValue());
    }
}
