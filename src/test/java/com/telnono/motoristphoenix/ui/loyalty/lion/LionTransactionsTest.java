package com.telnono.motoristphoenix.ui.loyalty.lion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransactions;
import com.telnono.motoristphoenix.model.loyalty.lion.dto.LionTransactionsDto;
import com.telnono.motoristphoenix.model.loyalty.lion.wrapper.LionTransactionsConverter;
import com.telnono.motoristphoenix.ui.loyalty.lion.overview.LionOverviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;

/** The Go+ transactions: the overview's last visit opens the member's visits with what each saved; a visit opens its receipt (total before the discount, savings, net). */
@RunWith(RobolectricTestRunner.class)
public class LionTransactionsTest {

    @Test
    public void listsTheMembersVisits() throws Exception {
        LionScreens.signInAndJoinGoPlus();
        LionOverviewActivity overview = LionScreens.open(LionOverviewActivity.class, "Last visit");
        Activity history = LionScreens.tapAndOpen(overview, "Last visit", "Station London Camden");
        String texts = Screens.texts(history);
        assertTrue(texts, texts.contains("Station London Islington") && texts.contains("Station London Camden")
                && texts.contains("£2.00 Saved") && texts.contains("Total saved"));

        Activity visit = LionScreens.tapAndOpen(history, "Station London Islington", "Total net");
        String receipt = Screens.texts(visit);
        assertTrue(receipt, receipt.contains("Total\n£64.50\nSavings\n- £2.00\nTotal net\n£62.50"));
    }

    /** A visit whose answer has no sale items converts, with an empty list of items. */
    @Test
    public void convertsAVisitWithoutSaleItems() {
        LionTransactionsDto dto = new Gson().fromJson("{\"totalSaved\":0,\"transactions\":[{\"transactionDateTime\":1700000000000,\"totalAmount\":56.0}]}", LionTransactionsDto.class);
        LionTransactions converted = LionTransactionsConverter.convertToLionTransactions(dto);
        assertTrue(converted.getTransactions().get(0).getSaleItems().isEmpty());
    }

    /** A sale item whose answer has no offer list converts, with no offer on the item. */
    @Test
    public void convertsASaleItemWithoutOffers() {
        LionTransactionsDto dto = new Gson().fromJson("{\"totalSaved\":0,\"transactions\":[{\"transactionDateTime\":1700000000000,\"totalAmount\":2.5,\"saleItems\":[{\"amount\":2.5,\"originalAmount\":2.5}]}]}", LionTransactionsDto.class);
        LionTransactions converted = LionTransactionsConverter.convertToLionTransactions(dto);
        assertNull(converted.getTransactions().get(0).getSaleItems().get(0).getOfferId());
    }

    /** A visit's qualifying-visit block converts with its target: 3 of 5 keeps the target 5. */
    @Test
    public void convertsTheQualifyingVisitTarget() {
        LionTransactionsDto dto = new Gson().fromJson("{\"totalSaved\":0,\"transactions\":[{\"transactionDateTime\":1700000000000,\"totalAmount\":56.0,\"qvBase\":{\"earned\":1,\"current\":3,\"target\":5}}]}", LionTransactionsDto.class);
        assertEquals(5, LionTransactionsConverter.convertToLionTransactions(dto).getTransactions().get(0).getTarget());
    }
}
