/*
 * Runs one step of the B2B entry screens, and the step is fixed at construction. The constructor
 * picks the entry field and its length cap, and on fleet id steps it offers the fleet ids
 * remembered in the local database. submitEntry writes the entry onto the session's B2B card, if
 * there is one. It then opens a new screen for the fleet id step, starts the PIN check, or
 * finishes with the result at once. Its loading state ends through submitVerificationCode or
 * onVerificationCancelled.
 */
package com.telnono.motoristphoenix.ui.mobilepayment;

import android.app.Activity;
import android.content.Intent;

import com.telnono.motoristphoenix.model.mpp.MppB2BPaymentCard;
import com.telnono.motoristphoenix.model.mpp.MppFleetId;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.cynovia.common.database.dao.mpp.MppFleetIdDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

/**
 * For B2BTransactionValuesActivity: shows the entry of the current B2B step (odometer, fleet id or
 * a retry of an invalid fleet id), keeps what the user entered on the session's B2B card and moves
 * on: to the fleet id step, to the PIN check, or back to the caller with the verification code.
 */
public class B2BTransactionValuesPresenter {

    /**
     * Length cap passed to the odometer entry; the fleet id cap below works the same way.
     */
    private static final int MAX_ODOMETER_LENGTH = 7;
    private static final int MAX_FLEET_ID_LENGTH = 10;
    /**
     * Once three fleet ids are stored, new ones are no longer saved.
     */
    private static final int MAX_STORED_FLEET_IDS = 3;

    private final B2BTransactionValuesActivity view;
    /**
     * Any step other than odometer and invalidFleetId gets the plain fleet id entry.
     */
    private final B2BFlowSteps currentStep;
    private final boolean nextFleetIdStep;
    private final boolean isSetPinNeeded;
    private final MppFleetIdDao fleetIdDao = new MppFleetIdDao();

    public B2BTransactionValuesPresenter(B2BTransactionValuesActivity view, B2BFlowSteps currentStep, boolean nextFleetIdStep, boolean isSetPinNeeded) {
        this.view = view;
        this.currentStep = currentStep;
        this.nextFleetIdStep = nextFleetIdStep;
        this.isSetPinNeeded = isSetPinNeeded;
        // Confirm stays disabled until onTextChanged sees a non-empty entry.
        view.setConfirmEnabled(false);
        if (currentStep == B2BFlowSteps.odometer) {
            view.showOdometerEntry(MAX_ODOMETER_LENGTH);
        } else if (currentStep == B2BFlowSteps.invalidFleetId) {
            view.showFleetIdRetryEntry(MAX_FLEET_ID_LENGTH);
            showStoredFleetIds();
        } else {
            view.showFleetIdEntry(MAX_FLEET_ID_LENGTH);
            showStoredFleetIds();
        }
    }

    private void showStoredFleetIds() {
        List<MppFleetId> fleetIds = storedFleetIds();
        // Zero stored ids shows no suggestions, and three or more all use the three-id layout.
        if (fleetIds.size() == 1) {
            view.showOneFleetId(fleetIds);
        } else if (fleetIds.size() == 2) {
            view.showTwoFleetIds(fleetIds);
        } else if (fleetIds.size() >= 3) {
            view.showThreeFleetIds(fleetIds);
        }
    }

    private List<MppFleetId> storedFleetIds() {
        try {
            return fleetIdDao.selectAll();
        } catch (SQLException e) {
            // If the database read fails, no suggestions are shown and the step still works.
            return new ArrayList<>();
        }
    }

    public void onTextChanged(CharSequence keyValue) {
        // Typing clears any fleet id error shown before.
        view.clearFleetIdError();
        view.setConfirmEnabled(keyValue != null && keyValue.length() > 0);
    }

    public void submitEntry(String entry) {
        // An empty entry shows the fleet id error on any step and changes nothing else.
        if (StringUtils.isEmpty(entry)) {
            view.showFleetIdError();
            return;
        }
        MppB2BPaymentCard card = MobilePaymentSession.getInstance().getB2BDetails();
        if (currentStep == B2BFlowSteps.odometer) {
            // With no B2B card in the session the entry is not kept, but the flow still moves on.
            if (card != null) {
                card.setOdometerValue(entry);
            }
            if (nextFleetIdStep) {
                // The odometer step opens a fresh fleet id screen that carries isSetPinNeeded
                // along. This screen neither shows loading nor finishes here.
                B2BTransactionValuesActivity.launch(view, B2BFlowSteps.fleetId, false, isSetPinNeeded);
                return;
            }
        } else {
            if (card != null) {
                card.setFleetIdValue(entry);
            }
            // Entries from both the invalid and the plain fleet id steps are remembered.
            storeFleetId(entry);
        }
        // Loading stays on until submitVerificationCode or onVerificationCancelled turns it off.
        view.setConfirmLoading(true);
        if (isSetPinNeeded) {
            MpPaymentVerificationVerifyPinActivity.start(view, true, true);
        } else {
            // With no PIN check the result is returned at once, with a null code.
            submitVerificationCode(null);
        }
    }

    private void storeFleetId(String fleetId) {
        try {
            // Only new ids are stored, and only while fewer than three are stored. With A, B and C
            // stored, D is not saved, and entering B again adds no second row.
            if (fleetIdDao.selectByFleetId(fleetId) == null && storedFleetIds().size() < MAX_STORED_FLEET_IDS) {
                MppFleetId stored = new MppFleetId();
                stored.setFleetId(fleetId);
                fleetIdDao.create(stored);
            }
        } catch (SQLException ignored) {
            // Remembering the fleet id only saves typing next time.
        }
    }

    /**
     * Hands the (possibly empty) verification code back to the screen that started the B2B steps.
     */
    public void submitVerificationCode(String code) {
        view.setConfirmLoading(false);
        Intent data = new Intent();
        // The caller reads the code under this key, and the value may be null.
        data.putExtra("verification_code", code);
        view.setResult(Activity.RESULT_OK, data);
        view.finish();
    }

    public void onVerificationCancelled() {
        view.setConfirmLoading(false);
    }

    public void onBackRequested() {
        view.navigateBack();
    }
}
