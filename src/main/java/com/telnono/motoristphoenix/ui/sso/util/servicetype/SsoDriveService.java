/*
 * Implements the Drive member of the SSO service set for SsoBusiness: fixed type and priorities,
 * feature and activation checks, migration and activation. Migration merging loads the old Robbins
 * account, then its general user, and copies their fields into an SsoAccount built from the given
 * one. Activation either saves the account and runs the Drive setup flow, or first resolves the
 * Robbins general user id and then runs that flow. setActivated and setMigrationOption also copy
 * their value into the MyGarage part while MyGarage is not activated in SSO. The static loaders
 * raise the shared SsoRelatedServiceActivator loading flag around each request.
 */
package com.telnono.motoristphoenix.ui.sso.util.servicetype;

import com.telnono.motoristphoenix.business.drive.SsoAccountConnector;
import com.telnono.motoristphoenix.business.sso.SsoAccountStore;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.SsoFlows;
import com.telnono.motoristphoenix.business.sso.SsoRelatedServiceActivator;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.model.sso.SsoDriverType;
import com.telnono.motoristphoenix.service.sso.SsoPostSetupDriveMelveToService;
import com.telnono.motoristphoenix.ui.sso.presenter.ConnectOldAccountPresenter;
import com.telnono.motoristphoenix.ui.sso.presenter.ServiceAccessPresenterImpl;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.business.NotificationsBusiness;
import com.cynovia.common.util.DeviceUtils;
import app.robbins.sync.RobbinsAccountSync;
import app.robbins.sync.RobbinsSyncManager;
import app.robbins.sync.RobbinsUserManager;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.translations.SsoServiceConnect;
import com.cynovia.common.model.robbins.RobbinsAccount;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsUserType;
import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;
import com.cynovia.common.service.robbins.account.GetRobbinsAccountWebService;
import com.cynovia.common.service.robbins.param.RobbinsAnonUserAuthParam;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.date.RobbinsDateFormat;
import com.cynovia.common.util.googleanalitics.GAEvent;
import util.StringUtils;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import callback.DataCallback;
import callback.RefreshCallback;
import callback.SimpleCallback;
import config.EnvironmentHolder;
import connect.ConnectOldAccountView;
import app.sso.ui.SsoConnectFlow;
import sso.access.SsoServiceAccessFragment;
import error.ServiceError;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * A Drive service class to manage all actions of the drive service
 */
public class SsoDriveService extends ISsoService {
    @Override
    public SsoBusiness.ServiceType getServiceType() {
        return SsoBusiness.ServiceType.Drive;
    }

    @Override
    public int getDisplayPriority() {
        // Fixed display priority of 3; how it orders Drive depends on how callers compare it with
        // the other services' values.
        return 3;
    }

    @Override
    public int getMergePriority() {
        // Fixed merge priority of 2, compared by callers with the other services' merge
        // priorities.
        return 2;
    }

    @Override
    public boolean isReadyForMigration() {
        // Besides the migrate check, both a session and a profile must exist in AppConfig.
        return (shouldMigrate() && AppConfig.getAuthorization() != null
                && AppConfig.getAccount() != null);
    }

    @Override
    public void isReadyForMigration(final SsoBusiness.SsoLogoutCallback listener) {
        if (shouldMigrate() && AppConfig.getAuthorization() != null) {
            if (AppConfig.getAccount() != null) {

            }
        }
    }

    @Override
    public boolean shouldMigrate() {
        // Migration uses exactly the feature checks of isEnabledInDynamo, so any flag that
        // disables Drive also disables migration.
        return isEnabledInDynamo();
    }

    @Override
    public boolean isEnabledInDynamo() {
        final SsoBusiness ssoBusiness = SsoBusiness.getInstance();
        // All four conditions must hold: the SSOApp and SoldaNia features on, an SsoApp config
        // present and its Drive switch on. The null check on getSsoApp comes before
        // isDriveEnabled, so a missing config yields false instead of throwing.
        return AppConfig.isFeatureEnabled(FeatureEnum.SSOApp) && AppConfig.isFeatureEnabled(FeatureEnum.SoldaNia) && AppConfig.getConfig().getSsoApp() != null && AppConfig.getConfig().getSsoApp().isDriveEnabled();
    }

    @Override
    public boolean isActivatedInSso() {
        // The order of the checks matters: hasAccount and the getDrive null check guard the later
        // isActivated call. The feature check comes last, so an activated Drive still reads as
        // inactive when the features are off.
        return SsoBusiness.getInstance().hasAccount() && SsoBusiness.getInstance().getAccount().getDrive() != null && SsoBusiness.getInstance().getAccount().getDrive().isActivated() && isEnabledInDynamo();
    }

    @Override
    public SsoConnectFlow getServiceAccessPresenter(BaseActivity baseActivity, SsoServiceAccessFragment ssoAccountView) {
        // Returns a new presenter on each call, tagged with this service's type so the shared
        // ServiceAccessPresenterImpl knows which service it serves.
        return new ServiceAccessPresenterImpl(baseActivity, ssoAccountView, getServiceType());
    }

    @Deprecated
    @Override
    public boolean connectNewAccount(BaseActivity activity, final SsoBusiness.SsoCallback ssoBusinessListener) {
        // Opens the connect screen directly and returns true; the callback passed in is not called
        // here.
        SsoAccountConnector.startConnectNewAccount(activity);
        return true;
    }

    @Override
    public boolean connectNewAccount(SsoBusiness.SsoCallback ssoBusinessListener) {
        // Creates no account data: the callback gets null at once, and the connect screen is
        // opened separately by connectNewAccountNextScreen.
        ssoBusinessListener.onSuccess(null);
        return true;
    }

    @Override
    public void connectNewAccountNextScreen(BaseActivity activity) {
        SsoAccountConnector.startConnectNewAccount(activity);
    }

    @Override
    public void connectOldAccount(BaseActivity activity, final SsoBusiness.SsoCallback ssoBusinessListener, Source origin) {
        // Does no connection work: the current SSO account from SsoBusiness is handed straight
        // back to the callback.
        ssoBusinessListener.onSuccess(SsoBusiness.getInstance().getAccount());
    }

    @Override
    public ConnectOldAccountPresenter getConnectOldAccountPresenter(BaseActivity activity, ConnectOldAccountView connectOldAccountView) {
        // Callers receive null, so Drive provides no connect-old-account presenter.
        return null;
    }

    @Override
    public void openService(BaseActivity activity) {
        SsoAccountConnector.startService(activity);
        // The activity is finished after the service starts, so it is removed from the back stack.
        activity.finish();
    }

    @Override
    public String getMigrationOption() {
        // Returns an empty string, not null, when there is no SSO account or it has no Drive part.
        return SsoBusiness.getInstance().hasAccount() && SsoBusiness.getInstance().getAccount().getDrive() != null ? SsoBusiness.getInstance().getAccount().getDrive().getMigrationOption() : "";
    }

    @Override
    public void setActivated(SsoAccount ssoAccount, boolean activated) {
        // Requires ssoAccount to have a Drive part; a null part throws here.
        ssoAccount.getDrive().setActivated(activated);
        // The check asks the MyGarage service registered in SsoBusiness rather than inspecting the
        // ssoAccount argument.
        if (!SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.MyGarage).isActivatedInSso()) {
            //We activate mygarage too if we have a Drive account.
            ssoAccount.getMyGarage().setActivated(activated);
        }
    }

    @Override
    public void setMigrationOption(SsoAccount ssoAccount, String migrationOption) {
        ssoAccount.getDrive().setMigrationOption(migrationOption);
        // Same rule as setActivated: the option reaches MyGarage only while that service is not
        // activated in SSO, so an activated MyGarage keeps its own option.
        if (!SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.MyGarage).isActivatedInSso()) {
            ssoAccount.getMyGarage().setMigrationOption(migrationOption);
        }
    }

    @Override
    public boolean isMigrationEnabledInDynamo() {
        // Always false for Drive, unlike isEnabledInDynamo, which reads feature flags.
        return false;
    }

    @Override
    public void mergeOldAccountDataInSsoAccount(final SsoAccount ssoAccount, final boolean mergeProfile, final SsoBusiness.SsoCallback listener) {
        // Two requests run in sequence: the old Robbins account, then the general user named by
        // that account's general user id. The listener is called only after both have answered or
        // one has failed.
        getFaasRobbinsAccount(new ResponseCallback<RobbinsAccount>() {
            @Override
            public void onSuccess(final RobbinsAccount robbinsAccount) {
                // Fills a new SsoAccount built from ssoAccount; the outer failure path below edits
                // ssoAccount itself instead.
                final SsoAccount mergedAccount = new SsoAccount(ssoAccount);
                // A missing display-profile value defaults to true.
                mergedAccount.getDrive().setDisplayName(robbinsAccount.getDisplayProfile() != null ? robbinsAccount.getDisplayProfile() : true);
                mergedAccount.getDrive().setEmailAddress(robbinsAccount.getEmailAddress());
                mergedAccount.getConsents().setDriveOptIn(robbinsAccount.getDirectMarketingOptIn());

                getFaasRobbinsGeneralUser(robbinsAccount.getGeneralUserId(), new ResponseCallback<RobbinsAnonymousUser>() {
                    @Override
                    public void onSuccess(RobbinsAnonymousUser robbinsAnonymousUser) {
                        // The card-holder flag arrives as text; only the exact string "true" sets
                        // it, so null, "TRUE" or any other value give false.
                        mergedAccount.getDrive().setEuroShellCardHolder(robbinsAnonymousUser.getEuroCardId() != null && robbinsAnonymousUser.getEuroCardId().equals("true"));

                        List<SsoDriverType> finalList = new ArrayList<>();
                        // Each Robbins user type becomes one SsoDriverType from its motorist type
                        // id, in the same order; no user types give an empty driver-type list.
                        for (RobbinsUserType robbinsUserType : robbinsAnonymousUser.getUserMotoristTypes()) {
                            finalList.add(new SsoDriverType(robbinsUserType.getMotoristTypeId()));
                        }
                        mergedAccount.getDrive().setDriveType(finalList);

                        // Profile fields are overwritten only when mergeProfile is set; the Drive
                        // fields and the opt-in above are merged either way.
                        if (mergeProfile) {
                            mergedAccount.getProfile().setFirstName(robbinsAccount.getFirstName());
                            mergedAccount.getProfile().setLastName(robbinsAccount.getLastName());
                            mergedAccount.getProfile().setEmail(robbinsAccount.getEmailAddress());
                            RobbinsDateFormat formatter = new RobbinsDateFormat();
                            // With no date of birth from Robbins the birthday is left as it was
                            // rather than cleared.
                            if (robbinsAccount.getDateOfBirth() != null) {
                                mergedAccount.getProfile().setBirthday(formatter.formatWithoutMillis(robbinsAccount.getDateOfBirth()));
                            }
                            mergedAccount.getProfile().setAvatarUrl(robbinsAccount.getAvatarUrl());
                            // Both null and empty phone numbers are stored as null.
                            mergedAccount.getProfile().setPhoneNumber(robbinsAccount.getPhoneNumber() != null && !robbinsAccount.getPhoneNumber().equals("") ? robbinsAccount.getPhoneNumber() : null);
                            // Gender comes from the account kept in AppConfig, not from the loaded Robbins
                            // account, and becomes an empty string when absent.
                            mergedAccount.getProfile().setGender(AppConfig.getAccount().getGender() != null ? String.valueOf(AppConfig.getAccount().getGender()) : "");
                            // The udid comes from this device, while the GUID and general user id
                            // both take the Robbins general user's id.
                            mergedAccount.getProfile().setUdid(DeviceUtils.getHashedUniqueId());
                            mergedAccount.getProfile().setGuid(robbinsAnonymousUser.getId());
                            mergedAccount.getProfile().setGeneralUserId(robbinsAnonymousUser.getId());
                            // Units follow the local settings: IMPERIAL maps to gallons and miles,
                            // any other value to liters and kilometers.
                            mergedAccount.getProfile().setCapacity(EnvironmentHolder.IMPERIAL.equals(NotificationsBusiness.getVolumeSetting()) ? "gallons" : "liters");
                            mergedAccount.getProfile().setMetric(EnvironmentHolder.IMPERIAL.equals(NotificationsBusiness.getDistanceSetting()) ? "miles" : "kilometers");
                        }
                        listener.onSuccess(mergedAccount);
                    }

                    @Override
                    public void onFailure(ServiceError error) {
                        // The analytics event is sent only when SsoBusiness holds no account yet.
                        if (!SsoBusiness.getInstance().hasAccount()) {
                            GAEvent.MigrateServiceError.send("FAAS");
                        }

                        // Drive data is dropped and its opt-in cleared, then the Robbins session
                        // is cleared. The listener gets onSuccess whether logout succeeds or
                        // fails, so a failed general-user lookup never fails the whole merge.
                        mergedAccount.setDrive(null);
                        mergedAccount.getConsents().setDriveOptIn(false);
                        logout(new SsoBusiness.SsoCallback() {
                            @Override
                            public void onSuccess(SsoAccount obtainedSsoAccount) {
                                listener.onSuccess(mergedAccount);
                            }

                            @Override
                            public void onError(String serviceName) {
                                listener.onSuccess(mergedAccount);
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(ServiceError error) {
                if (!SsoBusiness.getInstance().hasAccount()) {
                    GAEvent.MigrateServiceError.send("FAAS");
                }

                // If the account itself cannot be loaded, the caller's ssoAccount is edited in
                // place and reported as a success, with no logout.
                ssoAccount.setDrive(null);
                ssoAccount.getConsents().setDriveOptIn(false);
                listener.onSuccess(ssoAccount);
            }
        });
    }

    @Override
    public void logout(final SsoBusiness.SsoCallback listener) {
        RobbinsSyncManager.clearSession(new DataCallback() {
            @Override
            public void onData(Object aVoid) {
                // The listener may be null; then the outcome of clearing the session is not
                // reported.
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                if (listener != null) {
                    // Failure is reported by the service name "Robbins"; the ServiceError is not
                    // passed on.
                    listener.onError("Robbins");
                }
            }
        });
    }

    @Override
    public void activateService(final SsoAccount account, final SsoBusiness.SsoCallback listener) {
        // Drive and MyGarage are both marked activated before either branch, so doActivationLogic
        // also receives them set.
        account.getDrive().setActivated(true);
        account.getMyGarage().setActivated(true);
        // When MyGarage is already active in SSO, the account is saved and then the Drive setup
        // flow runs; otherwise doActivationLogic runs the Robbins lookup, which runs the setup
        // flow itself.
        if (areRelatedServicesAlreadyEnabled()) {
            SsoAccountStore.saveAccountAsync(account, new DataCallback() {
                @Override
                public void onData(Object aVoid) {
                    SsoFlows.setupDriveMelveTo(account, new SimpleCallback<SsoPostSetupDriveMelveToService.Response>() {
                        @Override
                        public void onResult(SsoPostSetupDriveMelveToService.Response response) {
                            // The setup response is not inspected: success is reported as soon as
                            // the setup flow answers.
                            listener.onSuccess(account);
                        }
                    });
                }

                @Override
                public void onFailure(ServiceError error) {
                    // A save failure is reported as "SSO", apart from the "Robbins" failures of
                    // the other branch.
                    listener.onError("SSO");
                }
            });
        } else {
            doActivationLogic(account, listener);
        }
    }

    @Override
    public void doActivationLogic(final SsoAccount ssoAccount, final SsoBusiness.SsoCallback listener) {
        // Passes the profile's general user id, which doSsoRobbinsLogic replaces with the session
        // id when missing.
        doSsoRobbinsLogic(ssoAccount.getProfile().getGeneralUserId(), ssoAccount, new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                listener.onSuccess(ssoAccount);
            }

            @Override
            public void onFailure(ServiceError error) {
                // The ServiceError is dropped; callers only learn the failing service name.
                listener.onError("Robbins");
            }
        });
    }

    @Override
    public boolean areRelatedServicesAlreadyEnabled() {
        // MyGarage is the only service Drive treats as related.
        return SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.MyGarage).isActivatedInSso();
    }

    @Override
    public boolean isMigrationAllowed() {
        return true;
    }

    @Override
    public SsoServiceConnect getConnectOldAccountTranslations() {
        // Picks the combined Drive-and-MyGarage texts when the MyGarage service reports
        // isEnabledInDynamo, otherwise the Drive-only texts.
        return SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.MyGarage).isEnabledInDynamo() ? T.ssoDriveMyGarageConnect : T.ssoDriveConnect;
    }

    /**
     * Looks up the robbins account and general user for the given general user id
     * and stores the general user id in the SSO account, if one is given.
     *
     * @param listener listener to be called when finished
     */
    protected static void doSsoRobbinsLogic(final String generalUserId, final SsoAccount ssoAccount, final ResponseCallback<Void> listener) {
        // Falls back to the session's general user id (the device's Robbins user, whose id
        // fetchAccount takes in turn when it has none) when the given id is null, empty or the
        // "no-guid-provided" marker.
        String sessionUserId = AppConfig.anonymousUser != null ? AppConfig.anonymousUser.getId() : null;
        // Example: an id of "no-guid-provided" with session user "abc" fetches the account for
        // "abc", while an id of "xyz" is used as given.
        RobbinsAccountSync.fetchAccount(StringUtils.isNullOrEmpty(generalUserId) || generalUserId.equals("no-guid-provided") ? sessionUserId : generalUserId, new RefreshCallback<RobbinsAccount>() {
            @Override
            public void onRefresh(final RobbinsAccount robbinsAccount) {
                String obtainedMessage = "Robbins account obtained with general user id " + robbinsAccount.getGeneralUserId() + " and account id " + robbinsAccount.getAccountId();
                String requestMessage = "Trying to get robbins general user id with general user id " + robbinsAccount.getGeneralUserId();
                // The general user is fetched by the id found on the loaded account, not by the
                // requested id, so the id stored below is the account's own.
                RobbinsUserManager.fetchUserDevices(robbinsAccount.getGeneralUserId(), new RefreshCallback<RobbinsAnonymousUser>() {
                    @Override
                    public void onRefresh(RobbinsAnonymousUser robbinsAnonymousUser) {
                        String userMessage = "Robbins general user obtained with general user id " + robbinsAccount.getGeneralUserId();
                        if (ssoAccount != null) {
                            String updateMessage = "Updating general user id of SSO object with id " + robbinsAccount.getGeneralUserId() + " with the general user " + robbinsAccount.getGeneralUserId();
                            // The profile is updated before the setup flow runs, so
                            // setupDriveMelveTo receives the resolved id.
                            ssoAccount.getProfile().setGeneralUserId(robbinsAccount.getGeneralUserId());
                            SsoFlows.setupDriveMelveTo(ssoAccount, new SimpleCallback<SsoPostSetupDriveMelveToService.Response>() {
                                @Override
                                public void onResult(SsoPostSetupDriveMelveToService.Response response) {
                                    listener.onSuccess(null);
                                }

                                @Override
                                public void onFailure(ServiceError error) {
                                    // A setup failure is passed on with a null error, so callers
                                    // cannot inspect its cause.
                                    listener.onFailure(null);
                                }
                            });
                        } else {
                            // With no SSO account the two lookups only confirm that the account
                            // and general user can be loaded.
                            listener.onSuccess(null);
                        }

                    }

                    @Override
                    public void onFailure(ServiceError error) {
                        listener.onFailure(error);
                    }
                });
            }

            @Override
            public void onFailure(ServiceError error) {
                listener.onFailure(error);
            }
        });
    }

    /**
     * Returns the FaaS robbins account.
     *
     * @param listener
     *         The listener to be notified.
     */
    protected static void getFaasRobbinsAccount(final ResponseCallback<RobbinsAccount> listener) {
        String requestMessage = "Trying to get old FAAS robbins account with general user " + RobbinsUserManager.getAnonymousId();
        // The loading flag is set before the request. It is cleared in onSuccessBackground on success
        // and in onFailure, so both outcomes reset it.
        SsoRelatedServiceActivator.setLoading(true);
        final GetRobbinsAccountWebService robbinsAccountLoader = new GetRobbinsAccountWebService();
        // Needs an authorization in AppConfig: its access token and the current anonymous id
        // select the old account.
        robbinsAccountLoader.execute(new RobbinsAnonUserAuthParam(AppConfig.getAuthorization().getAccessToken(), RobbinsUserManager.getAnonymousId()), new RobbinsAsyncServiceListener<RobbinsAccount>() {
            @Override
            public void onSuccessUi(RobbinsAccount account) {
                listener.onSuccess(account);
            }

            @Override
            public RobbinsAccount onSuccessBackground(RobbinsAccount input, Boolean isProxy) throws SQLException {
                // Runs before onSuccessUi, so the loading flag is already false when the listener
                // is notified of the account.
                final RobbinsAccount robbinsAccount = input;
                String obtainedMessage = "Obtained old FAAS robbins account with general user " + robbinsAccount.getGeneralUserId();
                SsoRelatedServiceActivator.setLoading(false);
                return robbinsAccount;
            }

            @Override
            public void onFailure(ServiceError error) {
                SsoRelatedServiceActivator.setLoading(false);
                listener.onFailure(error);
            }

        });
    }

    /**
     * Returns the FaaS robbins general user.
     *
     * @param listener
     *         The listener to be notified.
     */
    protected static void getFaasRobbinsGeneralUser(final String generalUserId, final ResponseCallback<RobbinsAnonymousUser> listener) {
        // Both the refresh and failure callbacks reset the shared flag before calling the
        // listener, so it is false by the time the listener runs.
        SsoRelatedServiceActivator.setLoading(true);
        String requestMessage = "Trying to get old FAAS robbins general user with general user " + generalUserId;
        RobbinsUserManager.fetchUserDevices(generalUserId, new RefreshCallback<RobbinsAnonymousUser>() {
            @Override
            public void onRefresh(final RobbinsAnonymousUser robbinsAnonymousUser) {
                String obtainedMessage = "Obtained old FAAS robbins general user with general user " + generalUserId;
                SsoRelatedServiceActivator.setLoading(false);
                listener.onSuccess(robbinsAnonymousUser);
            }

            @Override
            public void onFailure(ServiceError error) {
                SsoRelatedServiceActivator.setLoading(false);
                listener.onFailure(error);
            }
        });
    }
}
