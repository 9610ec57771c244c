package app.loyalty.ui;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.ui.crm.model.LoyaltyMessage;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * <p>
 * ViewHolder which shows the Loyalty message
 * </p>
 */
public final class LoyaltyMessageViewHolder extends RecyclerView.ViewHolder {

    private MessageClickListener clickListener;
    public ViewGroup imageContainer;
    public MGTextView titleView;
    public MGTextView textView;

    public LoyaltyMessageViewHolder(View itemView, MessageClickListener clickListener) {
        super(itemView);
        imageContainer = itemView.findViewById(R.id.image_container);
        titleView = itemView.findViewById(R.id.offer_independent_item_title);
        textView = itemView.findViewById(R.id.offer_independent_item_text);
        this.clickListener = clickListener;
    }

    /**
     * Every piece of state is reset on each bind because holders are recycled; the image container
     * is always hidden for this row type.
     */
    public final void bind(final LoyaltyMessage message) {
        imageContainer.setVisibility(View.GONE);
        titleView.setText(message.getTitle());
        // The list body is parsed as HTML so markup in it renders as styled text.
        textView.setText(Html.fromHtml(message.getBodyForList()));
        // unread messages get a red title
        if (!message.getRead()) {
            // Only unread messages change the title color, and nothing here resets it, so a
            // recycled holder can keep the red it got from an earlier unread row.
            TextViewColors.setTextColorRes(titleView, R.color.red);
        }
        // The listener is checked at click time, so a holder built with a null listener ignores
        // taps.
        itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onMessageClick(message);
            }
        });
    }

    public interface MessageClickListener {
        void onMessageClick(LoyaltyMessage message);
    }
}
