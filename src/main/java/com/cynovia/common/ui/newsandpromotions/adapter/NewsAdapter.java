/*
 * RecyclerView adapter that lists MotoristNews items, each bound by a NewsViewHolder that gets the
 * listener passed to the constructor. setItems replaces the whole list and refreshes every row,
 * and getItems hands out the internal list itself. getItemViewType returns NORMAL_VIEW for every
 * position, so onCreateViewHolder inflates the item layout for each row.
 */
package com.cynovia.common.ui.newsandpromotions.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import newsitems.NewsListener;
import newsitems.NewsViewHolder;

public final class NewsAdapter extends RecyclerView.Adapter {

    private ArrayList items;
    private NewsListener listener;
    private LayoutInflater inflater;

    private enum ViewType {
        NORMAL_VIEW,
        HEADER_VIEW
    }

    public NewsAdapter(FragmentActivity activity, NewsListener listener) {
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(activity);
        this.listener = listener;
    }

    /**
     * The id is the item's hashCode, so it follows however MotoristNews defines hashCode.
     */
    @Override
    public final long getItemId(int position) {
        MotoristNews newsApi = (MotoristNews) items.get(position);
        return newsApi.hashCode();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        MotoristNews newsApi = (MotoristNews) items.get(position);
        newsViewHolder.bind(newsApi);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View newsItemView = viewType == ViewType.HEADER_VIEW.ordinal() ?
                inflater.inflate(R.layout.layout_news_header, parent, false) :
                inflater.inflate(R.layout.layout_news_item, parent, false);
        return new NewsViewHolder(newsItemView, listener);
    }

    /**
     * The list is cleared before adding, so a null argument makes addAll throw after items is
     * already empty.
     */
    public final void setItems(List<? extends MotoristNews> dataItems) {
        items.clear();
        //noinspection unchecked
        items.addAll(dataItems);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position reports the same type, whose ordinal is compared with HEADER_VIEW in
        // onCreateViewHolder.
        return ViewType.NORMAL_VIEW.ordinal();
    }

    /**
     * Returns the live list, not a copy; changes made through it are not followed by a notify
     * call.
     */
    public final ArrayList getItems() {
        return items;
    }
}
