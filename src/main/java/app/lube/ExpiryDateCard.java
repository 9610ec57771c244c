/*
 * Builds a swipeable reminder row from three stacked layers and sends reminder changes through
 * ReminderManager. A FrameLayout holds the mark-as-done loader at the start edge, a wrapper
 * holding the reset loader at the end edge, and a white card added last, so the card is drawn over
 * both panels until moved. The save button parses the card's date text into the reminder and then
 * creates or updates it; each loader instead posts a changed copy of the reminder. A busy flag is
 * raised for the span of a mark-as-done request, and static helpers take the card as argument to
 * read or change its state.
 */
package app.lube;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynovia.common.T;
import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.telnono.motoristphoenix.ui.migaragecvp.melveto.VehicleDetailsActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.robbins.sync.ReminderManager;
import app.ui.util.ViewAnimations;
import callback.DataCallback;
import callback.RefreshCallback;
import error.ServiceError;
import listeners.AnimationCallbacks;

/**
 * One reminder of the vehicle details screen. Tapping the card picks an expiry date, which the
 * set button saves; dragging the card aside shows the mark-as-done action on the left and the
 * reset action on the right.
 */
public final class ExpiryDateCard extends FrameLayout {

    final VehicleDetailsActivity activity;
    final RobbinsVehicle vehicle;
    /**
     * The reminder this card shows; saving a date writes into it directly, while mark-as-done and
     * reset work on copies.
     */
    final RobbinsReminder presenter;
    final ViewGroup parent;

    /**
     * The top layer; settle slides it back to x offset zero.
     */
    final View cardView;
    final View leftPanel;
    final View rightPanel;
    final TextView dateView;
    final TextView saveButton;
    final PhoenixTextViewLoading submitLoader;
    final PhoenixTextViewLoading refreshLoader;

    /**
     * One pattern both shows and parses the date text, so what reloadExpiryDate writes,
     * saveExpiryDate can read back.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    /**
     * Raised by CardCallbacks.onStart, lowered by its onFinish or by execute; read through isBusy.
     */
    private boolean busy;

    /**
     * Runs when the card's slide animation ends, or is cancelled.
     */
    abstract class CardCallback implements AnimationCallbacks {

        /**
         * Called on both end and cancel, so follow-up work still runs when the slide is
         * interrupted.
         */
        public abstract void onComplete();

        @Override
        public void onAnimationStart() {
        }

        @Override
        public void onAnimationEnd() {
            onComplete();
        }

        @Override
        public void onAnimationCancel() {
            onComplete();
        }
    }

    /**
     * Drives the mark-as-done request through the submit loader; once done the card slides back
     * and the screen reloads.
     */
    final class CardCallbacks extends RefreshCallback<Void> {
        final ExpiryDateCard card = ExpiryDateCard.this;

        @Override
        public void onStart() {
            super.onStart();
            busy = true;
            // Stops a second tap from posting another mark-as-done while this request runs.
            submitLoader.setClickable(false);
            submitLoader.startLoadingAnimation();
        }

        @Override
        public void onRefresh(Void result) {
            // post queues the work on the UI thread, to run after this callback returns.
            card.post(new CallbackRunnable(this, new FinishCallback(this)));
        }

        @Override
        public void onFailure(ServiceError error) {
            super.onFailure(error);
            // Only failure makes the loader tappable again so the user can retry; success leaves
            // it disabled.
            submitLoader.setClickable(true);
            Toast.makeText(activity, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFinish() {
            // Clears the loading state and the flag before the base class's own finish handling.
            submitLoader.stopLoadingAnimation();
            busy = false;
            super.onFinish();
        }
    }

    public ExpiryDateCard(VehicleDetailsActivity activity, RobbinsVehicle vehicle, RobbinsReminder reminder,
                          ViewGroup parent) {
        super(activity);
        this.activity = activity;
        this.vehicle = vehicle;
        this.presenter = reminder;
        this.parent = parent;

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                   ViewGroup.LayoutParams.WRAP_CONTENT));

        submitLoader = new PhoenixTextViewLoading(activity);
        submitLoader.setText(T.melvetoCvpVehicleDetails.closeButton);
        submitLoader.setGravity(Gravity.CENTER);
        leftPanel = submitLoader;
        addView(leftPanel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                                            Gravity.START));

        refreshLoader = new PhoenixTextViewLoading(activity);
        refreshLoader.setText(T.melvetoCvpVehicleDetails.resetButton);
        refreshLoader.setGravity(Gravity.CENTER);
        // The reset loader sits in a wrapper, and the wrapper, not the loader, is the right panel.
        LinearLayout right = new LinearLayout(activity);
        right.addView(refreshLoader);
        rightPanel = right;
        addView(rightPanel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                                             Gravity.END));

        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        TextView nameView = new TextView(activity);
        nameView.setTextColor(Color.BLACK);
        nameView.setText(reminder.getName());
        card.addView(nameView);
        dateView = new TextView(activity);
        dateView.setId(com.cynovia.sitibv.motorist.R.id.reminder_expiry_date);
        dateView.setTextColor(Color.DKGRAY);
        dateView.setHint(T.melvetoCvpVehicleDetails.expiryDateHint);
        card.addView(dateView);
        saveButton = new TextView(activity);
        saveButton.setTextColor(Color.BLACK);
        saveButton.setText(T.melvetoCvpVehicleDetails.setReminderButton);
        card.addView(saveButton);
        card.setId(com.cynovia.sitibv.motorist.R.id.reminder_card);
        cardView = card;
        // Added last, the card is the topmost child and covers both panels while at rest.
        addView(cardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        cardView.setOnTouchListener(new RowTouchListener(this));
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveExpiryDate();
            }
        });
        submitLoader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RobbinsReminder done;
                try {
                    // The tap works on a copy, so the card's reminder keeps its state whatever the
                    // request does; if cloning fails the tap does nothing.
                    done = presenter.clone();
                } catch (CloneNotSupportedException e) {
                    return;
                }
                done.setDoMarkAsDoneAction(Boolean.TRUE);
                ReminderManager.postReminder(done, new CardCallbacks());
            }
        });
        refreshLoader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RobbinsReminder cleared;
                try {
                    cleared = presenter.clone();
                } catch (CloneNotSupportedException e) {
                    return;
                }
                // Reset is applied to a copy for the same reason, and its progress goes to a
                // separate callback.
                cleared.reset();
                ReminderManager.postReminder(cleared, new RefreshLoadingCallback(ExpiryDateCard.this));
            }
        });

        // Fills the date text from the reminder, so the card opens showing its stored date, or the
        // hint when it has none.
        reloadExpiryDate(this);
    }

    /**
     * Saves the date shown on the card; without one the user is asked to pick it first.
     */
    void saveExpiryDate() {
        String text = dateView.getText().toString();
        Date date;
        try {
            // Empty text skips parsing; text the pattern cannot read, such as letters, also ends
            // as null, and both cases only show the hint.
            date = text.length() == 0 ? null : dateFormat.parse(text);
        } catch (ParseException e) {
            date = null;
        }
        if (date == null) {
            Toast.makeText(activity, T.melvetoCvpVehicleDetails.expiryDateHint, Toast.LENGTH_SHORT).show();
            return;
        }
        // The reminder is changed before the request, so it holds the new date even if saving
        // fails.
        presenter.setExpiryDate(date);
        // Blocks repeat taps while the save is in flight.
        saveButton.setClickable(false);
        // One callback serves both the create and the update path.
        final LoadingCallback loading = new LoadingCallback(this);
        if (presenter.getId() == null) {
            // A reminder only of the vehicle's templates has no id yet: the backend creates it.
            ReminderManager.saveNewReminder(vehicle, presenter, true, new DataCallback<Void>(loading) {
                @Override
                public void onData(Void result) {
                    // Turns the create answer into the same refresh the update path ends with,
                    // passing null as there is no content.
                    loading.onRefresh(null);
                }
            });
            return;
        }
        ReminderManager.postReminder(presenter, loading);
    }

//region ACCESSORS

    static void execute(ExpiryDateCard card, AnimationCallbacks callbacks) {
        // Unlike settle, also lowers busy first, so the card counts as idle once the slide starts.
        card.busy = false;
        settle(card, callbacks);
    }

    /**
     * Slides the card back into place, then runs the callbacks (if any).
     */
    static void settle(ExpiryDateCard card, AnimationCallbacks callbacks) {
        // Targets x offset zero, with 200 as the duration given to the slide.
        ViewAnimations.slideX(card.cardView, 0, 200, callbacks);
    }

    static boolean isBusy(ExpiryDateCard card) {
        return card.busy;
    }

    static RobbinsReminder getPresenter(ExpiryDateCard card) {
        return card.presenter;
    }

    static VehicleDetailsActivity getActivity(ExpiryDateCard card) {
        return card.activity;
    }

    static SimpleDateFormat getDateFormat(ExpiryDateCard card) {
        return card.dateFormat;
    }

    /**
     * Opens the date picker on the reminder's expiry date, or today when it has none.
     */
    static void onCardTapped(ExpiryDateCard card) {
        // Calendar.getInstance starts at the current time, the fallback used when the reminder has
        // no date.
        Calendar calendar = Calendar.getInstance();
        if (card.presenter.getExpiryDate() != null) {
            calendar.setTime(card.presenter.getExpiryDate());
        }
        // Calendar.MONTH is zero-based, which is what DatePickerDialog takes, so no adjustment is
        // needed.
        new DatePickerDialog(card.activity, new DateSetListener(card), calendar.get(Calendar.YEAR),
                             calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    static void reloadExpiryDate(ExpiryDateCard card) {
        Date expiryDate = card.presenter.getExpiryDate();
        // No date gives empty text, so the hint shows and saveExpiryDate will refuse to save.
        card.dateView.setText(expiryDate == null ? "" : card.dateFormat.format(expiryDate));
    }

//endregion
}
