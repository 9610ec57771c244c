/*
 * Helpers that build or launch intents and turn an intent into a one-line readable string.
 * openDirections and openUrl hand their intent straight to startActivity, and only openUrl catches
 * a failure. describeIntent only reads the intent, appending labelled parts for component class,
 * action, type, data, extras and activity flags in that order.
 */
package com.cynovia.common.util;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.cynovia.common.ui.BaseActivity;

import java.lang.reflect.Field;

public final class IntentUtils {

    public static Intent createShareIntent(String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);

        return intent;
    } //createShareIntent()

    /**
     * to must not be null because its coordinates are read unconditionally, while from is
     * optional.
     */
    public static void openDirections(Context context, Location from, Location to) {
        String mapsString = "http://maps.google.com/maps?";

        // With no start point the saddr pair is left out and the query goes straight to "&daddr=".
        if (from != null) {
            mapsString = mapsString + "saddr=" + from.getLatitude() + "," + from.getLongitude();
        }

        mapsString = mapsString + "&daddr=" + to.getLatitude() + "," + to.getLongitude() + "&dirflg=c";
        context.startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(mapsString)));
    }

    public static void openUrl(BaseActivity activity, String urlString) {
        // Parse errors and launch failures, such as no app able to view the URI, both end in the
        // same short toast.
        try {
            Uri uri = Uri.parse(urlString);
            Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(webIntent);
        } catch (Exception ex) {
            Toast.makeText(activity, "Invalid URL", Toast.LENGTH_SHORT).show();
        }
    }

    public static String describeIntent(Intent intent) {
        // A null intent still gives a bracketed string, so callers can log the result without
        // checking.
        if (intent == null) {
            return "[Intent null]";
        }

        StringBuilder intentDescriptionBuilder = new StringBuilder();
        if (intent.getComponent() != null) {
            intentDescriptionBuilder.append(" ClassName=")
                    .append(intent.getComponent().getClassName());
        }
        if (intent.getAction() != null) {
            intentDescriptionBuilder.append(" Action=")
                    .append(intent.getAction());
        }
        if (intent.getType() != null) {
            intentDescriptionBuilder.append(" Type=")
                    .append(intent.getType());
        }

        if (intent.getDataString() != null) {
            intentDescriptionBuilder.append(" DataString=")
                    .append(intent.getDataString());
        }

        if (intent.getData() != null) {
            intentDescriptionBuilder.append(" Data=")
                    .append(intent.getData().toString());
        }

        final Bundle bundle = intent.getExtras();
        if (bundle != null) {
            final StringBuilder bundleExtrasBuilder = new StringBuilder();
            Object value = null;
            // Entries are joined with "; " and the length check keeps a separator from coming
            // before the first one; order follows the bundle's key set.
            for (String strKey : bundle.keySet()) {
                if (bundleExtrasBuilder.length() > 0) {
                    bundleExtrasBuilder.append("; ");
                }

                value = bundle.get(strKey);
                // A nested bundle is flattened one level, its entries labelled by their own keys:
                // if id=5 comes before a bundle b holding x=1, the extras read "[id=5];
                // Extras=[x=1]".
                if (value instanceof Bundle) {
                    StringBuilder nestedBundleBuilder = new StringBuilder();
                    Bundle nestedBundle = (Bundle) bundle.get(strKey);
                    if (nestedBundle != null) {
                        for (String nestedBundlekey : nestedBundle.keySet()) {
                            // Each nested entry is labelled with its own nested key.
                            nestedBundleBuilder.append("[")
                                    .append(nestedBundlekey)
                                    .append("=")
                                    .append(nestedBundle.get(nestedBundlekey))
                                    .append("]");
                        } //for

                    } //if (nestedBundle != null)
                    bundleExtrasBuilder.append(" Extras=")
                            .append(nestedBundleBuilder);
                } else {
                    bundleExtrasBuilder.append("[")
                            .append(strKey)
                            .append("=")
                            .append(bundle.get(strKey))
                            .append("]");
                }
            }

            if (bundleExtrasBuilder.length() > 0) {
                intentDescriptionBuilder.append(" Extras=")
                        .append(bundleExtrasBuilder);
            }
        }


        // Flag names come from reflection over Intent's declared fields, so every FLAG_ACTIVITY
        // constant the runtime class declares is checked.
        StringBuilder FLAGBuilder = new StringBuilder();
        final int FLAGS = intent.getFlags();
        Field[] fields = Intent.class.getDeclaredFields();
        for (Field field : fields) {
            if (field.getName() == null || !field.getName().startsWith("FLAG_ACTIVITY")) {
                continue;
            }

            int flag = 0;
            try {
                // The fields are static, so null is passed as the instance; if reading fails, flag
                // stays 0.
                flag = field.getInt(null);
            }
            catch (IllegalArgumentException | IllegalAccessException ex) {
            }

            // A name is listed when all of its bits are set in the intent's flags, and names are
            // joined with commas.
            if ((FLAGS & flag) == flag) {
                if (FLAGBuilder.length() > 0) {
                    FLAGBuilder.append(",");
                }

                FLAGBuilder.append(field.getName());
            }
        } //for (Field field : fields)


        if (FLAGBuilder.length() > 0) {
            intentDescriptionBuilder.append(" Flags=")
                    .append(FLAGBuilder);
        }

        // Each appended part starts with a space, giving for example "[Intent Action=...
        // Type=...]".
        return "[Intent" + intentDescriptionBuilder + "]";
    } //describeIntent();
}
