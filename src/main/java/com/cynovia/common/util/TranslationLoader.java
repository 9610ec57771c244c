package com.cynovia.common.util;

import com.cynovia.common.Environment;
import com.cynovia.common.T;
import com.cynovia.common.business.ConfigBusiness;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.common.model.global.translations.Translation;
import com.google.gson.annotations.SerializedName;
import callback.DataCallback;
import config.EnvironmentHolder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * Classes in charge of loading the translations into the text variables of the application
 */
public final class TranslationLoader {

    //Whether the app was initialized or not
    private static boolean initialized;

    //Debug mode
    private static boolean debugMode;

    /**
     * Enable/disable the debug mode of the text loader
     * @param debug The debug boolean
     */
    public static void enableDebug(boolean debug) {
        // Enabling or disabling debug reloads the config and reapplies the translations so the new
        // mode takes effect.
        TranslationLoader.debugMode = debug;
        ConfigBusiness.loadConfigAsync(new DataCallback<GlobalConfig>() {
            @Override
            public void onData(GlobalConfig response) {
                TranslationLoader.applyTranslations(response.getTranslations());
            }
        });
    }

    /**
     * Apply the translations to the text variables and fills in the missing ones
     * @param translations The set of translations that will be applied
     */
    public static void applyTranslations(Translation translations) {

        //As a first step, place the translations that were received into matching {@link T} fields.
        if ( translations != null ) {
            // Every field of Translation must have a same-named static field in T; a missing one
            // throws NoSuchFieldException, wrapped as RuntimeException.
            Field[] fields = Translation.class.getDeclaredFields(); //gets all the fields
            for ( Field field : fields ) {
                String fieldName = field.getName();
                try {
                    Field appContextField = T.class.getDeclaredField(fieldName);
                    appContextField.set(null, field.get(translations)); //copy the translation field into the matching static T field
                }
                catch (IllegalAccessException | IllegalArgumentException | NoSuchFieldException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        //With that done, ensure the existing translations are not "".
        for ( Field field : T.class.getDeclaredFields()) {
            try {
                Object obj = field.get(null);
                if ( obj == null ) {
                    Class intermediate = field.getType();
                    try {
                        // Null groups in T are created with their no-argument constructor so the
                        // later passes never find a null group.
                        obj = intermediate.newInstance();
                        field.set(null, obj);
                    }
                    catch (InstantiationException e) {
                        throw new RuntimeException("Failed to make " + field.getType(), e);
                    }
                }

                //Iterate in all the fields within the declared {@link T} fields
                for ( Field internalField : obj.getClass().getFields() ) {

                    //If not text set
                    Object fieldValue = internalField.get(obj);
                    if ( ( fieldValue == null ) ||
                         ( String.valueOf(fieldValue).length() == 0 ) ) {

                        //and there is an annotation with the JSON name of the field, set it to "Missing Label: %s"
                        Annotation ann = null;
                        if (internalField.getAnnotations() != null) {
                            for (Annotation a : internalField.getAnnotations()) {
                                if (a.annotationType().equals(SerializedName.class)) {
                                    ann = a;
                                    break;
                                }
                            } //for (Annotation a: internalField.getAnnotations())
                        } //if (internalField.getAnnotations() != null)


                        // The label is read from the first annotation, not from the JsonName found
                        // above, so JsonName must be the first annotation on each field.
                        if (ann != null) {
                            internalField.set(
                                    obj,
                                    "Missing Label: " + ((SerializedName) internalField.getAnnotations()[0]).value());
                        }
                    }
                }

            }
            catch (IllegalAccessException | IllegalArgumentException e) {
                throw new RuntimeException(e);
            }
        } //for (Field field: T.class.getDeclaredFields())

        //At this point the properties should be set properly
        //Iterate all the declared fields again and replace "%d" with "%s"
        //In debug mode outside production, show the label names instead of the texts.
        for ( Field field : T.class.getDeclaredFields()) {
            try {
                Object obj = field.get(null);
                if ( obj == null ) {
                    continue; //should not happen, but be safe and do nothing
                }

                //Iterate in all the fields within the declared {@link T} fields
                for ( Field e : obj.getClass().getFields() ) {
                    Object substituteObject = e.get(obj);
                    if ( substituteObject instanceof String ) {
                        String substitute = (String) substituteObject;

                        // Every "%d" becomes "%s", so callers must format numbers as strings.
                        if ( substitute.contains("%d") ) {
                            substitute = substitute.replace("%d", "%s");
                        }

                        // Outside production with debug on, texts are replaced by a short label
                        // key. Example: group "dashboardCards" and key "title" give
                        // "das...rds.title".
                        if ( ( EnvironmentHolder.environment.getGroup() != Environment.EnvironmentGroup.PROD ) &&
                             ( TranslationLoader.debugMode) ) {
                                // Both the T field and the inner field must have a JsonName as
                                // their first annotation, or the cast fails.
                                SerializedName jsonName1 = (SerializedName) field.getAnnotations()[0];
                                SerializedName jsonName2 = (SerializedName) e.getAnnotations()[0];
                                StringBuilder b = new StringBuilder();
                                String label = jsonName1.value();
                                if (label.length() >= 3) {
                                    b.append(label.substring(0, 3)).append("...").append(label.substring(label.length() - 3, label.length()));
                                } else {
                                    b.append(label);
                                }
                                e.set(obj, b.toString() + "." + jsonName2.value());
                        }
                        else {
                            e.set(obj, substitute);
                        }
                    } //if ( substituteObject instanceof String )
                } //for ( Field e: obj.getClass().getFields() )
            }
            catch (IllegalAccessException | IllegalArgumentException e) {
                throw new RuntimeException(e);
            }
        }

        // Set only after all three passes succeed; any exception above leaves it false.
        initialized = true;
    } //applyTranslations

    /**
     * Get flag that indicates if the application was initialised
     * @return true, if the application was initialised and false otherwise
     */
    public static boolean isInitialized() {
        return initialized;
    }

} //class TranslationLoader
