/*
 * Shows the loyalty overview screen: digital card, offers and catalogue carousels, catalogue hero,
 * cash-for-points view, options list, last transaction and footer. The OneLoyaltyOverviewPresenter
 * created in onCreate drives it. onViewCreated wires the adapters and listeners and then calls
 * loadData, and onResume calls refresh. The presenter answers through the public show, set, update
 * and open methods. One CountdownScheduler is shared by the offers adapter and the per-offer
 * expiry timers; it runs between onResume and onPause and is cancelled in onDestroy.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import com.telnono.motoristphoenix.ui.loyalty.LoyaltyCardInfoActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.loyalty4.NotificationSettings;
import app.misc.CountdownScheduler;
import app.misc.ScreenBrightness;
import app.ui.fragment.BaseFragment;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.model.loyalty.SolCategory;
import com.telnono.motoristphoenix.model.loyalty.SolTransaction;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.ui.components.carousel.CarouselView;
import com.telnono.motoristphoenix.ui.components.carousel.HeroItemView;
import com.telnono.motoristphoenix.ui.components.carousel.ItemAdapter;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.SmartOnlineAboutFaqActivity;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.SmartOnlineChangePasswordActivity;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.SmartOnlineHelpFaqActivity;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.transactions.SmartOnlineTransactionsActivity;
import com.telnono.motoristphoenix.ui.ralvetor.adapters.RecyclerDividerItemDecoration;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.LoyaltyCardConfig;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;
import config.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OneLoyaltyOverviewFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created in onCreate, which runs before onCreateView, so it is already set when onCreateView
     * hands it to the digital card.
     */
    private OneLoyaltyOverviewPresenter presenter;
    /**
     * Created with the fragment and shared by offerTimers and offersAdapter, so starting, stopping
     * or cancelling it affects every offer countdown at once.
     */
    private CountdownScheduler timerHandler = new CountdownScheduler();
    /**
     * Holds one expiry timer per offer id; loadOffers cancels and rebuilds them on every load.
     */
    private OfferCountdownManager offerTimers = new OfferCountdownManager(timerHandler);
    /**
     * Null until onViewCreated, so startTracking and stopTracking must not be called before the
     * view has been created.
     */
    private ScreenBrightness screenBrightness;

    /**
     * Null until showOptions builds it; updateOptions ignores updates before then.
     */
    private OneLoyaltyAdapter<LoyaltyMenuEntry> optionsAdapter;
    private OneLoyaltyOffersAdapter offersAdapter;
    private ItemAdapter<SolCategoryItem> catalogueAdapter;
    private View loaderView;
    private View contentView;
    private DigitalCardView digitalCardView;
    private CarouselView offersCarousel;
    private LinearLayout noOffersView;
    private CarouselView catalogueCarousel;
    private CashForPointsView cashForPointsView;
    private HeroItemView catalogueHero;
    private RecyclerView optionsList;
    private View transactionsContainer;
    private TextView lastTransactionTitle;
    private TextView lastTransactionSubtitle;
    private TextView footerText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new OneLoyaltyOverviewPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        screenBrightness = new ScreenBrightness(getActivity());

        catalogueAdapter = new ItemAdapter<>();
        offersAdapter = new OneLoyaltyOffersAdapter(timerHandler);
        transactionsContainer.setOnClickListener(this);

        lastTransactionTitle.setText(T.loyaltyOverview.transactionsTitle);
        // The options list takes no part in nested scrolling; it is switched off through both
        // ViewCompat and the view itself.
        ViewCompat.setNestedScrollingEnabled(optionsList, false);
        RecyclerDividerItemDecoration decoration = new RecyclerDividerItemDecoration(getActivity());
        decoration.applySideMargin();
        optionsList.addItemDecoration(decoration);
        optionsList.setNestedScrollingEnabled(false);

        // The footer text is rendered from HTML markup, and a tap anywhere on it calls the
        // presenter.
        footerText.setText(Html.fromHtml(T.loyaltyOverview.tellShell));
        footerText.setOnClickListener(v -> presenter.openTellShell());

        // Called last, because the presenter's answers, such as loadOffers and showNoOffers, use
        // offersAdapter and the listeners set up above.
        presenter.loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the framework attaches the returned view to the
        // container itself.
        View layout = inflater.inflate(R.layout.fragment_one_loyalty_overview, container, false);

        // Views binding.
        loaderView = layout.findViewById(R.id.one_loyalty_loader);
        contentView = layout.findViewById(R.id.one_loyalty_scroll);
        digitalCardView = layout.findViewById(R.id.one_loyalty_card_container);
        offersCarousel = layout.findViewById(R.id.one_loyalty_overview_offers);
        noOffersView = layout.findViewById(R.id.one_loyalty_no_offers);
        catalogueCarousel = layout.findViewById(R.id.one_loyalty_catalogue_view);
        cashForPointsView = layout.findViewById(R.id.one_loyalty_overview_cash_for_points_view);
        catalogueHero = layout.findViewById(R.id.one_loyalty_catalogue_web);
        optionsList = layout.findViewById(R.id.one_loyalty_overview_options);
        transactionsContainer = layout.findViewById(R.id.one_loyalty_overview_transactions_container);
        lastTransactionTitle = layout.findViewById(R.id.one_loyalty_overview_last_transaction_title);
        lastTransactionSubtitle = layout.findViewById(R.id.one_loyalty_overview_last_transaction_subtitle);
        footerText = layout.findViewById(R.id.layout_footer_text);
        // DigitalCardAnimatorAdapter casts this listener to OneLoyaltyOverviewPresenter when a
        // flip ends, so it must be the presenter.
        digitalCardView.listener = presenter;

        // Translations.
        MGTextView noOffersTitle = layout.findViewById(R.id.one_loyalty_no_offers_title);
        MGTextView noOffersSubtitle = layout.findViewById(R.id.one_loyalty_no_offers_subtitle);
        noOffersTitle.setText(T.loyaltyOverview.noOffersTitle);
        noOffersSubtitle.setText(T.loyaltyOverview.noOffersText);
        return layout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops countdown ticks while the fragment is not in the foreground; onResume starts them
        // again.
        timerHandler.stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first one, which comes after
        // loadData in onViewCreated.
        presenter.refresh();
        timerHandler.startTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every scheduled countdown, including the per-offer expiry timers, since they all
        // share this scheduler.
        timerHandler.cancelAll();
    }

    /**
     * Shows the loader in place of the scrolling content; showContent does the reverse.
     */
    public void showLoader() {
        loaderView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    public void showContent() {
        loaderView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // In this class only the transactions container is given this fragment as its click
        // listener, so any other id gets no action.
        switch (v.getId()) {
            case R.id.one_loyalty_overview_transactions_container:
                presenter.openMyTransactions();
                break;
        }
    }

    /**
     * Replaces the offer expiry timers and the adapter's items. Earlier timers are cancelled first
     * so offers from a previous load cannot fire. Each offer gets a listener whose finish asks the
     * presenter to remove that offer, while ticks are ignored. OfferCountdownManager skips offers
     * that are not activated or have already expired, so for two offers where one has expired only
     * one timer is set. An empty list switches to the no-offers view.
     */
    public void loadOffers(List<LoyaltyOffer> offers) {
        offerTimers.cancelAllTimers();
        for (LoyaltyOffer offer : offers) {
            offerTimers.scheduleForOffer(offer, new CountdownScheduler.TickListener() {
                @Override
                public void onTick(long _timeToExpire) {
                }

                @Override
                public void onFinish() {
                    presenter.removeOffer(offer);
                }
            });
        }
        offersAdapter.setItems(offers);
        if (offers.isEmpty()) {
            showNoOffers();
        }
    }

    /**
     * Rebinds only the front of the card from the user and shows it; showDigitalCard binds the
     * whole card together with its config.
     */
    public void updateDigitalCard(SolUser user) {
        digitalCardView.bindFrontCard(user);
        digitalCardView.setVisibility(View.VISIBLE);
    }

    public void showDigitalCard(SolUser user, LoyaltyCardConfig config) {
        digitalCardView.bindCardData(user, config);
        digitalCardView.setVisibility(View.VISIBLE);
    }

    /**
     * Needs a running activity because the adapter reads its row height from the activity's
     * resources. Each call builds a new adapter and replaces the list's previous one, whereas
     * updateOptions swaps items in the existing adapter.
     */
    public void showOptions(List<LoyaltyMenuEntry> menuEntries) {
        if(!isActivityRunning()){
            return;
        }
        optionsAdapter = new OneLoyaltyAdapter<>(getActivity(), menuEntries, presenter);
        optionsList.setAdapter(optionsAdapter);
    }

    public void updateOptions(List<LoyaltyMenuEntry> options) {
        if (optionsAdapter != null) {
            optionsAdapter.setItems(options);
        }
    }

    /**
     * This and the other open methods return early unless isActivityRunning reports true, so
     * getActivity is not used when that check fails.
     */
    public void openAboutFaq() {
        if(!isActivityRunning()){
            return;
        }
        Activity activity = getActivity();
        activity.startActivity(new Intent(activity, SmartOnlineAboutFaqActivity.class));
    }

    public void openChangePassword() {
        if(!isActivityRunning()){
            return;
        }
        Activity activity = getActivity();
        activity.startActivity(new Intent(activity, SmartOnlineChangePasswordActivity.class));
    }

    public void openHelpFaq() {
        if(!isActivityRunning()){
            return;
        }
        Activity activity = getActivity();
        activity.startActivity(new Intent(activity, SmartOnlineHelpFaqActivity.class));
    }

    public void openTransactions() {
        if(!isActivityRunning()){
            return;
        }
        Context context = getActivity();
        context.startActivity(new Intent(context, SmartOnlineTransactionsActivity.class));
    }

    /**
     * Asks for confirmation with two buttons. Only the second button acts, calling
     * presenter.retryRequested; the first has an empty handler.
     */
    public void showLogOutDialog() {
        if(!isActivityRunning()){
            return;
        }
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(getActivity());
        alertDialogBuilder.setTitle(T.solSignedIn.linkLogOut);
        alertDialogBuilder.setMessage(T.settingsLanguage.alertLogInMessage);
        alertDialogBuilder.setButtons(T.settingsLanguage.alertLogInCancel, T.settingsLanguage.alertLogInOk);
        alertDialogBuilder.setListener(new CustomFragmentClickListener() {
            @Override
            public void onFirstButton() {
            }

            @Override
            public void onSecondButton() {
                presenter.retryRequested();
            }


        });
        alertDialogBuilder.show();
    }

    public void clearOffersAndFinish() {
        // Notification settings are cleared before the activity check, so the clearing happens
        // even when the activity is no longer running.
        if (NotificationSettings.isNotNetherlands()) {
            NotificationSettings.getInstance().setNotifications(new ArrayList<>());
        }

        if(!isActivityRunning()){
            return;
        }
        getActivity().finish();
    }

    /**
     * The presenter is set as click listener before the view becomes visible, so it receives the
     * first tap.
     */
    public void showCashForPoints() {
        cashForPointsView.setClickListener(presenter);
        cashForPointsView.setVisibility(View.VISIBLE);
    }

    public void setCashForPointsValue(String value) {
        cashForPointsView.setAmount(value);
    }

    /**
     * Sets up the offers carousel with its title, an empty-state item and offersAdapter. Header
     * taps, item taps and see-all each go to a presenter method, and page changes are ignored.
     * Items are cast to LoyaltyOffer, the type loadOffers puts into offersAdapter. The carousel is
     * then shown and the no-offers view hidden.
     */
    public void showOffers() {
        offersCarousel.setTitle(T.loyaltyOverview.offersTitle);
        offersCarousel.setSingleItem(R.drawable.one_loyalty_no_offers, T.loyaltyOverview.offersEmptyTitle, T.loyaltyOverview.offersEmptySubtitle);
        offersCarousel.setAdapter(offersAdapter, new CarouselView.CarouselListener() {
            @Override
            public void onHeaderClick() {
                presenter.openMyOffers();
            }

            @Override
            public void onPageSelected(int position) {
                // Nothing happens.
            }

            @Override
            public void onItemClick(Object item) {
                LoyaltyOffer offer = (LoyaltyOffer) item;
                presenter.openOfferDetails(offer);
            }

            @Override
            public void onSeeAll() {
                presenter.openAllOffers();
            }
        });
        offersCarousel.setVisibility(View.VISIBLE);
        noOffersView.setVisibility(View.GONE);
    }

    /**
     * Does not hide the carousel: it hides the no-offers view and puts the carousel into its
     * loading state.
     */
    public void hideOffers() {
        noOffersView.setVisibility(View.GONE);
        offersCarousel.showLoading();
    }

    public void showNoOffers() {
        // Emptying the adapter keeps the hidden carousel from holding offers from a previous load.
        offersAdapter.setItems(new ArrayList<>());
        offersCarousel.setVisibility(View.GONE);
        noOffersView.setVisibility(View.VISIBLE);
    }

    /**
     * Wraps each category in a SolCategoryItem and then refreshes the carousel so it redraws from
     * the new items; an empty list leaves the adapter empty.
     */
    public void setCatalogue(List<SolCategory> categories) {
        List<SolCategoryItem> items = new ArrayList<>();
        for (SolCategory category : categories) {
            items.add(new SolCategoryItem(category));
        }
        catalogueAdapter.setItems(items);
        catalogueCarousel.refresh();
    }

    public void showCatalogue() {
        catalogueCarousel.setTitle(T.clubSmartCatalogue.catalogueHeader);
        catalogueCarousel.setSingleItem(R.drawable.placeholder_sl,
                                        T.clubSmartCatalogue.catalogueEmptyTitle,
                                        T.clubSmartCatalogue.catalogueEmptySubtitle);
        // Item clicks are cast to SolCategoryItem, the type setCatalogue puts into
        // catalogueAdapter.
        catalogueCarousel.setAdapter(catalogueAdapter, new CarouselView.CarouselListener() {
            @Override
            public void onHeaderClick() {
                presenter.openSmartOnlineCatalogue();
            }

            @Override
            public void onPageSelected(int position) {
                // Nothing happens.
            }

            @Override
            public void onItemClick(Object item) {
                SolCategoryItem categoryItem = (SolCategoryItem) item;
                presenter.onCategoryClicked(categoryItem);
            }

            @Override
            public void onSeeAll() {
                presenter.openSmartOnlineCategories();
            }
        });
        catalogueCarousel.setVisibility(View.VISIBLE);
    }

    public void showCatalogueHero() {
        catalogueHero.setTitle(T.clubSmartCatalogue.catalogueHeader);
        catalogueHero.setHeroItem(T.clubSmartCatalogue.catalogueTitle, T.clubSmartCatalogue.catalogueSubtitle);
        // A click on the hero item calls onGiftCatalogueOpen, see-all calls onGiftCatalogueTap and
        // the header calls openGiftCatalogueClick.
        catalogueHero.setListener(new HeroItemView.HeroListener() {
            @Override
            public void onItemClicked() {
                presenter.onGiftCatalogueOpen();
            }

            @Override
            public void onHeroSeeAll() {
                presenter.onGiftCatalogueTap();
            }

            @Override
            public void onHeroHeaderClick() {
                presenter.openGiftCatalogueClick();
            }
        });
        catalogueHero.setVisibility(View.VISIBLE);
    }

    /**
     * Only the carousel goes into its loading state; the catalogue hero is left as it is.
     */
    public void hideCatalogue() {
        catalogueCarousel.showLoading();
    }

    /**
     * Formats the amount with two decimals in the device locale and joins it to the currency sign
     * from AppConfig with a space. For 12.5 with position 0 and sign €, this gives € 12.50. With
     * another position in a comma locale, it gives 12,50 €. Points appear as the transaction sign,
     * a space and the count, for example + 40. A null transaction shows the no-transactions text.
     */
    public void setLastTransaction(SolTransaction lastTransaction) {
        if (lastTransaction != null) {
            String amount = String.format(Locale.getDefault(), "%.2f", Float.valueOf(lastTransaction.getTotalInvoiceableAmount()));
            Integer currencySymbolPosition = AppConfig.getConfig().getCurrencySymbolPosition();
            String currencySign = AppConfig.getConfig().getCurrencySign();
            // Position 0 puts the currency sign in front of the amount.
            String amountWithCurrency;
            if (currencySymbolPosition.intValue() == 0) {
                amountWithCurrency = currencySign + " " + amount;
            } else {
                amountWithCurrency = amount + " " + currencySign;
            }
            lastTransactionSubtitle.setText(StringUtils.format(T.loyaltyOverview.transactionsSubtitle,
                                                               amountWithCurrency,
                                                               lastTransaction.getTransactionSign() + " " + lastTransaction.getPoints()));
        } else {
            lastTransactionSubtitle.setText(T.loyaltyOverview.transactionsSubtitleNone);
        }
    }

    /**
     * Restores the screen brightness, while stopTracking raises it to the maximum.
     */
    public void startTracking() {
        screenBrightness.restoreBrightness();
    }

    public void stopTracking() {
        screenBrightness.setMaxBrightness();
    }

    /**
     * Opens the member's card with its code full screen, for scanning at the till.
     */
    public void openMyQRCodeActivity() {
        if (!isActivityRunning()) {
            return;
        }
        // Started through the fragment's own startActivity, unlike the other open methods, which
        // call it on the activity.
        startActivity(new Intent(getActivity(), LoyaltyCardInfoActivity.class));
    }
}
