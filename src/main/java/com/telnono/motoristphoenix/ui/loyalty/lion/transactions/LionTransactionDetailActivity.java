/*
 * Shows one loyalty transaction. On creation the activity reads the transaction id from its intent
 * and hands it to a LionTransactionController built with this activity. showTransaction then fills
 * the header, a three-column grid of sale items and a summary of visits and amounts. showLoading
 * and showContent swap between the loader and the scroll view, and the help icon that
 * showTransaction reveals sends FAQ requests back to the controller.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.transactions;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.loyalty.lion.LionTransactionController;
import app.transaction.views.PurchasedItemFactory;
import app.transaction.views.SummaryItemFactory;

import com.telnono.motoristphoenix.model.loyalty.lion.LionTransaction;
import com.telnono.motoristphoenix.model.loyalty.lion.ProductType;
import com.telnono.motoristphoenix.model.loyalty.lion.SaleItem;
import com.telnono.motoristphoenix.ui.customviews.DividerView;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.LoadingView;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;
import formatting.AmountFormatter;
import config.AppConfig;
import constants.AppConstants;

import java.util.List;

public class LionTransactionDetailActivity extends BaseActionBarActivity implements View.OnClickListener {
    private ScrollView scrollView;
    private GridLayout itemsGrid;
    private LoadingView loadingView;
    private LinearLayout summaryContainer;
    LionTransactionController presenter;

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        loadingView = (LoadingView) findViewById(R.id.loader_view);
        scrollView = (ScrollView) findViewById(R.id.transaction_view);
        // -1 is passed to the controller when the intent carries no extras at all.
        int transactionId = -1;
        if (getIntent().getExtras() != null) {
            // argTransactionId is the key LionTransactionHistoryHandler writes the id under.
            transactionId = (Integer) getIntent().getSerializableExtra("argTransactionId");
        }
        LionTransactionController presenter = new LionTransactionController(this);
        this.presenter = presenter;
        presenter.loadTransaction(transactionId);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_lion_transaction_detail;
    }

    public final void showTransaction(LionTransaction lionTransaction) {
        // This side margin pads the item and summary cells and is used as the top and bottom
        // margin of each divider.
        final int marginSpacing = getResources().getDimensionPixelSize(R.dimen.side_margin);
        java.util.Date date = lionTransaction.getDate();
        String datePattern = AppConfig.getConfig().getDateFormat();
        // One formatter, built from the configured pattern and the default locale, serves both the
        // screen title and the date field, so the two always match.
        java.text.DateFormat dateFormat = new java.text.SimpleDateFormat(datePattern, java.util.Locale.getDefault());
        String titleText = dateFormat.format(date);
        setScreenTitles(titleText, null);
        View topBar = this.topBar;
        Resources resources = getResources();
        int appConstant = AppConstants.appConstant;
        Resources.Theme theme = null;
        // The top bar is painted white; a null theme resolves the colour without theme attributes.
        topBar.setBackgroundColor(resources.getColor(R.color.white, theme));
        android.widget.ImageView imageView = (ImageView) findViewById(R.id.secondaryButton);

        TextView nameView = findViewById(R.id.transaction_details_name);

        TextView directionView = findViewById(R.id.transaction_details_direction);

        TextView dateTitleView = findViewById(R.id.transaction_details_date_title);

        TextView dateView = findViewById(R.id.transaction_details_date);

        TextView timeTitleView = findViewById(R.id.transaction_details_time_title);

        TextView timeView = findViewById(R.id.transaction_details_time);

        LinearLayout itemsLayout = (LinearLayout) findViewById(R.id.transaction_detail_purchased_items_container);

        TextView purchasedItemsDivider = findViewById(R.id.divider_purchased_items);

        itemsGrid = (GridLayout) findViewById(R.id.purchased_items_grid);

        summaryContainer = (LinearLayout) findViewById(R.id.transaction_details_summary_container);

        TextView summaryDivider = findViewById(R.id.divider_summary);

        TextView infoTitleView = findViewById(R.id.transaction_details_info_title);

        TextView infoSubtitleView = findViewById(R.id.transaction_details_info_subtitle);

        // The secondary button becomes a help icon, and onClick routes its taps to the FAQ.
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.help_info_icon));

        imageView.setVisibility(View.VISIBLE);

        imageView.setOnClickListener(this);
        nameView.setText(lionTransaction.getName());

        // Street and city joined with a comma, e.g. "Main St" and "Springfield" give "Main St,
        // Springfield".
        String address = lionTransaction.getAddress() + ", " + lionTransaction.getCity();
        directionView.setText(address);

        dateTitleView.setText(T.loyaltyLionTransactionsDetails.dateTitle);

        java.util.Date date2 = lionTransaction.getDate();
        String dateText = dateFormat.format(date2);
        dateView.setText(dateText);

        timeTitleView.setText(T.loyaltyLionTransactionsDetails.timeTitle);

        // The time uses a fixed 24-hour pattern whatever the configured date format, e.g. 14:05.
        String timePattern = "HH:mm";
        java.text.DateFormat timeFormat = new java.text.SimpleDateFormat(timePattern, java.util.Locale.getDefault());
        java.util.Date time = lionTransaction.getDate();
        String timeText = timeFormat.format(time);
        timeView.setText(timeText);

        purchasedItemsDivider.setText(T.loyaltyLionTransactionsDetails.purchasedItemsSection);

        summaryDivider.setText(T.loyaltyLionTransactionsDetails.summarySection);

        infoTitleView.setText(T.loyaltyLionTransactionsDetails.footerTitle);

        infoSubtitleView.setText(T.loyaltyLionTransactionsDetails.footerSubtitle);
        LayoutInflater layoutFactory = LayoutInflater.from(this);

        // With no sale items the whole purchased-items section, title included, is hidden.
        if (lionTransaction.getSaleItems().isEmpty()) {
            itemsLayout.setVisibility(View.GONE);
        } else {
            // When set, the current item is shown again as a second row with its unit, offer reason and discount
            boolean merged = false;
            List saleItems = lionTransaction.getSaleItems();
            // Each grid row holds three cells in order: quantity, product, price.
            itemsGrid.setColumnCount(3);

            GridLayout grid = itemsGrid;
            int numberOfRows = saleItems.size() * 2;
            // Sized for one row per item plus one divider row between neighbours, e.g. 3 items
            // give 5 rows; an item that takes a second row adds a row beyond this count.
            grid.setRowCount(numberOfRows - 1);
            for (int i = 0; i < saleItems.size(); i++) {
                String quantityText;
                String unitText;
                SaleItem saleItem = (SaleItem) saleItems.get(i);
                boolean hasQuantity;
                // Any positive quantity shows the quantity cell.
                if (saleItem.getQuantity() > 0.0F) {
                    hasQuantity = true;
                } else {
                    hasQuantity = false;
                }
                // Quantity and unit text exist only for a valid item with a positive quantity;
                // otherwise both stay null and the cells get null titles.
                if (hasQuantity && saleItem.isValid()) {
                    boolean isFuel;
                    if (saleItem.getProductType() == ProductType.FUEL) {
                        isFuel = true;
                    } else {
                        isFuel = false;
                    }
                    if (isFuel) {
                        float quantityValue = saleItem.getQuantity().floatValue();
                        double quantity = quantityValue;
                        if (quantity == 0.0) {
                            int intQuantity = (int) quantity;
                            quantityText = StringUtils.format("%d", Integer.valueOf(intQuantity));
                        } else {
                            // Fuel quantities use a two-decimal pattern with litres as the unit,
                            // e.g. 23.456 becomes 23.46.
                            quantityText = StringUtils.format("%.2f", Double.valueOf(quantity));
                        }
                        unitText = T.loyaltyLionTransactionsDetails.litres;
                    } else {
                        // Other products show a whole count followed by " x"; intValue truncates,
                        // so 2.0 gives "2 x" and 1.9 gives "1 x".
                        int intQuantity = saleItem.getQuantity().intValue();
                        String quantityString = String.valueOf(intQuantity);
                        quantityText = quantityString + " x";
                        unitText = null;
                    }
                } else {
                    quantityText = null;
                    unitText = null;
                }
                PurchasedItemFactory.PurchasedItemBuilder quantityItemBuilder = new PurchasedItemFactory.PurchasedItemBuilder(
                        layoutFactory, itemsGrid, marginSpacing);

                // On an item's second row the quantity column shows the unit instead: litres for
                // fuel, null for other products.
                if (merged) {
                    quantityItemBuilder.setTitle(unitText);
                } else {
                    quantityItemBuilder.setTitle(quantityText);
                }

                quantityItemBuilder.setTextColor(R.color.dark_grey);
                // The quantity cell's visibility follows only the quantity, even on the second row
                // and for invalid items.
                quantityItemBuilder.setVisible(hasQuantity);
                itemsGrid.addView(quantityItemBuilder.build());
                boolean valid = saleItem.isValid();
                // Stays empty unless an offer is active, so a fuel item without an offer gets a
                // second row with a blank price cell.
                String discountText = "";
                String productText;
                String offerReasonText;
                if (valid) {
                    productText = saleItem.getProductName();
                    // A missing offer reason becomes an empty string so the second row's middle
                    // cell still renders.
                    offerReasonText = saleItem.getOfferReason() != null ? saleItem.getOfferReason() : "";
                } else {
                    productText = null;
                    offerReasonText = null;
                }
                PurchasedItemFactory.PurchasedItemBuilder productItemBuilder = new PurchasedItemFactory.PurchasedItemBuilder(
                        layoutFactory, itemsGrid, marginSpacing);

                // The second row shows the offer reason in green where the first row shows the
                // product name in grey; expandColumn lets this middle column take the spare width.
                productItemBuilder.setTitle(merged ? offerReasonText : productText);
                productItemBuilder.setTextColor(merged ? R.color.live_green : R.color.dark_grey);
                productItemBuilder.expandColumn();
                productItemBuilder.setVisible(true);
                itemsGrid.addView(productItemBuilder.build());
                // The first row shows the price before any discount, with two leading spaces.
                String priceText = "  " + AmountFormatter.format(saleItem.getOriginalAmount());
                if (saleItem.hasOfferActive()) {
                    // Discount is the original minus the charged amount, e.g. 10.00 - 8.50 gives
                    // "- " followed by the formatted 1.50.
                    discountText = "- " + AmountFormatter.format(saleItem.getOriginalAmount() - saleItem.getAmount());
                }
                // The price cell uses zero margin, unlike the other two cells.
                PurchasedItemFactory.PurchasedItemBuilder priceItemBuilder = new PurchasedItemFactory.PurchasedItemBuilder(layoutFactory, itemsGrid, 0);

                priceItemBuilder.setTitle(merged ? discountText : priceText);
                priceItemBuilder.setTextColor(merged ? R.color.live_green : R.color.dark_grey);

                priceItemBuilder.alignRight();
                itemsGrid.addView(priceItemBuilder.build());
                // After an item's second row the flag is cleared and a divider may follow, so the
                // loop moves on to the next item.
                if (merged) {
                    addDivider(marginSpacing, i, saleItems);
                    merged = false;
                } else {
                    // Fuel items always take a second row; other products take one only with an
                    // active offer.
                    boolean isProcessed = false;
                    if (saleItem.getProductType() != ProductType.FUEL) {
                        boolean hasOfferActive2 = saleItem.hasOfferActive();
                        if (hasOfferActive2 == true) {
                            isProcessed = true;
                        }
                    } else {
                        isProcessed = true;
                    }
                    if (isProcessed == true) {
                        // Stepping i back makes the loop's i++ land on the same item again, now
                        // with merged set, e.g. [fuel, bread without offer] gives fuel row, fuel
                        // second row, divider, bread row.
                        i--;
                        merged = true;
                    } else {
                        // A single-row item goes straight to its divider.
                        addDivider(marginSpacing, i, saleItems);
                        merged = false;
                    }
                }
            }
        }
        int qualifyingVisits = lionTransaction.getEarned();
        // Earned visits are always shown with a plus sign, e.g. 1 gives "+1".
        String qualifyingVisitsText = "+" + qualifyingVisits;
        LinearLayout summaryLayout = summaryContainer;
        SummaryItemFactory.SummaryItemBuilder qualifyingVisitsBuilder = new SummaryItemFactory.SummaryItemBuilder(layoutFactory, summaryLayout, marginSpacing);
        qualifyingVisitsBuilder.setTitle(T.loyaltyLionTransactionsDetails.qualifyingVisit);
        qualifyingVisitsBuilder.setValue(qualifyingVisitsText);
        SummaryItemFactory qualifyingVisitsFactory = new SummaryItemFactory(qualifyingVisitsBuilder);
        View qualifyingVisitsView = qualifyingVisitsFactory.createView();
        summaryLayout.addView(qualifyingVisitsView);
        // The visit tracker row appears only when the current state text is not empty.
        boolean isEmpty = lionTransaction.getCurrentState().isEmpty();
        if (!isEmpty) {
            String currentState = lionTransaction.getCurrentState();
            LinearLayout summaryLayout2 = summaryContainer;
            android.view.LayoutInflater layoutInflater = layoutFactory;
            SummaryItemFactory.SummaryItemBuilder visitTrackerBuilder = new SummaryItemFactory.SummaryItemBuilder(layoutInflater, summaryLayout2, marginSpacing);
            visitTrackerBuilder.setTitle(T.loyaltyLionTransactionsDetails.visitTracker);
            visitTrackerBuilder.setValue(currentState);
            SummaryItemFactory visitTrackerFactory = new SummaryItemFactory(visitTrackerBuilder);
            View visitTrackerView = visitTrackerFactory.createView();
            summaryLayout2.addView(visitTrackerView);
        }
        float totalDiscountAmount = lionTransaction.getTotalDiscountAmount();
        float discountAmount = 0.0F;

        // Total and savings rows appear only when the discount is above zero; with no discount
        // only the net row follows.
        int cmpDiscount = Float.compare(totalDiscountAmount, discountAmount);
        if (cmpDiscount > 0) {
            LinearLayout summaryLayout3;
            android.view.LayoutInflater layoutInflater;
            SummaryItemFactory.SummaryItemBuilder totalBuilder;
            SummaryItemFactory totalFactory;
            View totalView;
            float totalAmount = lionTransaction.getTotalAmount();
            String totalText = AmountFormatter.format(totalAmount);
            summaryLayout3 = summaryContainer;
            layoutInflater = layoutFactory;
            totalBuilder = new SummaryItemFactory.SummaryItemBuilder(layoutInflater, summaryLayout3, marginSpacing);
            totalBuilder.setTitle(T.loyaltyLionTransactionsDetails.total);
            totalBuilder.setValue(totalText);
            totalFactory = new SummaryItemFactory(totalBuilder);
            totalView = totalFactory.createView();
            summaryLayout3.addView(totalView);
            float discountAmount2 = lionTransaction.getTotalDiscountAmount();
            String savingsText = AmountFormatter.format(discountAmount2);
            String savingsText2 = "- " + savingsText;
            LinearLayout summaryLayout4 = summaryContainer;
            android.view.LayoutInflater layoutInflater2 = layoutFactory;
            SummaryItemFactory.SummaryItemBuilder savingsBuilder = new SummaryItemFactory.SummaryItemBuilder(layoutInflater2, summaryLayout4, marginSpacing);
            savingsBuilder.setTitle(T.loyaltyLionTransactionsDetails.savings);
            savingsBuilder.setValue(savingsText2);
            // Savings are drawn in the live colour to set them apart from the other amounts.
            savingsBuilder.setLiveTextColor();

            SummaryItemFactory savingsFactory = new SummaryItemFactory(savingsBuilder);
            View savingsView = savingsFactory.createView();
            summaryLayout4.addView(savingsView);
        }
        float totalAmount = lionTransaction.getTotalAmount();
        float netDiscountAmount = lionTransaction.getTotalDiscountAmount();
        // Net is total minus discount, e.g. 50.00 - 5.00 gives 45.00; with no discount it equals
        // the total.
        float finalNet = totalAmount - netDiscountAmount;
        String totalNetText = AmountFormatter.format(finalNet);

        LinearLayout totalNetLayout = summaryContainer;
        android.view.LayoutInflater layoutInflater = layoutFactory;
        SummaryItemFactory.SummaryItemBuilder totalNetBuilder = new SummaryItemFactory.SummaryItemBuilder(layoutInflater, totalNetLayout, marginSpacing);

        totalNetBuilder.setTitle(T.loyaltyLionTransactionsDetails.totalNet);

        totalNetBuilder.setValue(totalNetText);

        // The net row is bold and always comes last in the summary.
        totalNetBuilder.setBold();
        SummaryItemFactory totalNetFactory = new SummaryItemFactory(totalNetBuilder);
        View totalNetView = totalNetFactory.createView();
        totalNetLayout.addView(totalNetView);
    }

    /**
     * Adds a full-width divider under the current item's rows, but only when another item follows,
     * so nothing is drawn after the last one, e.g. with 3 items index 2 fails 3 < 3.
     */
    private void addDivider(int margin, int currentIndex, List<SaleItem> saleItems) {
        if (currentIndex + 1 < saleItems.size()) {

            ViewGroup parent = itemsGrid;
            Context context = this;
            View divider = new DividerView(context);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            GridLayout.LayoutParams dividerParams = new GridLayout.LayoutParams(layoutParams);

            int columnSpan = 3;
            // Spans all three columns starting at column 0, so the divider crosses the whole grid.
            dividerParams.columnSpec = GridLayout.spec(0, columnSpan);
            dividerParams.bottomMargin = margin;
            dividerParams.topMargin = margin;
            divider.setLayoutParams(dividerParams);
            parent.addView(divider);
        }
    }

    /**
     * The loader and the scroll view are never both visible: each of these two methods shows one
     * and hides the other.
     */
    public final void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    public final void showContent() {
        loadingView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Only the help icon is handled; other views registered here are ignored.
        if (view.getId() != R.id.secondaryButton) {
            return;
        }
        presenter.openFaq();
    }
}
