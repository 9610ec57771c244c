/*
 * Declares a runtime-visible, class-level annotation whose single element is a String.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Path {
    // No default is given, so every use must supply the string.
    String value();
}
