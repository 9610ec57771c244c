/*
 * Collects rewards and transactions from two independent loyalty loads and passes them to the
 * overview presenter once both are usable. start stores the listener and starts both loads, whose
 * callbacks write back through the static setters and markers. Every write calls deliverIfReady,
 * so the listener can be notified several times as stored and refreshed values arrive. Refreshed
 * values win over stored ones. The loaded flags are set by refreshed results or by HTTP failures,
 * and they decide when the loader stops waiting and asks the presenter to check for missing data.
 */
package lion;

import com.telnono.motoristphoenix.model.loyalty.lion.LionRewardsAndOffers;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransactions;
import loyalty.lion2.LionLoyaltyBusiness;

/**
 * Loader class that owns the fetching logic for the Lion Loyalty overview.
 */
public final class LionDataLoader
{
    /**
     * Stored values from onRefresh; used only while no refreshed value of the same kind exists.
     */
    private LionTransactions transactions;
    private LionRewardsAndOffers rewards;
    private LionTransactions refreshedTransactions;
    private LionRewardsAndOffers refreshedRewards;
    /**
     * True once a refreshed result or an HTTP_ERROR failure has arrived for that side; stored
     * values never set these flags.
     */
    private boolean rewardsLoaded;
    private boolean transactionsLoaded;
    private OverviewListener listener;

    public LionDataLoader() {
        this.rewardsLoaded = false;
        this.transactionsLoaded = false;
    }

    static void setRewards(final LionDataLoader loader, final LionRewardsAndOffers rewards) {
        loader.rewards = rewards;
        loader.deliverIfReady();
    }

    static void setTransactions(final LionDataLoader loader, final LionTransactions transactions) {
        loader.transactions = transactions;
        loader.deliverIfReady();
    }

    static void setRefreshedRewards(final LionDataLoader loader, final LionRewardsAndOffers refreshedRewards) {
        loader.refreshedRewards = refreshedRewards;
        loader.rewardsLoaded = true;
        loader.deliverIfReady();
    }

    static void setRefreshedTransactions(final LionDataLoader loader, final LionTransactions refreshedTransactions) {
        loader.refreshedTransactions = refreshedTransactions;
        loader.transactionsLoaded = true;
        loader.deliverIfReady();
    }

    /**
     * Nothing happens before start sets the listener. Example: stored rewards that have a
     * conditional fuel reward, plus stored transactions, are delivered at once. If refreshed
     * rewards then arrive without a conditional fuel reward, they still take precedence, so
     * nothing more is delivered, and once both flags are true the presenter runs loadIfMissing,
     * which keeps its cached data on screen.
     */
    private void deliverIfReady() {
        if (this.listener != null) {
            LionRewardsAndOffers rewards;
            if (this.refreshedRewards != null) {
                rewards = this.refreshedRewards;
            }
            else {
                rewards = this.rewards;
            }
            LionTransactions transactions;
            if (this.refreshedTransactions != null) {
                transactions = this.refreshedTransactions;
            }
            else {
                transactions = this.transactions;
            }
            // Rewards without a conditional fuel reward count as not ready, even when transactions
            // are present.
            if (rewards != null && rewards.getConditionalFuelReward() != null && transactions != null) {
                ((LionOverviewPresenter)this.listener).onDataLoaded(transactions, rewards);
            }
            else if (this.rewardsLoaded && this.transactionsLoaded) {
                ((LionOverviewPresenter)this.listener).loadIfMissing();
            }
        }
    }

    /**
     * Starts loading data for the overview screen.
     *
     * @param listener listener receiving the data.
     */
    public final void start(final OverviewListener listener) {
        // The listener is set before the loads start because deliverIfReady ignores every update
        // while it is null.
        this.listener = listener;
        LionLoyaltyBusiness.getInstance().loadRewardsAndOffers(new RewardsLoadCallback(this));
        LionLoyaltyBusiness.getInstance().loadPartnerOffers(new TransactionsLoadCallback(this));
    }

    /**
     * Marks a side as finished without storing data; the failure callbacks call tryDeliver right
     * after this.
     */
    static void markRewardsDone(final LionDataLoader loader) {
        loader.rewardsLoaded = true;
    }

    static void markTransactionsDone(final LionDataLoader loader) {
        loader.transactionsLoaded = true;
    }

    static void tryDeliver(final LionDataLoader loader) {
        loader.deliverIfReady();
    }

    /**
     * Observer for the overview data.
     */
    public interface OverviewListener
    {

    }
}
