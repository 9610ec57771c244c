/*
 * Binds one news item to a recycled row and forwards taps: the constructor finds the row's views
 * and registers itself as the whole row's click listener, bind stores the item and fills every
 * view, and onClick passes the stored item to the listener.
 */
package newsitems;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import app.util.time.DateUtils;

/**
 * One row of the news list: image, play icon for media, date (news only) and title; a tap hands
 * the bound news to the listener.
 */
public final class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final NewsListener listener;
    private final PhoenixImageView imageView;
    private final ImageView playIconView;
    private final MGTextView dateView;
    private final MGTextView titleView;
    /**
     * Null until the first bind, so a tap on a row that was never bound is ignored.
     */
    private MotoristNews news;

    public NewsViewHolder(View itemView, NewsListener listener) {
        super(itemView);
        this.listener = listener;
        imageView = (PhoenixImageView) itemView.findViewById(R.id.card_image_view);
        playIconView = (ImageView) itemView.findViewById(R.id.card_play_icon_view);
        dateView = (MGTextView) itemView.findViewById(R.id.card_news_date_view);
        titleView = (MGTextView) itemView.findViewById(R.id.card_news_title_view);
        itemView.setOnClickListener(this);
    }

    /**
     * Every view state is set on each call, so a recycled row keeps nothing from the item it
     * showed before; the date text is set even when a product hides the view.
     */
    public void bind(MotoristNews news) {
        this.news = news;
        playIconView.setVisibility(news.isMedia() ? View.VISIBLE : View.GONE);
        imageView.setImageUrl(news.getMainImageSrc(), R.drawable.placeholder, R.drawable.placeholder);
        dateView.setVisibility(news.isProduct() ? View.GONE : View.VISIBLE);
        dateView.setText(DateUtils.formatDate(news.getArticleDate()));
        titleView.setText(news.getTitle());
    }

    @Override
    public void onClick(View v) {
        if (listener != null && news != null) {
            listener.onNewsClicked(news);
        }
    }
}
