/*
 * Deletes the stored news item whose promotion id is the task's parameter, then sends that id
 * through a web-service sync. The id goes into a one-item RobbinsNewsParam. Only when AppConfig
 * holds an anonymous user is that user's id attached and a RobbinsCaptureSync started with
 * GetRobbinsNewsWebService. The delete result is delivered last either way.
 */
package app.news.tasks;

import app.news.NewsRepository;
import app.robbins.sync.RobbinsCaptureSync;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.service.robbins.news.GetRobbinsNewsWebService;
import com.cynovia.common.service.robbins.news.RobbinsNews;
import com.cynovia.common.service.robbins.news.RobbinsNewsParam;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;

import config.AppConfig;

import interactor.Interactor;

import java.util.ArrayList;


import result.DataResult;

public final class RobbinsPromotionTask extends Interactor<String, Void> {
    private NewsRepository service;
    public RobbinsPromotionTask(news.NewsRepository storage) {
        this.service = new NewsRepository(storage);
    }

    @Override
    public final void run() {
        final DataResult<Void> deleteResult = this.service.deleteNews(DataPolicy.STORAGE_ONLY, super.params);
        final RobbinsNews news = new RobbinsNews();
        news.setPromotionId(super.params);
        final RobbinsNewsParam param = new RobbinsNewsParam();
        final ArrayList<RobbinsNews> list = new ArrayList<>();
        list.add(news);
        param.setNews(list);
        RobbinsAnonymousUser anonymousUser = AppConfig.anonymousUser;
        // Without an anonymous user nothing is sent, but the local delete has already happened and
        // is still reported.
        if (anonymousUser != null) {
            param.setAnonUserId(anonymousUser.getId());
            new RobbinsCaptureSync<>(new GetRobbinsNewsWebService(), param, RobbinsNewsParam.class).execute(null);
        }
        this.notifyResult(deleteResult);
    }
}
