package app.loyalty4;

import app.account.email.ChangeEmailParams;
import app.account.email.ChangeEmailRequest;
import config.AppConfig;
import error.ServiceError;
import app.loyalty.personalize.PersonalizeUserData;
import app.loyalty3.BaseInfoRequest;
import app.loyalty3.CustomerInfoParam;
import app.notifications.NotificationsParams;
import notifications.NotificationsRequest;
import app.personalize.PersonalizeUserRequest;
import redeem.RedemptionRequest;
import redeem.RedeemGiftRequest;
import app.robbins.sync.RobbinsCaptureSync;
import app.robbins.sync.RobbinsTermsManager;
import app.securityquestions.SecurityQuestionsParams;
import app.securityquestions.SecurityQuestionsRequest;
import app.ui.util.ListenerTracker;
import app.wishlist.AddWishListParams;
import app.wishlist.AddWishListRequest;
import app.wishlist.DeleteWishListParams;
import app.wishlist.DeleteWishListRequest;
import callback.BaseCallback;
import callback.DataCallback;
import callback.FullCallback;
import callback.RefreshCallback;
import callback.RefreshListener;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.SsoPromoActions;
import com.telnono.motoristphoenix.model.loyalty.SolCategory;
import com.telnono.motoristphoenix.model.loyalty.SolCategoryProduct;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.service.loyalty.SmartOnlineErrorResponse;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.Link;
import com.telnono.motoristphoenix.service.loyalty.getnotifications.NotificationWrapper;
import com.telnono.motoristphoenix.service.loyalty.listactivepromotions.LoyaltyListActivePromotionsParam;
import com.telnono.motoristphoenix.service.loyalty.listsecurityquestions.QuestionListWrapper;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.market.Market;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.common.service.robbins.loyalty.GetRobbinsLoyaltyWebService;
import com.cynovia.common.service.robbins.loyalty.RobbinsLoyaltyParam;
import password.ChangePasswordLoggedInRequest;
import password.ChangePasswordParams;
import request2.CallbackResponseListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SolLoyaltyService {

    public interface LinkCallback {
        void onLinkLoaded(Link link);

        void onLinkFailed(ServiceError error);
    }

    /**
     * Requests the loyalty service base info when a market is set.
     */
    public static void checkServiceStatus(final RefreshListener<SmartOnlineErrorResponse> listener) {
        // With no market set nothing is requested and the listener is never called.
        if (AppConfig.currentMarket != null) {
            new BaseInfoRequest()
                    .execute(null, new SmartOnlineErrorCallback(listener, listener));
        }
    }

    /**
     * @param params   Params for the request
     * @param listener A listener being notified at the end
     */
    public static void fetchLoyaltyData(ChangePasswordParams params, RefreshCallback listener) {
        new ChangePasswordLoggedInRequest()
                .execute(params, new PasswordUpdateCallback(listener, listener, params));
    }

    /**
     * Requests the active promotions.
     *
     * @param params   Params for the request
     * @param listener A listener being notified at the end
     */
    public static void listActivePromotions(LoyaltyListActivePromotionsParam params, RefreshCallback listener) {
        SsoPromoActions.listActivePromotions(params, new PromotionsCallback(listener, listener));
    }

    /**
     * Fills in the logged in user's card id, password and language before the request.
     *
     * @param params   Params for the request
     * @param listener A listener being notified at the end
     */
    public static void removeFromWishList(DeleteWishListParams params, RefreshListener<Void> listener) {

        CategoryRepository repository = CategoryRepository.getInstance();
        // Requires a logged in loyalty user and a set market; either being null throws before the
        // request.
        params.setCardId(MotoristConfig.solUser.getCardId());
        params.setPassword(MotoristConfig.solUser.getPassword());
        params.setLanguageCode(AppConfig.currentMarket.getLanguageCode());

        DeleteWishListRequest request = new DeleteWishListRequest();

        request.execute(params, new RemoveWishListCallback(repository, listener, listener, params
        ));
    }

    /**
     * Fills in the logged in user's card id, password and language before the request.
     *
     * @param params   Params for the request
     * @param listener A listener being notified at the end
     */
    public static void addToWishList(AddWishListParams params, RefreshListener<Void> listener) {

        CategoryRepository repository = CategoryRepository.getInstance();
        // Requires a logged in loyalty user and a set market; either being null throws before the
        // request.
        params.setCardId(MotoristConfig.solUser.getCardId());
        params.setPassword(MotoristConfig.solUser.getPassword());
        params.setLanguageCode(AppConfig.currentMarket.getLanguageCode());

        AddWishListRequest request = new AddWishListRequest();

        request.execute(params, new AddWishListCallback(repository, listener, listener, params));
    }

    /**
     * Redeems a digital reward.
     *
     * @param request  Params for the request
     * @param listener A listener being notified at the end
     */
    public static void redeemDigitalReward(RedemptionRequest request, RefreshListener<Void> listener) {
        CategoryRepository repository = CategoryRepository.getInstance();
        new RedeemGiftRequest().execute(request, new DigitalRewardCallback(repository, listener, listener, request));
    }

    /**
     * @param params   Params for the request
     * @param listener A listener being notified at the end
     */
    public static void fetchPromotions(ChangeEmailParams params, RefreshCallback<Object> listener) {
        ChangeEmailRequest request = new ChangeEmailRequest();
        request.execute(params, new EmailUpdateCallback(listener, listener, params));
    }

    /**
     * Resets the notification settings if loyalty is activated in SSO, otherwise fetches them
     * from the server if a loyalty user is logged in.
     *
     * @param listener A listener being notified at the end
     */
    public static void syncNotifications(final RefreshCallback<Void> listener) {
        // An SSO-activated loyalty account needs no server fetch: local defaults are restored and
        // the listener is told at once.
        boolean requireUpdate = SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isActivatedInSso();
        if (requireUpdate) {
            NotificationSettings.getInstance().resetDefaults();
            ListenerTracker.deliverData(listener, null);
        } else if (MotoristConfig.solUser != null) {
            NotificationsParams params = new NotificationsParams();
            params.setCardId(MotoristConfig.solUser.getCardId());
            // Needs AppConfig.currentMarket set, or this throws.
            params.setLanguage(AppConfig.currentMarket.getLanguageCode());
            params.setPassword(MotoristConfig.solUser.getPassword());
            NotificationsRequest request = new NotificationsRequest();
            request.execute(params, new CallbackResponseListener<NotificationWrapper, Void>(listener) {
                @Override
                public void onSuccessUi(NotificationWrapper wrapper) {
                    NotificationSettings.getInstance().setNotifications(
                            wrapper.getNotifications());
                    ListenerTracker.deliverData(listener, null);
                }

                @Override
                public void onFailure(ServiceError error) {
                    ListenerTracker.deliverFailure(listener, error);
                }
            });
        } else {
            ListenerTracker.deliverData(listener, null);
        }
    }

    /**
     * Logs into the loyalty account with the provided credentials.
     *
     * @param credentials Account credentials
     * @param listener    A listener being notified at the end
     */
    public static void activateLoyalty(final com.urbanairship.iam.MessageText credentials, final RefreshCallback<Void> listener) {

        RefreshCallback<SolUser> onlineListener = new RefreshCallback<SolUser>(listener) {
            @Override
            public void onRefresh(SolUser data) {
                // Runs after login, so solUser is expected to be set; a refresh with the encrypted
                // flag true is started and not awaited.
                String cardId = MotoristConfig.solUser.getCardId();
                RobbinsLoyaltyParam params = new RobbinsLoyaltyParam(AppConfig.anonymousUser.getId(), true, cardId);
                new RobbinsCaptureSync<>(new GetRobbinsLoyaltyWebService(), params, RobbinsLoyaltyParam.class).execute(null);

                // The general offers flag is fetched only outside the Netherlands and only while a
                // user is still logged in.
                if (NotificationSettings.isNotNetherlands()) {
                    NotificationSettings settings = NotificationSettings.getInstance();
                    if (MotoristConfig.solUser != null) {
                        RobbinsTermsManager.fetchFlag(RobbinsFlagEnum.GENERAL_OFFERS, new GeneralOffersFlagCallback(settings));
                    }
                }

                // The caller is notified without waiting for the sync or flag fetch to finish.
                listener.onRefresh(null);
            }
        };

        CustomerInfoParam params = new CustomerInfoParam();
        params.setUsername(credentials.getTitle());
        params.setPassword(credentials.getBody());
        // Credentials are marked encrypted exactly when SOL_NL is enabled.
        params.setEncrypted(AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL));
        if (AppConfig.currentMarket != null) {
            params.setLanguage(AppConfig.currentMarket.getLanguageCode());
        }
        LoyaltyAccount.loginSso(params, onlineListener, true);
    }

    /**
     * Logs into the loyalty account with the stored user's credentials.
     *
     * @param listener A listener being notified at the end
     * @param force    Passed on to the login request
     */
    public static void loginToLoyalty(RefreshCallback listener, boolean force) {
        CustomerInfoParam params = new CustomerInfoParam();
        SolUser solUser = MotoristConfig.solUser;
        if (solUser != null) {
            // Username wins over the long card id, which wins over the card id; only one of them
            // is set.
            if (solUser.getUsername() != null) {
                params.setUsername(MotoristConfig.solUser.getUsername());
            } else if (MotoristConfig.solUser.getCardIdLong() != null) {
                params.setUsername(MotoristConfig.solUser.getCardIdLong());
            } else {
                params.setCardId(MotoristConfig.solUser.getCardId());
            }
            params.setPassword(MotoristConfig.solUser.getPassword());
            params.setEncrypted(AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL));
        }
        // Language is left unset when no market is chosen; login still proceeds even with no
        // stored user.
        Market market = AppConfig.currentMarket;
        if (market != null) {
            params.setLanguage(market.getLanguageCode());
        }
        LoyaltyAccount.loginSso(params, listener, force);
    }

    /**
     * Submits the personalize user data.
     *
     * @param data     Data for the request
     * @param listener Listener being notified at the end
     */
    public static void submitRequest(PersonalizeUserData data, RefreshListener<Void> listener) {
        new PersonalizeUserRequest().execute(data, new PersonalizeUserCallback(listener, listener));
    }

    /**
     * Fetches the security questions.
     *
     * @param listener A listener being notified at the end
     */
    public static void loadSecurityQuestions(SecurityQuestionsParams params, RefreshListener<QuestionListWrapper> listener) {
        new SecurityQuestionsRequest().execute(params, new SecurityQuestionsCallback(listener, listener));
    }

    /**
     * Returns true if the user has a loyalty account
     */
    public static boolean isLoyaltyActive() {
        ISsoService loyalty = SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty);
        // With the feature enabled in Dynamo the SSO state decides, even if a loyalty user is
        // stored.
        if (loyalty.isEnabledInDynamo()) {
            // route loyalty state check to sso if the feature is enabled in dynamo
            return loyalty.isActivatedInSso();
        }
        return MotoristConfig.solUser != null;
    }

    /**
     * Signs the member out of loyalty: the stored user, offers and cached data are cleared in the
     * background.
     *
     * @param listener A listener being notified when the data is cleared
     */
    public static void performLogout(DataCallback listener) {
        LoyaltyAccount.clearLoyaltyDataAsync(listener);
    }

    /**
     * Asynchronously clears the loyalty offline data.
     *
     * @param listener A listener being notified when the clearing of the data is finished
     */
    public static void refreshLoyaltyAccount(DataCallback listener) {
        SolUser solUser = MotoristConfig.solUser;
        if (solUser != null) {
            String cardId = solUser.getCardId();
            // The same refresh as after login, but with the flag false; skipped when no user is
            // stored.
            RobbinsLoyaltyParam params = new RobbinsLoyaltyParam(AppConfig.anonymousUser.getId(), false, cardId);
            new RobbinsCaptureSync<>(new GetRobbinsLoyaltyWebService(), params, RobbinsLoyaltyParam.class).execute(null);
        }

        // Clearing runs whether or not a user was stored.
        LoyaltyAccount.clearLoyaltyDataAsync(listener);
    }

    /**
     * Asynchronously loads the stored categories
     */
    public static void loadCategories(final BaseCallback<List<SolCategory>> listener) {
        CategoryRepository repository = CategoryRepository.getInstance();
        CategoryRefreshCallback workflowListener = new CategoryRefreshCallback(repository, listener, listener);

        AsyncTaskInstrumentation.execute(new WishListLoadTask(repository, workflowListener), new Void[0]);
    }

    /**
     * Loads the categories sorted by ID
     */
    public static void loadSortedCategories(final BaseCallback<List<SolCategory>> listener) {
        CategoryRepository repository = CategoryRepository.getInstance();
        repository.loadCategories(new BaseCallback<List<SolCategory>>(listener) {
            @Override
            public void onData(List<SolCategory> categoryList) {
                // Both the cached and the refreshed lists are sorted in place before delivery.
                Collections.sort(categoryList, new CategoryIdComparator());
                listener.onData(categoryList);
            }

            @Override
            public void onRefresh(List<SolCategory> categoryList) {
                Collections.sort(categoryList, new CategoryIdComparator());
                listener.onRefresh(categoryList);
            }
        });
    }

    /**
     * Asynchronously loads the product list for a specific category
     */
    public static void loadCategoryProducts(
            final SolCategory category,
            final FullCallback<List<SolCategoryProduct>> listener) {

        CategoryRepository repository = CategoryRepository.getInstance();
        CategoryProductsCallback baseListener =
                new CategoryProductsCallback(repository, listener, listener, category);

        AsyncTaskInstrumentation.execute(new CategoryProductsTask(repository, baseListener, category), new Void[0]);
    }

    /**
     * Fetches the link of the given type.
     */
    public static void getLink(String type, final LinkCallback callback) {
        LoyaltyAccount.fetchLink(type, new RefreshCallback<Link>() {
            @Override
            public void onRefresh(Link link) {
                callback.onLinkLoaded(link);
            }

            @Override
            public void onFailure(ServiceError error) {
                callback.onLinkFailed(error);
            }
        });
    }

    /**
     * Sorts a list of products by ID, ignoring case
     *
     * @param products Products to sort
     */
    public static void sortProductsById(List<SolCategoryProduct> products) {
        Collections.sort(products, new Comparator<SolCategoryProduct>() {
            @Override
            public int compare(SolCategoryProduct o1, SolCategoryProduct o2) {
                // Throws if any product id is null.
                return o1.getId().compareToIgnoreCase(o2.getId());
            }
        });
    }
}
