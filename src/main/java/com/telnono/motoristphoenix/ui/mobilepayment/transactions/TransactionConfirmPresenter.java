/*
 * Finds the newest product promotion among the stored news and passes its title and summary to the
 * view's setMarketingMessage; if reading the news throws SQLException or no product item exists,
 * the view is not called.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.transactions;

import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.cynovia.common.model.news.NewsType;

import java.sql.SQLException;
import java.util.List;

import news.NewsRepository;

/**
 * For MpSampusIndoorTransactionConfirmActivity: the marketing message under the in-shop payment
 * is the newest product promotion the app holds; without one the message stays hidden.
 */
public class TransactionConfirmPresenter {

    private final MpSampusIndoorTransactionConfirmActivity view;

    public TransactionConfirmPresenter(MpSampusIndoorTransactionConfirmActivity view) {
        this.view = view;
    }

    public void loadMarketingMessage() {
        List<MotoristNews> news;
        try {
            news = new NewsRepository().getAllNews();
        } catch (SQLException e) {
            return;
        }
        MotoristNews newest = null;
        for (MotoristNews item : news) {
            // The first product item is taken as it is; a later one replaces it only when both
            // dates are set and its own date is strictly after, so an undated item or one with an
            // equal date never displaces the one held.
            if (item.getType() == NewsType.PRODUCTS_TYPE
                    && (newest == null || (item.getArticleDate() != null && newest.getArticleDate() != null
                    && item.getArticleDate().after(newest.getArticleDate())))) {
                newest = item;
            }
        }
        if (newest != null) {
            view.setMarketingMessage(newest.getTitle(), newest.getSummary());
        }
    }
}
