/*
 * Starts the news and badge-count loads and offers helpers over news lists. The single shared
 * instance starts the full news-and-products load, whose NewsListCallback sets the badge and calls
 * back into checkNewsTypes. The static count loads feed NewsBadgeCallback or
 * PromotionsBadgeCallback, so all three paths write the same news-and-promotions badge.
 */
package app.badge;

import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.cynovia.common.model.news.NewsType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import analytics2.AnalyticsTracker;
import callback.SimpleCallback;
import config.AppConfig;
import news.NewsService;
import app.news.tasks.MotoristNewsTask;
import app.news.tasks.PromotedCountTask;

public final class NewsRepository {
    private static NewsRepository instance;

    // Reports when the loaded list lacks news items or product items.
    static void checkNewsTypes(NewsRepository newsRepository, List list) {
        NewsType newsType = NewsType.NEWS_TYPE;
        // Stays empty unless a products URL is configured, and is used only for the products
        // event.
        String url = "";
        boolean hasNews = false;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (((MotoristNews) it.next()).getType() == newsType) {
                hasNews = true;
                break;
            }
        }
        HashMap hashMap;
        // Each missing type sends its own event, so an empty list sends two: one with the news URL
        // and one with the products URL, each empty when the config section or that URL is absent.
        if (!hasNews) {
            hashMap = new HashMap();
            hashMap.put("ExceptionName", "newsAndProductsEmptyJson");
            hashMap.put("url", (AppConfig.getConfig().getNewsAndProducts() == null || AppConfig.getConfig().getNewsAndProducts().getNewsUrl() == null) ? "" : AppConfig.getConfig().getNewsAndProducts().getNewsUrl());
            AnalyticsTracker.getInstance().trackExceptionHidden("Exception", hashMap);
        }
        boolean hasProducts = false;
        NewsType newsType2 = NewsType.PRODUCTS_TYPE;
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            if (((MotoristNews) it2.next()).getType() == newsType2) {
                hasProducts = true;
                break;
            }
        }
        if (!hasProducts) {
            // A fresh map is built rather than changing the one already handed to the tracker.
            hashMap = new HashMap();
            hashMap.put("ExceptionName", "newsAndProductsEmptyJson");
            if (!(AppConfig.getConfig().getNewsAndProducts() == null ||
                    AppConfig.getConfig().getNewsAndProducts().getProductsUrl() == null)) {
                url = AppConfig.getConfig().getNewsAndProducts().getProductsUrl();
            }
            hashMap.put("url", url);
            AnalyticsTracker.getInstance().trackExceptionHidden("Exception", hashMap);
        }
    }

    /**
     * Created on the first call and returned on every later one; the private constructor leaves
     * this as the only way to get an instance.
     */
    public static NewsRepository getInstance() {
        if (instance == null) {
            instance = new NewsRepository();
        }
        return instance;
    }

    public final void fetchNewsAndProducts(SimpleCallback simpleCallback) {
        // A new service and data repository are made for each call; news.NewsRepository is a
        // different class from this one.
        new MotoristNewsTask(new NewsService(), new news.NewsRepository()).execute(null, new NewsListCallback(this, simpleCallback));
    }

    /**
     * Keeps input order: NEWS, PRODUCTS, NEWS filtered by NEWS gives the two news items. The type
     * argument must be non-null, and items with a null type are left out.
     */
    public static ArrayList filterByType(ArrayList newsList, NewsType newsType) {
        ArrayList filtered = new ArrayList();
        for (Object next : newsList) {
            if (newsType.equals(((MotoristNews) next).getType())) {
                filtered.add(next);
            }
        }
        return filtered;
    }

    private NewsRepository() {
    }

    public static void fetchNews() {
        new PromotedCountTask(new news.NewsRepository()).execute(null, new NewsBadgeCallback());
    }

    /**
     * Passes the string on to the count task, where fetchNews passes null.
     */
    public static void fetchProducts(String str) {
        new PromotedCountTask(new news.NewsRepository()).execute(str, new PromotionsBadgeCallback());
    }
}
