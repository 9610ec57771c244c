package app.ralvetor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.cynovia.common.model.global.config.RalveTorEVCharging;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.telnono.motoristphoenix.ui.ralvetor.ElectricChargingActivity;

import config.AppConfig;
import util.StringUtils;

/**
 * The actions of the electric charging screen: the charging icon, the charging provider's app (or
 * its store page when the app is not installed), the provider's phone line and the charging FAQ,
 * all as configured for the market.
 */
public final class ElectricChargingActions {

    private final ElectricChargingActivity activity;
    /**
     * Held here because Picasso keeps only a weak reference to its targets.
     */
    private Target imageTarget;

    public ElectricChargingActions(ElectricChargingActivity activity) {
        this.activity = activity;
    }

    private static RalveTorEVCharging config() {
        return AppConfig.getConfig() != null ? AppConfig.getConfig().getRalveTorEVCharging() : null;
    }

    public void loadStationImage(String url) {
        imageTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                activity.setFuelImage(bitmap);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                activity.setFuelImage(null);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        Picasso.with(activity).load(url).into(imageTarget);
    }

    /**
     * Opens the provider's app through its link; without an app for it, opens its store page.
     */
    public void openEvAppOrStore(Activity from) {
        RalveTorEVCharging config = config();
        if (config == null) {
            return;
        }
        if (!StringUtils.isEmpty(config.getEvUri())) {
            Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse(config.getEvUri()));
            if (app.resolveActivity(from.getPackageManager()) != null) {
                from.startActivity(app);
                return;
            }
        }
        if (!StringUtils.isEmpty(config.getEvAndroidStore())) {
            from.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.getEvAndroidStore())));
        }
    }

    /**
     * Opens the dialler with the provider's number, when the device can dial.
     */
    public void callStationPhone(PackageManager packageManager) {
        RalveTorEVCharging config = config();
        if (config == null || StringUtils.isEmpty(config.getEvPhone())) {
            return;
        }
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + config.getEvPhone()));
        if (dial.resolveActivity(packageManager) != null) {
            activity.startActivity(dial);
        }
    }

    public void openEvFaq() {
        RalveTorEVCharging config = config();
        if (config == null || StringUtils.isEmpty(config.getEvFaq())) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.getEvFaq())));
    }
}
