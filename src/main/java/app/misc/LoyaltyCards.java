/*
 * Helpers for the loyalty card: they resolve which card id is active, pick the card configuration
 * whose prefix matches a number, and draw that number as a barcode into an ImageView after it has
 * been laid out.
 */
package app.misc;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.cynovia.common.model.global.BarcodeFormat;
import com.cynovia.common.model.global.config.LoyaltyCardConfig;
import com.cynovia.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;

import loyalty.lion2.LoginState;

import barcode.BarcodeBitmapGenerator;

import config.AppConfig;

public final class LoyaltyCards {
    /**
     * Precedence: first the solUser's digital card id, then its display card id, then the SSO
     * account's loyalty card id when the user is logged in and loyalty is activated in SSO.
     * Otherwise it returns null. Both login checks are evaluated even when solUser is set.
     */
    public static String getActiveCardId() {
        boolean isLoggedIn = LoginState.isLoggedIn();
        boolean isActivatedInSso = SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isActivatedInSso();
        if (MotoristConfig.solUser != null) {
            if (MotoristConfig.solUser.getDigitalCardId() != null) {
                return MotoristConfig.solUser.getDigitalCardId();
            } else {
                return MotoristConfig.solUser.getDisplayCardId();
            }
        } else if (isLoggedIn && isActivatedInSso) {
            return SsoBusiness.getInstance().getAccount().getLoyalty().getCardId();
        } else {
            return null;
        }
    }

    private static LoyaltyCards instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static LoyaltyCards getInstance() {
        if (instance == null) {
            instance = new LoyaltyCards();
        }
        return instance;
    }

    /**
     * An empty prefix matches every number. A prefix longer than the number is skipped, so
     * substring cannot go out of range. For example, with number "70771" and prefixes "", "7077"
     * and "707712", the first two become candidates. PrefixComparator then orders the candidates
     * and the first one is returned, or null if none matched.
     */
    public static LoyaltyCardConfig findConfigForCardNumber(String cardNumber) {
        ArrayList<LoyaltyCardConfig> candidates = new ArrayList<>();

        for (LoyaltyCardConfig config : AppConfig.getConfig().getDigitalLoyaltyCard().getLoyaltyCardConfigs()) {
            String prefix = config.getCardPrefix();

            if (prefix.isEmpty()) {
                candidates.add(config);
                continue;
            }

            int len = prefix.length();
            if (len > cardNumber.length()) {
                continue;
            }
            String substring = cardNumber.substring(0, len);
            if (substring.equals(prefix)) {
                candidates.add(config);
                continue;
            }
        }

        if (!candidates.isEmpty()) {
            Collections.sort(candidates, new LoyaltyCardConfig.PrefixComparator());
            return candidates.get(0);
        } else {
            return null;
        }
    }

    /**
     * Runs after layout so the view's width and height are known and the bitmap matches them. A
     * null bitmap leaves the current image unchanged.
     */
    public static void renderBarcode(final ImageView imageView, final String cardNumber, final BarcodeFormat format) {
        ViewUtils.runAfterLayout(imageView, new Runnable() {
            @Override
            public final void run() {
                Bitmap barcode = BarcodeBitmapGenerator.createBitmap(imageView.getWidth(), imageView.getHeight(), cardNumber, format.getZxingFormatFromCardFormat());
                if (barcode != null) {
                    imageView.setImageBitmap(barcode);
                }
            }
        });
    }
}
