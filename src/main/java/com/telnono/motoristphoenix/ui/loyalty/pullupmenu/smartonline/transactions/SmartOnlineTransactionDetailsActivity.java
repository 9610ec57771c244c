/*
 * Shows one loyalty transaction on its own screen: station name, date, signed point total and one
 * inflated row per product. The transaction arrives as a serializable extra under the key "item",
 * which the transactions list screen sets when a row is tapped. All work happens in
 * onCreateInternal. When the extra is absent only the title is set, and the other views keep
 * whatever the layout gives them.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.transactions;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telnono.motoristphoenix.model.loyalty.SolTransaction;
import com.telnono.motoristphoenix.model.loyalty.SolTransactionDetails;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

import app.util.time.DateUtils;
import util.StringUtils;

public class SmartOnlineTransactionDetailsActivity extends BaseActionBarActivity {
    public static final int DEFAULT_VALUE = 0;

    private MGTextView stationNameView;
    private MGTextView dateLabelView;
    private MGTextView dateValueView;
    private MGTextView pointsValueView;
    private MGTextView pointsUnitView;
    private MGTextView transactionLabelView;
    private LinearLayout productContainer;
    private LayoutInflater inflater;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_sol_transaction_details;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // These lookups read from the layout named by getLayoutId.
        stationNameView = findViewById(R.id.transaction_details_station_name);

        dateLabelView = findViewById(R.id.transaction_details_date_label);
        dateValueView = findViewById(R.id.transaction_details_date_value);

        pointsValueView = findViewById(R.id.transaction_details_points_value);
        pointsUnitView = findViewById(R.id.transaction_details_points_unit);

        transactionLabelView = findViewById(R.id.transaction_details_transaction_label);
        productContainer = findViewById(R.id.transaction_details_container);

        // Cached so the product loop below can inflate one row per product.
        inflater = getLayoutInflater();

        titleView.setText(T.solTransactionDetail.topTitle);

        Bundle bundle = getIntent().getExtras();
        // The analytics event and all transaction fields are set only when the "item" extra is
        // present.
        if (bundle != null && bundle.containsKey("item")) {
            SolTransaction transaction = (SolTransaction) bundle.getSerializable("item");
            GAEvent.MyTransactionsLoyaltyTransactionDetails.send();

            // An empty station name gives "" and hides the view, through ViewUtils.toVisibility of
            // the same non-empty check. Otherwise the name is parsed as HTML.
            stationNameView.setText(StringUtils.isEmpty(transaction.getStationName()) ? "" : Html.fromHtml(transaction.getStationName()));
            stationNameView.setVisibility(ViewUtils.toVisibility(!StringUtils.isEmpty(transaction.getStationName())));

            dateLabelView.setText(T.solTransactionDetail.subtitleDate);
            dateValueView.setText(DateUtils.formatDate(transaction.getTransactionDate()));

            // The transaction's sign is placed before its total points, the same way the list row
            // shows them.
            pointsValueView.setText(transaction.getTransactionSign() + transaction.getPoints());
            pointsUnitView.setText(T.solTransactionDetail.valuePoints);

            transactionLabelView.setText(T.solTransactionDetail.subtitleProduct);

            List<SolTransactionDetails> solTransactionDetails = transaction.getProductDetails();
            // A null or empty product list leaves the container with no rows.
            if (solTransactionDetails != null && !solTransactionDetails.isEmpty()) {
                for (SolTransactionDetails details : solTransactionDetails) {
                    // Passing the container with attachToRoot false gives the row the container's
                    // layout params without adding it. addView below adds it, so rows appear in
                    // list order.
                    View view = inflater.inflate(R.layout.layout_sol_transaction_details_item, productContainer, false);

                    MGTextView productName = view.findViewById(R.id.transaction_details_product_name);
                    MGTextView productPointValue = view.findViewById(R.id.transaction_details_product_points_value);
                    MGTextView productPointUnit = view.findViewById(R.id.transaction_details_product_points_unit);

                    // Quantity and name are joined as, e.g., quantity 2 and name "Coffee" giving
                    // "2x Coffee", then parsed as HTML.
                    productName.setText(Html.fromHtml(details.getQuantity()+ "x " + details.getName()));
                    // Each product row uses the whole transaction's sign, since details carry only
                    // their points here.
                    productPointValue.setText(transaction.getTransactionSign() + details.getPoints());
                    productPointUnit.setText(T.solTransactionDetail.valuePoints);

                    productContainer.addView(view);
                }
            }
        }
    }
}
