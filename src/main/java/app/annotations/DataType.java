/*
 * Declares a class-level annotation holding one HttpDataType value; runtime retention lets code
 * read it through reflection.
 */
package app.annotations;

import com.cynovia.mgcommon.webservice.HttpDataType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface DataType {
    HttpDataType value();
}
