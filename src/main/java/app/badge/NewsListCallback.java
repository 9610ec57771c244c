/*
 * Handles a loaded news list: on success it checks which content types are present, counts the
 * items flagged new and sets the news-and-promotions badge to that count, and on error it reports
 * the mapped service error to analytics; either way the wrapper then gets the response.
 */
package app.badge;

import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.cynovia.common.model.home.BadgeIcon;

import java.util.List;

import analytics2.AnalyticsTracker;
import callback.SimpleCallback;
import error.ServiceError;
import mapper.ErrorMapper;
import app.listener.CallbackWrapper;
import app.listener.UseCaseResponse;

final class NewsListCallback extends CallbackWrapper<List<MotoristNews>> {
    final NewsRepository repository;

    @Override
    public final void onResponse(UseCaseResponse<List<MotoristNews>> response) {
        // A success with null data falls through to the error check, so the badge is not updated.
        if (response.getStatus().isSuccess() && response.getData() != null) {
            List<MotoristNews> data = response.getData();
            NewsRepository.checkNewsTypes(this.repository, data);
            BadgeIcon badgeIcon = BadgeIcon.NewsAndPromotions;
            Iterable items = response.getData();
            int newCount = 0;
            // Null entries are skipped; for example three items where two report isNew true give a
            // count of 2.
            for (Object next : items) {
                MotoristNews motoristNews = (MotoristNews) next;
                int isNewFlag = 0;
                if (motoristNews != null && motoristNews.isNew().booleanValue()) {
                    isNewFlag = 1;
                }
                if (isNewFlag != 0) {
                    newCount++;
                }
            }
            badgeIcon.updateCount(newCount);
        } else if (response.getStatus().hasError()) {
            ServiceError error = ErrorMapper.toServiceError(response.getStatus().getError());
            AnalyticsTracker.getInstance().trackException("newsAndProductsError", error, null);
        }
        // Runs after the badge update and error reporting, so the wrapper and the callback given
        // to it see the response only once those are done.
        super.onResponse(response);
    }

    NewsListCallback(NewsRepository newsRepository, SimpleCallback simpleCallback) {
        super(simpleCallback);
        this.repository = newsRepository;
    }
}
