package com.telnono.motoristphoenix.ui.connectedcar;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.bosch.myspin.serversdk.MySpinServerSDK;
import com.cynovia.common.Environment;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.MppQuestionAnswer;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.telnono.motoristphoenix.ui.home.MarketState;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

import garage.GarageState;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import config.EnvironmentHolder;
import error.ServiceError;

/**
 * The connected-car tests' common state: a UAT build, the market whose config enables paying from the car (en-US),
 * location allowed, a payments account opened and signed in at the wallet stand-in, and the car's
 * head unit (the mySPIN stand-in) registered and disconnected.
 */
final class CarScreens {

    static final String PIN = "2468";

    private CarScreens() {
    }

    static void setUp(boolean signedIn) throws Exception {
        // Paying from the car is off in production builds: these run as a UAT build (-Dmotorist.flavor=uatMppInt).
        EnvironmentHolder.environment = Environment.UAT_MPP_INT;
        // Frames come only as the clock moves (GarageState.idle), so the screens' endless animations
        // don't keep the looper busy.
        ShadowChoreographer.setPaused(true);
        MarketState.select("en-US", "US", "en");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MySpinServerSDK.sharedInstance().registerApplication(RuntimeEnvironment.getApplication());
        MySpinServerSDK.sharedInstance().setConnected(false);
        MySpinServerSDK.sharedInstance().setVehicleData(MySpinServerSDK.VEHICLE_DATA_KEY_IS_MOVING,
                com.bosch.myspin.serversdk.vehicledata.MySpinVehicleData.of("value", Boolean.FALSE));
        MppWalletManager.getInstance().clearSession();
        if (signedIn) {
            signIn();
        }
    }

    /** Opens an account at the wallet stand-in and keeps its session and user, as the sign-in does. */
    private static void signIn() throws Exception {
        String email = "car" + System.nanoTime() + "@example.com";
        final String[] token = new String[1];
        MppWalletManager.getWalletService().registerUser(new MppWalletUser(email, "Anna", "de Vries", "Secret123!", PIN, null, false),
                PIN, new MppQuestionAnswer[]{new MppQuestionAnswer(1, "Utrecht")}, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String sessionToken) {
                        token[0] = sessionToken;
                    }

                    @Override
                    public void onError(ServiceError error) {
                        Assert.fail("registerUser: " + error.getMessage());
                    }
                });
        GarageState.idleUntil(() -> token[0] != null);
        keep(token[0]);
    }

    /** Logs in to the wallet stand-in with an account it holds and keeps its session and user, as the sign-in does. */
    static void logIn(String email, String password) throws Exception {
        final String[] token = new String[1];
        MppWalletManager.getWalletService().login(email, password, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String sessionToken) {
                token[0] = sessionToken;
            }
        });
        GarageState.idleUntil(() -> token[0] != null);
        keep(token[0]);
    }

    /** Keeps the wallet session and fetches its user into the payment session. */
    private static void keep(String token) throws Exception {
        MobilePaymentSession.getInstance().setSessionToken(token);
        final MppWalletUser[] user = new MppWalletUser[1];
        MppWalletManager.getWalletService().getUserInfo(new ResponseCallback<MppWalletUser>() {
            @Override
            public void onSuccess(MppWalletUser walletUser) {
                user[0] = walletUser;
            }

            @Override
            public void onError(ServiceError error) {
                Assert.fail("getUserInfo: " + error.getMessage());
            }
        });
        GarageState.idleUntil(() -> user[0] != null);
        MobilePaymentSession.getInstance().setWalletUser(user[0]);
    }

    /** Waits for the activity to start the given screen and builds it as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        final Intent[] started = new Intent[1];
        final StringBuilder others = new StringBuilder();
        try {
            GarageState.idleUntil(() -> {
                Intent intent = shadowOf(from).getNextStartedActivity();
                while (intent != null && !intent.getComponent().getClassName().equals(type.getName())) {
                    others.append(' ').append(intent.getComponent().getShortClassName()).append(intent.getExtras());
                    intent = shadowOf(from).getNextStartedActivity();
                }
                started[0] = intent;
                return intent != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + type.getSimpleName() + " started; others:" + others);
        }
        T activity = Robolectric.buildActivity(type, started[0]).setup().get();
        GarageState.idle(500);
        return activity;
    }
}
