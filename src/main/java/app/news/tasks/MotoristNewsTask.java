/*
 * Delivers news in two steps: it first publishes what storage holds, then loads from the network.
 * On network success the delivered result comes from reloadStoredNews given that network result;
 * on failure the network result itself is delivered, so each run notifies twice.
 */
package app.news.tasks;

import app.news.NewsRepository;
import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;

import interactor.Interactor;

import java.util.List;

import news.NewsService;

import result.ListResult;

public final class MotoristNewsTask extends Interactor<Void, List<MotoristNews>> {
    private NewsRepository newsService;
    public MotoristNewsTask(NewsService service, news.NewsRepository storage) {
        this.newsService = new NewsRepository(service, storage);
    }

    @Override
    public final void run() {
        super.notifyResult(this.newsService.loadNews(DataPolicy.STORAGE_ONLY));
        ListResult<List<MotoristNews>> networkResult = this.newsService.loadNews(DataPolicy.NETWORK_ONLY);
        super.notifyResult(networkResult.getStatus().isSuccess() ? this.newsService.reloadStoredNews(DataPolicy.STORAGE_ONLY, networkResult) : networkResult);
    }
}
