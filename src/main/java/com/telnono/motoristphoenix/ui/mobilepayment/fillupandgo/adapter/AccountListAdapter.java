/*
 * Binds each wallet account to a row showing its product name and mask. An account that is not
 * eligible is shown disabled at half alpha, and clicks on it never reach the listener. The list is
 * kept as given, and each bind reads it by position.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chase.payments.sdk.domain.Account;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

/**
 * The cards of the customer's Chase wallet; an eligible card can be chosen for the payment.
 */
public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.AccountViewHolder> {

    /** Told which card was chosen. */
    public interface AccountSelectionListener {
        void onAccountSelected(Account account);
    }

    private final Context context;
    private final List<Account> accounts;
    private final AccountSelectionListener listener;

    public AccountListAdapter(Context context, List<Account> accounts, AccountSelectionListener listener) {
        this.context = context;
        this.accounts = accounts;
        this.listener = listener;
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot set to false, because RecyclerView attaches the
        // row to the parent itself.
        return new AccountViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mp_chase_account, parent, false));
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {
        final Account account = accounts.get(position);
        holder.name.setText(account.getProductName(context));
        holder.mask.setText(account.getMask());
        // Enabled state and alpha are set on every bind, because a recycled row may last have
        // shown an account of the other eligibility.
        holder.itemView.setEnabled(account.isEligible());
        holder.itemView.setAlpha(account.isEligible() ? 1f : 0.5f);
        // A new listener is set on each bind and captures the account of this position, so a
        // recycled row never selects its previous account.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Eligibility is checked again on click, and a null listener is allowed.
                if (account.isEligible() && listener != null) {
                    listener.onAccountSelected(account);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    static class AccountViewHolder extends RecyclerView.ViewHolder {
        final MGTextView name;
        final MGTextView mask;

        AccountViewHolder(View itemView) {
            super(itemView);
            // Both casts need the views in the item layout to be MGTextView.
            name = (MGTextView) itemView.findViewById(R.id.mp_chase_account_name);
            mask = (MGTextView) itemView.findViewById(R.id.mp_chase_account_mask);
        }
    }
}
