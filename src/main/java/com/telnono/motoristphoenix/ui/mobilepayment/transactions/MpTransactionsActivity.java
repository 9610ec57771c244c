/*
 * Lists the user's receipts in a ViewPager with two tab labels, driven by a presenter chosen by
 * market. The presenter calls back into setupPages, showTransactions, showCarwashItems and
 * setLoading to build pages and fill their lists. Transactions are reloaded on every resume and on
 * every reconnect. Tapping a transaction or a car wash item opens its details screen when
 * connected, otherwise a no-connection dialog is shown.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.transactions;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.telnono.motoristphoenix.model.mpp.MppUserTransaction;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.carwash.MpCarwashDetailsActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.adapters.CarwashItemAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.adapters.TransactionsAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.adapters.TransactionsPagerAdapter;
import config.AppConfig;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.T;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

public class MpTransactionsActivity extends MpSecurityCheckBaseActionBarActivity
        implements
        View.OnClickListener,
        CarwashItemAdapter.CarwashItemClickListener,
        TransactionsAdapter.TransactionClickListener,
        TransactionsContract.View,
        TransactionsScreen {

    private TransactionsPresenter presenter;
    private ViewPager viewPager;
    private View tabsContainer;
    private TransactionsPagerAdapter pagerAdapter;

    private MGTextView firstTab;
    private MGTextView secondTab;
    private View loaderView;

    public static void start(Context context) {
        Intent intent = new Intent(context, MpTransactionsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // The presenter is chosen once per creation; the same market check also chooses the tab
        // titles and the details screen opened on click.
        presenter = AppConfig.isSampusMarket() ? new SampusTransactionsPresenter(this) : new TransactionsPresenter(this);
        viewPager = (ViewPager) findViewById(R.id.news_view_pager);
        firstTab = (MGTextView) findViewById(R.id.first_tab);
        secondTab = (MGTextView) findViewById(R.id.second_tab);
        tabsContainer = findViewById(R.id.news_tabs_container);
        loaderView = findViewById(R.id.loader_view_1);




        setScreenTitles(T.paymentsReceipts.topTitle, T.paymentsReceipts.topSubtitle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_transactions;
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // Reloads on every resume, then re-syncs the tab states with the pager's current page and
        // shows the no-internet header when offline.
        presenter.loadTransactions();
        selectTab(viewPager.getCurrentItem());
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        ConnectivityViews.showNoInternetHeader(findViewById(android.R.id.content));
    }

    @Override
    public void onConnected() {
        super.onConnected();
        // Reloads as soon as the network returns.
        presenter.loadTransactions();
    }

    @Override
    public final void setupPages(int listsNumber) {
        if (pagerAdapter == null) {
            pagerAdapter = new TransactionsPagerAdapter(getSupportFragmentManager(), listsNumber);
            viewPager.setAdapter(pagerAdapter);
            if (listsNumber == 1) {
                tabsContainer.setVisibility(View.GONE);
            } else {
                tabsContainer.setVisibility(View.VISIBLE);
                topBar.setBackgroundColor(Color.WHITE);
            }
            firstTab.setOnClickListener(this);
            secondTab.setOnClickListener(this);
        } else {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                showPage(i);
            }
        }
        // The market decides which pair of tab titles is shown.
        if (AppConfig.isSampusMarket()) {
            firstTab.setText(T.paymentsReceipts.tabbarLeftTitle);
            secondTab.setText(T.paymentsReceipts.tabbarRightTitle);
        } else {
            firstTab.setText(T.paymentsReceipts.tabbarPersonalTitle);
            secondTab.setText(T.paymentsReceipts.tabbarEuroshellTitle);
        }
    }

    @Override
    public final void showPage(int index) {
        presenter.loadPage(index);
    }

    @Override
    public final void setLoading(boolean isVisible) {
        // Guards against the loader view being absent from the layout.
        if (loaderView != null) {
            loaderView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void hideNoInternetHeader() {
        ConnectivityViews.hideNoInternetHeader(findViewById(android.R.id.content));
    }


    @Override
    public final void showTransactions(List<MppUserTransaction> items, int index) {
        // A new list adapter is built on each call and replaces the one on page index.
        TransactionsAdapter adapter = new TransactionsAdapter(this);
        adapter.setListener(this);
        adapter.setItems(items);
        pagerAdapter.setPageAdapter(adapter, index);
    }

    @Override
    public final void onTransactionClicked(MppUserTransaction transaction) {
        GAEvent.ReceiptListReceiptsReceiptDetail.send();
        String transactionId = transaction.getTransactionId();
        // Details are opened only when connected; the market decides which details screen is
        // started.
        if(ConnectivityChecker.isConnected()) {
            if (AppConfig.isSampusMarket()) {
                MpSampusTransactionDetailsActivity.start(this, transactionId, false);
            } else {
                MpTransactionDetailsActivity.start(this, transactionId);
            }
        } else {
            DialogHelper.showNoConnectionDialog(this);
        }
    }

    @Override
    public final void showCarwashItems(List<CarwashItemWrapper> items, int index) {
        CarwashItemAdapter adapter = new CarwashItemAdapter(this);
        adapter.setListener(this);
        adapter.setItems(items);
        // Car wash items are always installed on page 1, whatever index is passed.
        pagerAdapter.setPageAdapter(adapter, 1);
    }

    @Override
    public final void onCarwashItemClicked(CarwashItemWrapper carWashItemWrapper) {
        if(ConnectivityChecker.isConnected()) {
            MpCarwashDetailsActivity.start(this, carWashItemWrapper.carwashItem.getCode(), carWashItemWrapper.carwashItem.getExpiryDate(), carWashItemWrapper.siteName, carWashItemWrapper.getSiteAddress());
        } else {
            DialogHelper.showNoConnectionDialog(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Analytics are sent only outside the Sampus market, tagging the first tab "B2C" and the
        // second "B2B".
        switch (view.getId()) {
            case R.id.first_tab:
                if(!AppConfig.isSampusMarket())
                    GAEvent.B2BB2CReceiptTabSelect.send("B2C");
                selectTab(0);
                break;
            case R.id.second_tab:
                if(!AppConfig.isSampusMarket())
                    GAEvent.B2BB2CReceiptTabSelect.send("B2B");
                selectTab(1);
                break;
        }
    }

    /**
     * The selected tab is disabled and the other enabled: position 0 disables the first tab and
     * enables the second. The pager scrolls to the page with animation.
     */
    private void selectTab(int position) {
        firstTab.setEnabled(position != 0);
        secondTab.setEnabled(position != 1);
        viewPager.setCurrentItem(position, true);
    }

    @Override
    public void showNoInternetHeaderIfNoNetwork(View screeView) {
        // Shows the header only when offline; it never hides it.
        if(!ConnectivityChecker.isConnected()) {
            ConnectivityViews.showNoInternetHeader(screeView);
        }
    }


}
