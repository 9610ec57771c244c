/*
 * Counts stored news matching the task's String parameter, reading storage only, and delivers that
 * count in a single notifyResult.
 */
package app.news.tasks;

import app.news.NewsRepository;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;

import interactor.Interactor;


public final class PromotedCountTask extends Interactor<String, Integer> {
    private NewsRepository service;
    public PromotedCountTask(news.NewsRepository storage) {
        this.service = new NewsRepository(storage);
    }

    @Override
    public final void run() {
        super.notifyResult(this.service.countNews(DataPolicy.STORAGE_ONLY, super.params));
    }
}
