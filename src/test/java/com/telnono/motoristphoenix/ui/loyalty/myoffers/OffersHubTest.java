package com.telnono.motoristphoenix.ui.loyalty.myoffers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.cynovia.sitibv.motorist.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.details.ShopOfferDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;
import run.Start;

/**
 * Ireland's offers hub, from the start: the market's shop offers from the stand-in, both on its first screen with their pictures;
 * one's details show its picture, the title below it and the back box; activated it shows its barcode and countdown, reopened too;
 * each activated offer's barcode / QR code is drawn large enough for a till and reads as its code;
 * the HTML tab loads the market's page of them.
 */
@RunWith(RobolectricTestRunner.class)
public class OffersHubTest {

    @Test
    public void shopOffersTheirBarcodeAndCountdownAndTheHtmlTab() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("text:Select country to continue;text:Ireland;text:English;text:Next;wait:2;text:Continue;wait:2;text:Continue;wait:2;"
                + "text:Skip;wait:3;click:activity_home_burger;text:My offers;wait:2");
        Activity hub = run.top();
        assertTrue(Screens.texts(hub), Screens.texts(hub).contains("50c off a car wash"));
        // both shop offers on the hub's first screen
        int[] at = new int[2];
        Screens.find(hub.getWindow().getDecorView(), "Free coffee with any hot food").getLocationInWindow(at);
        assertTrue(at[1] < hub.getWindow().getDecorView().getHeight());
        View row = (View) Screens.find(hub.getWindow().getDecorView(), "50c off a car wash").getParent();
        assertTrue(((ImageView) row.findViewById(R.id.shop_offer_image)).getDrawable() instanceof BitmapDrawable);

        run.steps("text:50c off a car wash;wait:1");
        assertEquals(ShopOfferDetailActivity.class, run.top().getClass());
        int[] title = new int[2];
        int[] back = new int[2];
        run.top().findViewById(R.id.shop_offer_detail_title).getLocationInWindow(title);
        run.top().findViewById(R.id.animated_back).getLocationInWindow(back);
        assertTrue(((ImageView) run.top().findViewById(R.id.shop_offer_detail_image)).getDrawable() instanceof BitmapDrawable
                && title[1] >= back[1] + run.top().findViewById(R.id.animated_back).getHeight());
        run.steps("click:shop_offer_detail_activate;text:Activate offer");
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("Offer expires in\n09\nmin"));
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("WASH 50\nLet the cashier scan this barcode"));
        assertEquals("WASH50", scannedBarcode(run.top()));

        // reopened, its countdown goes on
        run.steps("back;text:50c off a car wash;wait:1");
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).matches("(?s).*\nOffer expires in\n09\nmin\n\\d+\nsec\n.*"));

        run.steps("back;text:Free coffee with any hot food;wait:1;click:shop_offer_detail_activate;text:Activate offer");
        assertEquals("2900012345671", scannedBarcode(run.top()));

        run.steps("back;text:More offers");
        String page = shadowOf((WebView) hub.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(page, Screens.getPage(page).contains("<li>Free coffee with any hot food"));
    }

    /** The activated offer's barcode image as a till reads it: at least 100 px high, decoded. */
    private static String scannedBarcode(Activity details) throws Exception {
        Drawable image = ((ImageView) details.findViewById(R.id.shop_offer_barcode_image)).getDrawable();
        assertTrue(String.valueOf(image), image instanceof BitmapDrawable && ((BitmapDrawable) image).getBitmap().getHeight() >= 100);
        Bitmap code = ((BitmapDrawable) image).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
    }
}
