/*
 * RecyclerView adapter for the language list of one country: each Market is a row with its
 * language name and a check mark for the selected ISO code. Unlike the country list, the selection
 * here changes on tap. A tap stores the market's ISO code, redraws every row so the check moves,
 * and then tells MarketClickListener.
 */
package app.locale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.model.market.Market;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the languages (markets) of one country; a tap marks the row and hands the market to the
 * listener. The row of the selected ISO code shows a check.
 */
public class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.ViewHolder> {

    public interface MarketClickListener {
        void onMarketSelected(Market market);
    }

    private final LayoutInflater inflater;
    private final MarketClickListener listener;
    /**
     * Not final, because a row tap replaces it; it may start as null, in which case no row is
     * checked.
     */
    private String selectedIsoCode;
    private List<Market> markets = new ArrayList<>();

    public MarketAdapter(Context context, MarketClickListener listener, String selectedIsoCode) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.selectedIsoCode = selectedIsoCode;
    }

    public void setMarkets(List<Market> markets) {
        this.markets = markets != null ? markets : new ArrayList<Market>();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.row_locale_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Market market = markets.get(position);
        // The localized language name is preferred, and the plain language name is used when the
        // localized one is null.
        String name = market.getLocalizedLanguageName() != null ? market.getLocalizedLanguageName() : market.getLanguageName();
        holder.name.setText(name);
        // The same null-safe comparison as the country list: a market without an ISO code never
        // shows the check.
        holder.check.setVisibility(market.getIsoCode() != null && market.getIsoCode().equals(selectedIsoCode) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated and the rows redrawn before the listener runs, so the
                // list already shows the new check when the listener is called.
                selectedIsoCode = market.getIsoCode();
                notifyDataSetChanged();
                listener.onMarketSelected(market);
            }
        });
    }

    @Override
    public int getItemCount() {
        return markets.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView check;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.locale_item_name);
            check = (ImageView) itemView.findViewById(R.id.locale_item_check);
        }
    }
}
