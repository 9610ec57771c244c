/*
 * Binds one vehicle card and drives its swipe-to-delete interaction. bindVehicle fills the
 * picture, the names and the first expiring-soon reminder, then installs a fresh
 * SwipeGestureListener and GestureDetector that CardTouchListener feeds. A drag moves the card
 * left over the delete button, and on release it snaps open or back. onDialogShown and
 * onDeleteConfirmed slide the card back; the confirmed path passes UndoDeleteCallback, which
 * removes the vehicle from the adapter when the slide ends.
 */
package vehicle;

import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.ui.melveto.MelveToVehicleListActivity;
import com.cynovia.common.util.ImageUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.Locale;

import app.util.time.DateUtils;
import app.ui.util.ViewAnimations;
import app.robbins.sync.ReminderManager;

public final class VehicleViewHolder extends RecyclerView.ViewHolder implements DeleteVehicleListener {
    /**
     * A marker with no methods; the listeners cast any non-null host to VehicleListAdapter to
     * reach its list and selection.
     */
    public interface AdapterHost {
    }

    private PhoenixImageView cardImage;
    private MGTextView carNameView;
    private MGTextView oilView;
    private ViewGroup addPictureContainer;
    private View remindersColor;
    private MGTextView remindersText;
    private RelativeLayout deleteButton;
    private FrameLayout cardContainer;
    private MGTextView deleteText;
    /**
     * Package-visible so the separate listener classes can reach them; callbacks, adapterHost and
     * makeModelListener may be null, and each use checks for that.
     */
    VehicleListAdapter.VehicleListCallbacks callbacks;
    AdapterHost adapterHost;
    /**
     * Null until bindVehicle runs and replaced on every bind, so gestures act on the vehicle
     * currently shown.
     */
    GestureDetector gestureDetector;
    SwipeGestureListener gestureListener;
    MelveToVehicleListActivity.MakeModelListener makeModelListener;

    public VehicleViewHolder(View view, VehicleListAdapter.VehicleListCallbacks callbacks,
                             AdapterHost adapterHost,
                             MelveToVehicleListActivity.MakeModelListener makeModelListener) {
        super(view);
        this.cardImage = view.findViewById(R.id.card_image_view);
        this.carNameView = view.findViewById(R.id.card_cars_name_view);
        this.oilView = view.findViewById(R.id.card_cars_oil_view);
        this.addPictureContainer = view.findViewById(R.id.add_picture_container);
        this.remindersColor = view.findViewById(R.id.card_cars_reminders_color);
        this.remindersText = view.findViewById(R.id.card_cars_reminders_text);
        this.deleteButton = view.findViewById(R.id.delete_vehicle_button);
        this.cardContainer = view.findViewById(R.id.container);
        this.deleteText = view.findViewById(R.id.delete_vehicle_text);
        MGTextView addPictureLabel = view.findViewById(R.id.add_photo);
        // The add-photo label does not depend on the vehicle, so it is set once when the holder is
        // created.
        addPictureLabel.setText(T.melvetoOverview.addPhotoButton);

        this.callbacks = callbacks;
        this.adapterHost = adapterHost;
        this.makeModelListener = makeModelListener;
    }

    /**
     * Slides the given view from where it is back to x 0, with a duration argument of 300 and no
     * end callback.
     */
    static void animateCardBack(VehicleViewHolder holder, View cardContainer) {
        cardContainer.getX();
        ViewAnimations.slideX(cardContainer, 0.0F, 300, null);
    }

    public final void resetCardPosition() {
        View view = cardContainer;
        view.getX();
        ViewAnimations.slideX(view, 0.0F, 300, null);
    }

    /**
     * The slide carries UndoDeleteCallback, so the vehicle is removed from the adapter only once
     * the slide back finishes.
     */
    public final void removeVehicleAnimated(RobbinsVehicle vehicle) {
        View view = cardContainer;
        UndoDeleteCallback callback = new UndoDeleteCallback(vehicle, this);
        view.getX();
        ViewAnimations.slideX(view, 0.0F, 300, callback);
    }

    /**
     * The delete dialog covers the card, so it slides back behind it.
     */
    @Override
    public final void onDialogShown() {
        resetCardPosition();
    }

    @Override
    public final void onDeleteConfirmed(RobbinsVehicle vehicle) {
        removeVehicleAnimated(vehicle);
    }

    public final void bindVehicle(RobbinsVehicle vehicle, int pos) {
        // Hidden first and shown only in the no-image branch, because a recycled holder still
        // carries the previous card's state.
        addPictureContainer.setVisibility(View.GONE);
        // Picture priority: a local picture first, then a remote image URL, otherwise a
        // placeholder plus the add-picture prompt.
        if (!TextUtils.isEmpty(vehicle.getLocalPicture())) {
            ImageUtils.loadImageInto(itemView.getContext(), cardImage, vehicle.getLocalPicture(), null,
                    R.drawable.dashboard_card_loading_beta, R.drawable.dashboard_card_loading_beta, false);
        } else if (!TextUtils.isEmpty(vehicle.getImageUrl())) {
            String imageUrl = mapper.ErrorMapper.imageUrl(vehicle.getImageUrl());
            cardImage.setImageUrl(R.drawable.dashboard_card_loading_beta, imageUrl);
        } else {
            addPictureContainer.setVisibility(View.VISIBLE);
            // Tapping the prompt selects this row and reports the vehicle's names to the
            // make/model listener.
            addPictureContainer.setOnClickListener(new SelectClickListener(this, pos, vehicle));
            cardImage.setImageResource(R.drawable.dashboard_card_loading_beta);
        }

        carNameView.setText(vehicle.getShowName());
        oilView.setText(vehicle.getModelName());
        deleteText.setText(T.melvetoEditVehicle.deleteButton);

        // The first reminder that filterExpiringSoon returns supplies the text, day count and
        // colour; any others are only counted.
        ArrayList<RobbinsReminder> reminders = ReminderManager.filterExpiringSoon(vehicle.getReminderList());
        if (reminders.isEmpty()) {
            remindersColor.setVisibility(View.GONE);
            remindersText.setVisibility(View.GONE);
        } else {
            remindersColor.setVisibility(View.VISIBLE);
            remindersText.setVisibility(View.VISIBLE);
            int days = DateUtils.daysUntil(reminders.get(0).getExpiryDate());

            String extras = "";
            // For example, three reminders give " | +2 " followed by the more-reminders label.
            if (reminders.size() > 1) {
                int extra = reminders.size() - 1;
                extras = " | +" + extra + " " + T.melvetoOverview.reminderMoreText;
            }

            // Lowercasing with Locale.US keeps the result the same whatever the device locale is.
            String dueText = reminders.get(0).getName() + " " +
                    ReminderManager.getDueText(reminders.get(0).getExpiryDate(), null).toLowerCase(Locale.US)
                    + extras;

            remindersText.setText(dueText);
            // The colour resource comes from the days remaining until the first reminder's expiry
            // date.
            remindersColor.setBackgroundResource(ReminderManager.getColorForDays(days));
        }

        // A new listener per bind drops the swipe flag and vehicle left over from the card's
        // previous use.
        gestureListener = new SwipeGestureListener(vehicle, cardContainer, deleteButton);
        gestureDetector = new GestureDetector(cardContainer.getContext(), gestureListener);

        cardContainer.setOnTouchListener(new CardTouchListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(vehicle, this));

        // Clears any offset left by a previous swipe on this recycled card view.
        cardContainer.setX(0);
    }

    /**
     * Tracks one drag: onScroll moves the card, and either onFling or finishScroll, which
     * CardTouchListener calls, settles it; swiping marks a drag that has not yet been settled.
     */
    final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        private RobbinsVehicle vehicle;
        private View foregroundView;
        private View deleteBackgroundView;
        private boolean swiping;

        public SwipeGestureListener(RobbinsVehicle vehicle, FrameLayout foregroundView,
                                    RelativeLayout deleteBackgroundView) {
            this.vehicle = vehicle;
            this.foregroundView = foregroundView;
            this.deleteBackgroundView = deleteBackgroundView;
        }

        // Snaps the card open or back depending on how far it was dragged.
        private void settleSwipe() {
            float xPos = foregroundView.getX();

            // The threshold is half the delete button width in integer division; with width 200,
            // an x past -100 opens to -200, past 100 it goes to 200, anything else returns to 0,
            // and exactly 0 starts no animation.
            if (xPos > (deleteBackgroundView.getWidth() / 2)) {
                foregroundView.getX();
                ViewAnimations.slideX(foregroundView, deleteBackgroundView.getWidth(), 300, null);
            } else if (xPos < -(deleteBackgroundView.getWidth() / 2)) {
                deleteBackgroundView.getX();
                ViewAnimations.slideX(foregroundView, -deleteBackgroundView.getWidth(), 300, null);
            } else if (xPos != 0) {
                animateCardBack(VehicleViewHolder.this, foregroundView);
            }
        }

        public final void finishScroll() {
            // Settles only after a scroll that has not been settled yet, so a plain tap, or the up
            // event that follows a fling, does nothing.
            if (swiping) {
                settleSwipe();
                swiping = false;
            }
        }

        @Override
        public final boolean onDown(MotionEvent motionEvent) {
            // Returning true on the down event lets the detector go on to report scroll, fling and
            // tap events for this gesture.
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1,
                                     float velocityX, float velocityY) {
            // Clearing the flag first stops finishScroll on the following up event from settling
            // the card a second time.
            swiping = false;
            settleSwipe();
            return true;
        }

        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                      float distanceY) {
            // The offset is measured from the down event and added to the card's current x, then
            // clamped between minus the delete width and 0; with width 200, x -50 and offset -180,
            // the result -230 clamps to -200.
            float newX = e2.getX() - e1.getX();

            // A movement under one pixel leaves the card in place, but it still counts as a swipe.
            if (Math.abs(newX) >= 1) {
                newX = foregroundView.getX() + newX;
                if (newX < -deleteBackgroundView.getWidth()) {
                    newX = -deleteBackgroundView.getWidth();
                } else if (newX > 0) {
                    newX = 0;
                }

                foregroundView.setX(newX);
                // Stops the list from taking over the gesture while the card is being dragged.
                if (callbacks != null) {
                    ((MelveToVehicleListActivity) callbacks).disallowListInterception();
                }
            }
            swiping = true;
            return true;
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent motionEvent) {
            // A tap runs the card's own click handling first, then reports this vehicle as
            // selected.
            foregroundView.performClick();
            if (callbacks != null) {
                callbacks.onVehicleSelected(vehicle);
            }

            return true;
        }
    }
}
