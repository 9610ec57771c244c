/*
 * Field annotation kept at runtime, so reflection-based code such as a Gson exclusion strategy can
 * detect it.
 */
package app.json;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@Documented
public @interface JsonFieldMarker {
}
