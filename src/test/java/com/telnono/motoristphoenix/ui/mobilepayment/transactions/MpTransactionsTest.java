/*
 * Registers a fresh user, links method 5, asks the backend's test endpoint to approve payments for
 * that email, then starts a fill-up and polls its status twice, expecting FINISHED. The receipts
 * screen must list the station, and a tap on it must start the details screen with the transaction
 * id; that screen must show the station. Last, a login to an existing business account replaces
 * the session token, and a fixed transaction id placed in the same intent must show the card's
 * last digits and the quantity.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.CheckFuelingStatusWrapper;
import com.telnono.motoristphoenix.model.mpp.MppQuestionAnswer;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.telnono.motoristphoenix.model.mpp.PrepareFuellingWrapper;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import account.Screens;
import config.EnvironmentHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Job 5: a fill-up the test's own call let the stand-in take becomes a receipt: the receipts list
 * shows it, and tapping it opens its details; a business card receipt names the card's last digits and its quantity.
 */
@RunWith(RobolectricTestRunner.class)
public class MpTransactionsTest {

    @Test
    public void finishedFillUpIsListedAndOpens() throws Exception {
        Screens.selectMarket("en-US");
        // The email is kept in a variable because the approval request below must name the same
        // account.
        String email = "receipts" + System.nanoTime() + "@example.com";
        MppWalletUser user = new MppWalletUser(email, "Sam", "Driver", "Secret123!", "2468", null, false);
        AtomicReference<String> token = new AtomicReference<>();
        MppWalletManager.getWalletService().registerUser(user, "2468", new MppQuestionAnswer[]{new MppQuestionAnswer(2, "Houston")},
                new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        token.set(data);
                    }
                });
        assertTrue(Screens.idleUntil(() -> token.get() != null, 10));
        MobilePaymentSession.getInstance().setSessionToken(token.get());
        AtomicReference<Object> done = new AtomicReference<>();
        // Method 5 is linked with no nonce before fuelling, and prepareFuelling below is passed
        // the same 5.
        MppWalletManager.getWalletService().requestPaymentMethod(null, 5, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                done.set("linked");
            }
        });
        assertTrue(Screens.idleUntil(() -> done.get() != null, 10));

        // the stand-in takes no money unless the test itself allows it
        new OkHttpClient().newCall(new Request.Builder().url(EnvironmentHolder.getBackendUrl() + "/mpp/wallet/test/approvePayments")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"email\":\"" + email + "\",\"approve\":true}")).build())
                .execute().close();
        // The approval POST above runs synchronously through execute() and its response is closed
        // at once, so it completes before fuelling starts; its status is not inspected.
        AtomicReference<String> transactionId = new AtomicReference<>();
        // The returned transaction id is used by the status polls and must also be carried by the
        // receipt intent.
        MppWalletManager.getInstance().prepareFuelling("52.3779", "4.9009", "3", "40", false, "0001", "0001", 5,
                new ResponseCallback<PrepareFuellingWrapper>() {
                    @Override
                    public void onSuccess(PrepareFuellingWrapper data) {
                        transactionId.set(data.getMppTransactionId());
                    }
                });
        assertTrue(Screens.idleUntil(() -> transactionId.get() != null, 10));
        AtomicReference<String> status = new AtomicReference<>();
        // Status is polled exactly twice and cleared before each call, so each wait stops only on
        // a fresh answer; only the second answer is compared with FINISHED.
        for (int i = 0; i < 2; i++) {
            status.set(null);
            MppWalletManager.getInstance().checkFuelingStatus(transactionId.get(), new ResponseCallback<CheckFuelingStatusWrapper>() {
                @Override
                public void onSuccess(CheckFuelingStatusWrapper data) {
                    status.set(data.getStatus());
                }
            });
            assertTrue(Screens.idleUntil(() -> status.get() != null, 10));
        }
        assertEquals("FINISHED", status.get());

        MpTransactionsActivity receipts = Robolectric.buildActivity(MpTransactionsActivity.class).setup().visible().get();
        // The message is built from the texts before the wait, so a failure shows the list as it
        // first appeared.
        assertTrue(Screens.texts(receipts), Screens.idleUntil(() -> Screens.texts(receipts).contains("Motorist Amsterdam Centrum"), 10));
        Screens.clickText(receipts, "Motorist Amsterdam Centrum");
        // Robolectric records the started intent instead of launching it, so the details screen is
        // built from that intent by hand below.
        Intent details = shadowOf(receipts).getNextStartedActivity();
        assertEquals(MpTransactionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(transactionId.get(), details.getStringExtra("transaction_id"));
        MpTransactionDetailsActivity receipt = Robolectric.buildActivity(MpTransactionDetailsActivity.class, details).setup().visible().get();
        assertTrue(Screens.texts(receipt), Screens.idleUntil(() -> Screens.texts(receipt).contains("Motorist Amsterdam Centrum"), 10));

        // a business card fill-up's receipt names the card's last digits
        token.set(null);
        MppWalletManager.getWalletService().login("pat.payer@example.com", "Payments1!", new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                token.set(data);
            }
        });
        assertTrue(Screens.idleUntil(() -> token.get() != null, 10));
        MobilePaymentSession.getInstance().setSessionToken(token.get());
        // The same intent is reused, with only its transaction_id replaced by a fixed id belonging
        // to the business account.
        details.putExtra("transaction_id", "b6f1c2d0-0002-4a7e-9d41-5f0e3c2a1002");
        MpTransactionDetailsActivity business = Robolectric.buildActivity(MpTransactionDetailsActivity.class, details).setup().visible().get();
        assertTrue(Screens.texts(business), Screens.idleUntil(() -> Screens.texts(business).contains("Business card ending in 1111"), 10));
        // This check does not wait; it relies on the receipt having already loaded when the card
        // digits appeared.
        assertTrue(Screens.texts(business), Screens.texts(business).contains("3.25 gal"));
    }
}
