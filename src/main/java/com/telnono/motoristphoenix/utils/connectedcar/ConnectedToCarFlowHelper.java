/*
 * Describes one step of the connected-car flow as a flow type, plus either a station or pump, site
 * and transaction ids. Instances come from the static create overloads, and navigate later turns
 * one into the matching activity start. Each private constructor sets only its overload's extra
 * data and nulls the rest, so at most one kind of extra data is ever present. Parcelable support
 * lets an instance be carried in a Parcel before navigate is called. getScreen is separate and
 * maps a running activity to an analytics screen.
 */
package com.telnono.motoristphoenix.utils.connectedcar;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarClosestStationActivity;
import com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarFuellingValueActivity;
import com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarMessageActivity;
import com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarMpAuthorisingActivity;
import com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarMpConfirmationActivity;
import com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarMpFillUpEnterCodeManuallyActivity;
import com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarMpFillUpEnterPumpActivity;
import com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarMpFuellingActivity;
import com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarMpMainActivity;
import com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarMpMultipleStationSelectionActivity;
import com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarMpVerifyPinActivity;
import com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarMpVerifyPinFuellingActivity;
import com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarMpVerifyPinReceiptActivity;
import com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarReceiptActivity;
import com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarSafetyMessageActivity;
import com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarVehicleMovingActivity;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.util.googleanalitics.GAScreen;

public class ConnectedToCarFlowHelper implements Parcelable {

    /**
     * Selects the branch that navigate takes; every constructor assigns it.
     */
    private ConnectedToCarFlowType flowType;

    /**
     * Every constant has a case in navigate; a constant added without a case would make navigate
     * start nothing.
     */
    public enum ConnectedToCarFlowType {
        NOT_LOGGED, NOT_PAYMENT, NOT_SUPPORTED_PAYMENT, DISABLED_LOCATION, STATION_LOCATOR, SECURITY_PIN,
        MAIN_PAYMENTS_SCREEN, GENERIC_ERROR, NO_SELECTED_MARKET, FUG_NOT_AVAILABLE, CC_NOT_AVAILABLE, FUELLING_AFTER_CONNECTING,
        RECEIPT_AFTER_CONNECTING, PAYMENT_INSTRUMENT_INVALID
    }

    /**
     * The three ids are read only by the FUELLING_AFTER_CONNECTING branch of navigate, and station
     * only by the STATION_LOCATOR branch.
     */
    private final String pumpId;
    private final String siteId;
    private final String transactionId;
    private final Station station;

    /**
     * Used for flow types that need no extra data; station and all ids are null.
     */
    private ConnectedToCarFlowHelper(ConnectedToCarFlowType connectedToCarFlowType) {
        this.flowType = connectedToCarFlowType;
        this.station = null;
        this.pumpId = null;
        this.siteId = null;
        this.transactionId = null;
    }

    /**
     * Keeps only the station; the three ids stay null.
     */
    private ConnectedToCarFlowHelper(ConnectedToCarFlowType connectedToCarFlowType, Station station) {
        this.flowType = connectedToCarFlowType;
        this.station = station;
        this.pumpId = null;
        this.siteId = null;
        this.transactionId = null;
    }

    /**
     * Keeps only the three ids; station stays null.
     */
    private ConnectedToCarFlowHelper(ConnectedToCarFlowType connectedToCarFlowType,
                                     String pumpId, String siteId, String transactionId) {
        this.flowType = connectedToCarFlowType;
        this.pumpId = pumpId;
        this.siteId = siteId;
        this.transactionId = transactionId;
        this.station = null;
    }

    /**
     * The factory does not check that the extras suit the type. FUELLING_AFTER_CONNECTING built
     * through this overload reaches the PIN screen with three null ids.
     */
    public static ConnectedToCarFlowHelper create(ConnectedToCarFlowType connectedToCarFlowType) {
        return new ConnectedToCarFlowHelper(connectedToCarFlowType);
    }

    /**
     * Meaningful for STATION_LOCATOR, the only branch that reads station; a null station makes
     * that branch use the plain start.
     */
    public static ConnectedToCarFlowHelper create(ConnectedToCarFlowType connectedToCarFlowType, Station station) {
        return new ConnectedToCarFlowHelper(connectedToCarFlowType, station);
    }

    /**
     * Meaningful for FUELLING_AFTER_CONNECTING, the only branch that reads these ids.
     */
    public static ConnectedToCarFlowHelper create(ConnectedToCarFlowType connectedToCarFlowType,
                                                  String pumpId, String siteId, String transactionId) {
        return new ConnectedToCarFlowHelper(connectedToCarFlowType, pumpId, siteId, transactionId);
    }

    /**
     * Starts the screens for flowType on the given activity. Most types start the message activity
     * with the matching error type, while FUG_NOT_AVAILABLE and CC_NOT_AVAILABLE map to
     * differently named service-unavailable types. A null flowType throws NullPointerException at
     * the switch.
     */
    public final void navigate(Activity activity) {
        switch (flowType) {
            case NOT_LOGGED:
                ConnectedCarMessageActivity.start(activity, ConnectedCarMessageActivity.ConnectedCarErrorType.NOT_LOGGED);
                break;
            case NOT_PAYMENT:
                ConnectedCarMessageActivity.start(activity, ConnectedCarMessageActivity.ConnectedCarErrorType.NOT_PAYMENT);
                break;
            case DISABLED_LOCATION:
                ConnectedCarMessageActivity.start(activity, ConnectedCarMessageActivity.ConnectedCarErrorType.DISABLED_LOCATION);
                break;
            case STATION_LOCATOR:
                // With a station the closest-station screen is started for that station; otherwise
                // it is started with no station.
                if (station != null) {
                    ConnectedCarClosestStationActivity.startWithStation(activity, station);
                } else {
                    ConnectedCarClosestStationActivity.start(activity);
                }
                break;
            case SECURITY_PIN:
                ConnectedCarMpVerifyPinActivity.start(activity);
                break;
            case MAIN_PAYMENTS_SCREEN:
                ConnectedCarMpMainActivity.start(activity);
                break;
            case GENERIC_ERROR:
                ConnectedCarMessageActivity.start(activity, ConnectedCarMessageActivity.ConnectedCarErrorType.GENERIC_ERROR);
                break;
            case NO_SELECTED_MARKET:
                ConnectedCarMessageActivity.start(activity, ConnectedCarMessageActivity.ConnectedCarErrorType.NO_SELECTED_MARKET);
                break;
            case FUG_NOT_AVAILABLE:
                ConnectedCarMessageActivity.start(activity, ConnectedCarMessageActivity.ConnectedCarErrorType.SERVICE_NOT_AVAILABLE_FUG);
                break;
            case CC_NOT_AVAILABLE:
                ConnectedCarMessageActivity.start(activity, ConnectedCarMessageActivity.ConnectedCarErrorType.SERVICE_NOT_AVAILABLE_CONNECTED_CAR);
                break;
            // Starts two activities in order, the main payments screen first and then PIN
            // verification for fuelling, passing the pump, site and transaction ids to the latter.
            case FUELLING_AFTER_CONNECTING:
                ConnectedCarMpMainActivity.start(activity);
                ConnectedCarMpVerifyPinFuellingActivity.start(activity, pumpId, siteId, transactionId);
                break;
            // Same pairing as the fuelling case, but the receipt PIN screen takes no ids.
            case RECEIPT_AFTER_CONNECTING:
                ConnectedCarMpMainActivity.start(activity);
                ConnectedCarMpVerifyPinReceiptActivity.start(activity);
                break;
            case PAYMENT_INSTRUMENT_INVALID:
                ConnectedCarMessageActivity.start(activity, ConnectedCarMessageActivity.ConnectedCarErrorType.PAYMENT_INSTRUMENT_INVALID);
                break;
            case NOT_SUPPORTED_PAYMENT:
                ConnectedCarMessageActivity.start(activity, ConnectedCarMessageActivity.ConnectedCarErrorType.NOT_SUPPORTED_PAYMENT);
                break;
        }
    }

    /**
     * Reads station, pumpId, siteId, transactionId and then flowType, the exact order
     * writeToParcel uses. Reordering either side would hand values to the wrong fields.
     */
    private ConnectedToCarFlowHelper(Parcel in) {
        station = (Station) in.readValue(Station.class.getClassLoader());
        pumpId = in.readString();
        siteId = in.readString();
        transactionId = in.readString();
        flowType = (ConnectedToCarFlowType) in.readValue(ConnectedToCarFlowType.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor above.
        dest.writeValue(station);
        dest.writeString(pumpId);
        dest.writeString(siteId);
        dest.writeString(transactionId);
        dest.writeValue(flowType);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are zero.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances and typed arrays through the private
     * Parcel constructor.
     */
    public static final Creator<ConnectedToCarFlowHelper> CREATOR = new Creator<ConnectedToCarFlowHelper>() {
        @Override
        public ConnectedToCarFlowHelper createFromParcel(Parcel in) {
            return new ConnectedToCarFlowHelper(in);
        }

        @Override
        public ConnectedToCarFlowHelper[] newArray(int size) {
            return new ConnectedToCarFlowHelper[size];
        }
    };

    /**
     * Tests the activity against a fixed list of types in order and returns the screen of the
     * first match. Any activity not listed gets null, for example ConnectedCarMessageActivity or
     * ConnectedCarMpVerifyPinFuellingActivity. Because the first match wins, a listed activity
     * that extends an earlier listed one would get the earlier screen.
     */
    public static GAScreen getScreen(Activity activity) {
        return activity instanceof ConnectedCarClosestStationActivity ? GAScreen.CCNearestStation :
                activity instanceof ConnectedCarMpAuthorisingActivity ? GAScreen.CCAuthorisingPump :
                        activity instanceof ConnectedCarMpFuellingActivity ? GAScreen.CCStartFuelling :
                                activity instanceof ConnectedCarMpMainActivity ? GAScreen.CCFuagHome :
                                        activity instanceof ConnectedCarReceiptActivity ? GAScreen.CCReceipt :
                                                activity instanceof ConnectedCarMpVerifyPinActivity ? GAScreen.CCAuthenticationLoginPIN :
                                                        activity instanceof ConnectedCarFuellingValueActivity ? GAScreen.CCFuellingValueSelection :
                                                                activity instanceof ConnectedCarMpFillUpEnterCodeManuallyActivity ? GAScreen.CCStationPumpNumberInput :
                                                                        activity instanceof ConnectedCarMpFillUpEnterPumpActivity ? GAScreen.CCSPumpNumberInput :
                                                                                activity instanceof ConnectedCarSafetyMessageActivity ? GAScreen.CCSafetyMessage :
                                                                                        activity instanceof ConnectedCarVehicleMovingActivity ? GAScreen.CCVehicleMoving :
                                                                                                activity instanceof ConnectedCarMpConfirmationActivity ? GAScreen.CCConfirmationScreen :
                                                                                                        activity instanceof ConnectedCarMpMultipleStationSelectionActivity ? GAScreen.CCMultipleStationScreen : null;
    }
}
