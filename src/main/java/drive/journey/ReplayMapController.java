/*
 * Plays back a recorded trip on a map: it draws the route as polylines coloured by each location's
 * smooth value, places start, finish and event markers, and moves a position marker and the camera
 * from one recorded location to the next. Playback is a chain of steps: playFrom places the marker
 * and calls moveToIndex, which animates the camera for a time scaled from the gap between
 * timestamps, and that animation's onFinish calls moveToIndex for the next index until the list
 * runs out and resetReplay restores the overview. The fields isPaused, cameraFollowing, heading,
 * currentMarker and moveAnimator are shared by these steps, the button and seek handlers, and the
 * package-level static accessors at the end. The map arrives asynchronously and is stored through
 * setMap; until then map is null, and only drawRoutePolylines and showRouteOverview check for
 * that.
 */
package drive.journey;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.telnono.motoristphoenix.model.soldania.SoldaniaEvent;
import com.telnono.motoristphoenix.model.soldania.SoldaniaEventType;
import com.telnono.motoristphoenix.model.soldania.SoldaniaLocation;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.ui.soldania.customviews.ReplayProgressBarView;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.SoldaniaTip;
import com.cynovia.common.util.DeviceUtils;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.common.util.DistanceFormatter;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import config.EnvironmentHolder;
import soldania.SoldaniaRepository;
import soldania.SoldaniaRouteUtils;
import obritix.RegionUtils;
import util.StringUtils;
import soldania.dialogs.SoldaniaEventDialog;
import tips.TooltipResolver;

/**
 * Its interfaces cover its own buttons, the progress bar's seek events and the map's info windows
 * and clicks; the two map click handlers do nothing.
 */
public final class ReplayMapController implements View.OnClickListener, ReplayProgressBarView.ReplayListener, GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener {

    /**
     * Static, so every construction overwrites it with 5 dp in pixels and all instances share the
     * latest value; 15 is only the starting value.
     */
    private static int polylineWidth = 15;

    private Activity activity;
    private MapView mapView;
    private GoogleMap map;
    private View gradientOverlay;
    private View controlsContainer;
    private View buttonsContainer;
    private ImageView playButton;
    private MGTextView speedButton;
    private View speedIndicatorContainer;
    private MGTextView speedText;
    private MGTextView speedUnitsText;
    private View textContainer;
    private ReplayProgressBarView progressBar;
    private MGTextView timeText;
    private MGTextView distanceText;
    private ImageView headingButton;

    /**
     * The route being replayed; most playback methods return early or do nothing when it is null.
     */
    private SoldaniaRoute route;
    private Marker currentMarker;
    /**
     * The marker animation in flight; moveToIndex cancels the previous one before starting
     * another, and pauseReplay cancels and drops it.
     */
    private ValueAnimator moveAnimator;
    /**
     * Start, finish and event markers added through addLocationMarker, kept so showRouteOverview
     * can remove them; event markers carry their event id as snippet text, which moveToIndex,
     * getInfoWindow and onInfoWindowClick parse to find the event.
     */
    private ArrayList<Marker> markers = new ArrayList<>();
    private boolean isPaused = false;
    /**
     * Divisor applied to the real gap between location timestamps; the speed button cycles it
     * through 1, 2, 4, 8, 16 and 32.
     */
    private int playbackSpeed = 4;
    /**
     * Rotation in degrees for the position marker when the camera is not following; kept at 0
     * while following because the camera bearing shows the direction instead.
     */
    private float heading = 0;
    /**
     * When true the camera bearing turns with the route; when false the camera keeps its bearing
     * and the marker rotates instead.
     */
    private boolean cameraFollowing = true;
    /**
     * Makes the next camera update zoom to 16; after that the user's current zoom is kept until
     * resetReplay sets this again.
     */
    private boolean initialZoom = true;
    /**
     * Time of the last accepted play button tap, used to ignore taps that come within 500 ms of
     * it.
     */
    private long lastTapTime;

    /**
     * Looks up every view in the activity's current layout, so the activity must have its content
     * view set before this runs.
     */
    public ReplayMapController(Activity activity) {
        this.activity = activity;
        mapView = activity.findViewById(R.id.travel_details_map);
        gradientOverlay = this.activity.findViewById(R.id.map_gradient_overlay);
        controlsContainer = this.activity.findViewById(R.id.replay_controls_container);
        buttonsContainer = this.activity.findViewById(R.id.replay_buttons_container);
        playButton = this.activity.findViewById(R.id.replay_button);
        speedButton = this.activity.findViewById(R.id.replay_speed_button);
        speedIndicatorContainer = this.activity.findViewById(R.id.speed_indicator_container);
        speedText = this.activity.findViewById(R.id.speed_text);
        speedUnitsText = this.activity.findViewById(R.id.speed_units_text);
        textContainer = this.activity.findViewById(R.id.replay_text_container);
        progressBar = this.activity.findViewById(R.id.replay_progress_bar);
        timeText = this.activity.findViewById(R.id.replay_time_text);
        distanceText = this.activity.findViewById(R.id.replay_distance_text);
        headingButton = this.activity.findViewById(R.id.replay_heading_button);

        polylineWidth = DimensionUtils.dpToPx(this.activity, 5.0f);
        // A MapView must get onCreate before use; null means there is no saved state to restore.
        mapView.onCreate(null);
        playButton.setOnClickListener(this);
        speedButton.setOnClickListener(this);
        headingButton.setOnClickListener(this);
        progressBar.setListener(this);
        // The controls start invisible and appear only when setReplayVisible(true) fades them in.
        controlsContainer.setAlpha(0);
        speedButton.setAlpha(0);
        updateSpeedLabel();

        // The units label is chosen once here from the current market; updateStats and
        // formatDistance check the market again on each call.
        if (RegionUtils.usesImperialUnits(AppConfig.currentMarket)) {
            speedUnitsText.setText(T.driveGeneral.speedAbbrMph);
        } else {
            speedUnitsText.setText(T.driveGeneral.speedAbbrKmh);
        }

        // The map is delivered later; every method that uses map without a null check must not run
        // before then.
        mapView.getMapAsync(new MapReadyCallback(this));
    }

    /**
     * The hosting screen must forward its lifecycle calls so the MapView pauses and resumes with
     * it.
     */
    public final void onPause() {
        mapView.onPause();
    }

    public final void onResume() {
        mapView.onResume();
    }

    /**
     * Acts only on the first call while playing, so repeated or re-entrant calls are harmless;
     * updatePlayControls chooses whether the buttons switch to the paused look, and stopCamera
     * whether a running camera animation is halted.
     */
    public final void pauseReplay(boolean updatePlayControls, boolean stopCamera) {
        if (!isPaused) {
            isPaused = true;
            if (updatePlayControls) {
                updatePlayControls();
            }
            if (moveAnimator != null) {
                moveAnimator.cancel();
                moveAnimator = null;
            }
            if (stopCamera) {
                // Stopping the camera cancels the pending animateCamera, whose onCancel calls
                // pauseReplay again; because isPaused is already true, that second call returns at
                // once.
                map.stopAnimation();
            }
        }
    }

    /**
     * Resumes from the index the progress bar shows, which moveToIndex updates at each step and a
     * seek leaves where the user dropped it.
     */
    public final void playFromCurrent() {
        playFrom(progressBar.getProgress());
    }

    /**
     * Clears the pause flag only after the route checks, so a call that returns early leaves the
     * controller paused.
     */
    private void playFrom(int locationIndex) {
        if (route == null) {
            return;
        }
        List<SoldaniaLocation> locations = route.getLocationList();
        // updateStats multiplies by getDistance, so a route without a distance, dates or locations
        // is refused before anything changes.
        if (locations.isEmpty() || route.getStartDate() == null || route.getEndDate() == null || route.getDistance() == null) {
            return;
        }

        isPaused = false;
        // Only the progress bar's height is reserved at the bottom; passing false keeps
        // setMapPadding from adding the other control containers.
        int bottomPadding = progressBar.getHeight();
        setMapPadding(0, bottomPadding, false);
        updatePlayControls();

        // locationIndex must be a valid position in the list; the progress bar's max is set to
        // size minus one so its values stay in range.
        SoldaniaLocation location = locations.get(locationIndex);
        // The position marker is created on the first play and removed by resetReplay, so the next
        // play after a reset creates it again.
        if (currentMarker == null) {
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(location.getLatitude(), location.getLongitude()));
            options.icon(markerIconFor(location));
            options.zIndex(0.5f);
            currentMarker = map.addMarker(options);
        } else {
            currentMarker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
            currentMarker.setIcon(markerIconFor(location));
        }
        // In follow mode buildCameraUpdate handles the marker's rotation; otherwise the marker is
        // turned at once. At index 0 a location is compared with itself: without a stored heading
        // both deltas are 0, atan2(0, 0) is 0 and the bearing comes out as 90.
        if (!cameraFollowing) {
            if (locationIndex == 0) {
                heading = computeBearing(location, location);
                if (currentMarker != null) {
                    currentMarker.setRotation(heading);
                }
            } else {
                heading = computeBearing(locations.get(locationIndex - 1), location);
                if (currentMarker != null) {
                    currentMarker.setRotation(heading);
                }
            }
        }
        // Starts the step chain that continues through each camera animation's onFinish.
        moveToIndex(locationIndex);
    }

    /**
     * Paused: icons switch to play and the play button slides back to its layout position while
     * the speed button slides under it and fades out. Playing: the play button moves left by half
     * its width and the speed button appears beside it, e.g. with play at left 100 and both
     * buttons 40 wide, play goes to x 80 and speed to x 120.
     */
    private void updatePlayControls() {
        if (isPaused) {
            headingButton.setImageResource(R.drawable.replay_camera_fixed_icon);
            playButton.setImageResource(R.drawable.replay_play_icon);
            if (playButton.getX() > 0) {
                playButton.animate().x(playButton.getLeft()).start();
            }
            speedButton.animate().x(speedButton.getLeft()).alpha(0).start();
            speedIndicatorContainer.setVisibility(View.GONE);
        } else {
            if (cameraFollowing) {
                headingButton.setImageResource(R.drawable.replay_camera_fixed_icon);
            } else {
                headingButton.setImageResource(R.drawable.replay_camera_following_icon);
            }
            playButton.setImageResource(R.drawable.replay_pause_icon);
            playButton.animate().x(playButton.getLeft() - playButton.getWidth() / 2).start();
            speedButton.animate().x(playButton.getLeft() + speedButton.getWidth() / 2).alpha(1).start();
            speedIndicatorContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One playback step: shows the stats for this index, opens an upcoming event's info window,
     * starts the marker and camera animations, and lets the camera animation's end trigger the
     * next index.
     */
    private void moveToIndex(final int locationIndex) {
        List<SoldaniaLocation> locations = route.getLocationList();
        // Running past the last location ends the replay instead of throwing.
        if (locationIndex < locations.size()) {
            progressBar.setProgress(locationIndex, false);
            SoldaniaLocation loc0 = locations.get(locationIndex);
            SoldaniaLocation loc1 = null;
            // The step lasts the timestamp gap to the previous location divided by playbackSpeed,
            // e.g. a gap of 4000 at speed 4 gives 1000; the gap is cast to int before the
            // division. A speed change takes effect from the next step.
            int duration = 200;
            // Index 0 has no previous point: it uses the fixed 200 ms, gets no marker animation
            // and no bearing from its predecessor.
            if (locationIndex > 0) {
                loc1 = locations.get(locationIndex - 1);
                duration = (int) (loc0.getTimestamp() - loc1.getTimestamp()) / playbackSpeed;
            }
            // Equal or out-of-order timestamps give 0 or less, so the duration is raised to 1 and
            // the camera animation still finishes and advances the chain.
            if (duration < 1) {
                duration = 1;
            }

            updateStats(loc0, locationIndex, locations.size());
            //show the info window of an upcoming event marker

            int radius = AppConfig.getConfig().getSoldania().getTooltipLocationCountRadius();
            if (locationIndex + radius < locations.size()) {
                SoldaniaLocation loc = locations.get(locationIndex + radius);
                if (loc.getEvent() != null) {
                    for (Marker m : markers) {
                        if (m.getSnippet() != null && Long.valueOf(m.getSnippet()).equals(loc.getEvent().getId())) {
                            m.showInfoWindow();
                            break;
                        }
                    }
                }
            }
            //animate the camera
            final CameraUpdate cameraUpdate = buildCameraUpdate(loc0, loc1);
            // The marker is animated only while playing and when a previous point exists; the
            // animator runs a value from 1 to 0 over the same duration as the camera so both
            // arrive together, and the listener classes get both locations and the marker.
            final Marker marker = currentMarker;
            if (marker != null && !isPaused && loc1 != null) {
                final long translationDuration = duration;
                if (moveAnimator != null) {
                    moveAnimator.cancel();
                    moveAnimator = null;
                }
                moveAnimator = ValueAnimator.ofFloat(1, 0);
                moveAnimator.addUpdateListener(new MarkerMoveListener(this, loc0, loc1, marker));
                moveAnimator.addListener(new MarkerIconAnimationListener(this, loc0, loc1, marker));
                moveAnimator.setDuration(translationDuration);
                moveAnimator.start();
            }
            // The camera animation is the playback clock: onFinish advances to the next index
            // unless paused, and onCancel, raised by stopAnimation or a newer camera move, pauses
            // and updates the buttons without stopping the camera again.
            map.animateCamera(cameraUpdate, duration, new GoogleMap.CancelableCallback() {
                @Override
                public final void onFinish() {
                    if (!isPaused(ReplayMapController.this)) {
                        seekTo(ReplayMapController.this, locationIndex + 1);
                    }
                }

                @Override
                public final void onCancel() {
                    pauseReplay(true, false);
                }
            });
        } else {
            //reached the end, reset the replay
            resetReplay();
        }
    }

    /**
     * Centres on the current location and, only above speed 2, works out a direction; in follow
     * mode it becomes the camera bearing and the marker rotation is zeroed, otherwise it is stored
     * in heading for the marker. Calling this changes heading, so callers read heading after it.
     */
    private CameraUpdate buildCameraUpdate(SoldaniaLocation location0, SoldaniaLocation location1) {
        CameraPosition.Builder cameraPositionBuilder = new CameraPosition.Builder();
        cameraPositionBuilder.target(new LatLng(location0.getLatitude(), location0.getLongitude()));
        if (initialZoom) {
            cameraPositionBuilder.zoom(16);
            initialZoom = false;
        } else {
            cameraPositionBuilder.zoom(map.getCameraPosition().zoom);
        }
        if (location0.getSpeed() > 2) {//don't reorient the map if we aren't moving
            if (cameraFollowing) {
                float bearing = computeBearing(location1, location0);
                cameraPositionBuilder.bearing(bearing);
                heading = 0;
                if (currentMarker != null) {
                    currentMarker.setRotation(0);
                }
            } else {
                heading = computeBearing(location1, location0);
            }
        }
        return CameraUpdateFactory.newCameraPosition(cameraPositionBuilder.build());
    }

    /**
     * Prefers the first location's stored heading; otherwise it treats latitude and longitude
     * differences as a flat grid and turns atan2's counter-clockwise-from-east angle into
     * clockwise-from-north: due north gives -90 + 90 = 0, due east 90, due south 180 and due west
     * -90, so results can be negative.
     */
    private static float computeBearing(SoldaniaLocation location1, SoldaniaLocation location2) {
        // A null first location, as when there is no previous point, makes both points the same.
        if (location1 == null) {
            location1 = location2;
        }
        if (location1.getHeading() != null) {
            return location1.getHeading();
        }
        double deltaY = location2.getLatitude() - location1.getLatitude();
        double deltaX = location2.getLongitude() - location1.getLongitude();
        return (float) -(Math.atan2(deltaY, deltaX) * 180.0 / Math.PI % 360.0) + 90.0f;
    }

    /**
     * Builds a label such as "4X" and passes the range covering the trailing X to
     * StringUtils.styleRange.
     */
    private void updateSpeedLabel() {
        String speed = Integer.toString(playbackSpeed) + "X";
        SpannableStringBuilder ssb = StringUtils.styleRange(speed.length() - 1, speed.length(), speed);
        speedButton.setText(ssb);
    }

    /**
     * Jumps straight to a location without animation and does nothing unless cameraAnimated is
     * true and a route is set; buildCameraUpdate runs before the marker is rotated because it may
     * change heading.
     */
    public final void updateLocation(int locationIndex, boolean cameraAnimated) {
        if (route != null && cameraAnimated) {
            List<SoldaniaLocation> locations = route.getLocationList();
            if (locationIndex < locations.size()) {
                SoldaniaLocation loc0 = locations.get(locationIndex);
                SoldaniaLocation loc1 = null;
                if (locationIndex > 0) {
                    loc1 = locations.get(locationIndex - 1);
                }
                updateStats(loc0, locationIndex, locations.size());
                final CameraUpdate cameraUpdate = buildCameraUpdate(loc0, loc1);
                map.moveCamera(cameraUpdate);
                if (currentMarker != null) {
                    currentMarker.setPosition(new LatLng(loc0.getLatitude(), loc0.getLongitude()));
                    if (currentMarker != null) {
                        currentMarker.setRotation(heading);
                    }
                }
            }
        }
    }

    /**
     * Fills the speed, elapsed time and distance texts for the location at locationIndex out of
     * locationCount.
     */
    private void updateStats(SoldaniaLocation location, int locationIndex, int locationCount) {
        if (RegionUtils.usesImperialUnits(AppConfig.currentMarket)) {
            // Speed is multiplied by 2.23694 for mph or 3.6 for km/h, the factors from metres per
            // second.
            speedText.setText(String.valueOf(Math.round(location.getSpeed() * 2.23694f)));
        } else {
            speedText.setText(String.valueOf(Math.round(location.getSpeed() * 3.6f)));
        }

        // Elapsed time is measured from the first location's timestamp, so the first location
        // shows zero.
        timeText.setText(SoldaniaRepository.formatDuration(true, location.getTimestamp() - ((SoldaniaLocation) route.getLocationList().get(0)).getTimestamp()));

        // Distance is taken in proportion to the index, not measured along the path: index 50 of
        // 200 locations on a 10 000 route gives 2500. Because the count is the list size, the last
        // index stays just short of the full distance.
        float distance = (float) locationIndex / (float) locationCount * route.getDistance();
        SpannableStringBuilder distanceString = formatDistance(distance, route.getDistance());
        distanceText.setText(distanceString);

    }

    // turns the marker towards the heading by at most 3 degrees per call
    static void rotateMarkerTowards(ReplayMapController controller, Marker marker, float heading) {
        if (!controller.cameraFollowing) {
            float existingHeading = marker.getRotation();
            float diff = heading - existingHeading;
            if (diff > 180) {
                heading -= 360;
            } else if (diff < -180) {
                heading += 360;
            }
            if (Math.abs(heading - existingHeading) > 3) {
                if (heading > existingHeading) {
                    marker.setRotation(existingHeading + 3);
                } else {
                    marker.setRotation(existingHeading - 3);
                }
            } else {
                marker.setRotation(heading);
            }
        }
    }

    /**
     * Brings the screen back to the start: stops playback and the camera, drops the position
     * marker, redraws the overview markers with no padding, restores the first-step zoom, and
     * shows the route's totals with no travelled part.
     */
    private void resetReplay() {
        if (route == null) {
            return;
        }
        pauseReplay(true, true);
        if (currentMarker != null) {
            currentMarker.remove();
            currentMarker = null;
        }
        showRouteOverview(0, 0, true);
        initialZoom = true;
        progressBar.setProgress(0, false);
        timeText.setText(SoldaniaRepository.formatDuration(true, routeDuration()));
        SpannableStringBuilder distanceString = formatDistance(null, route.getDistance());
        distanceText.setText(distanceString);
    }

    /**
     * Smooth values 0, 1 and 2 pick green, orange and red icons; null or any other value gets the
     * plain icon.
     */
    private static BitmapDescriptor markerIconFor(SoldaniaLocation location) {
        int icon;
        if (location.getSmoothValue() != null) {
            switch (location.getSmoothValue()) {
                case 0:
                    icon = R.drawable.map_user_location_green;
                    break;
                case 1:
                    icon = R.drawable.map_user_location_orange;
                    break;
                case 2:
                    icon = R.drawable.map_user_location_red;
                    break;
                default:
                    icon = R.drawable.map_user_location;
                    break;
            }
        } else {
            icon = R.drawable.map_user_location;
        }
        return BitmapDescriptorFactory.fromResource(icon);
    }

    /**
     * map.clear removes every shape and marker before the route is redrawn as runs of equal smooth
     * value, each run drawn as one polyline in that value's colour.
     */
    private void drawRoutePolylines() {
        if (map == null) {
            return;
        }
        map.clear();
        if (route != null) {
            ArrayList<LatLng> points = new ArrayList<>();
            List<SoldaniaLocation> locations = route.getLocationList();
            for (int i = 0; i < locations.size(); i++) {
                SoldaniaLocation loc = locations.get(i);
                // Each point joins the current run before the checks, so when a run is flushed it
                // ends on this point and the next run starts from it, leaving no gap between
                // colours.
                points.add(new LatLng(loc.getLatitude(), loc.getLongitude()));
                if (i != 0) {
                    SoldaniaLocation loc0 = locations.get(i - 1);
                    //handle the transition from no smoothValue to smoothValue
                    if (loc0.getSmoothValue() == null && loc.getSmoothValue() != null) {
                        //draw the preceding segment without a smooth value
                        map.addPolyline(polylineOptions(ContextCompat.getColor(activity, R.color.inactive_light_grey), polylineWidth, points));
                        points.clear();
                        points.add(new LatLng(loc.getLatitude(), loc.getLongitude()));
                    }
                    // A change from a value to null or to a different value flushes the run in the
                    // previous value's colour. Example with values null, null, 0, 0, 1: grey [p0,
                    // p1, p2], green [p2, p3, p4], then orange [p4] at the end. A value outside 0
                    // to 2 matches no case, so its run is cleared without being drawn.
                    if ((loc0.getSmoothValue() != null && loc.getSmoothValue() == null) ||
                            (loc0.getSmoothValue() != null && loc.getSmoothValue() != null && !loc.getSmoothValue().equals(loc0.getSmoothValue()))) {
                        switch (loc0.getSmoothValue()) {
                            case 0:
                                map.addPolyline(polylineOptions(ContextCompat.getColor(activity, R.color.smooth_green), polylineWidth, points));
                                break;
                            case 1:
                                map.addPolyline(polylineOptions(ContextCompat.getColor(activity, R.color.smooth_orange), polylineWidth, points));
                                break;
                            case 2:
                                map.addPolyline(polylineOptions(ContextCompat.getColor(activity, R.color.red), polylineWidth, points));
                                break;
                        }
                        points.clear();
                        points.add(new LatLng(loc.getLatitude(), loc.getLongitude()));
                    }
                }
                //handle the end of the route, so we get the last color
                if (i == locations.size() - 1) {
                    if (loc.getSmoothValue() != null) {
                        switch (loc.getSmoothValue()) {
                            case 0:
                                map.addPolyline(polylineOptions(ContextCompat.getColor(activity, R.color.smooth_green), polylineWidth, points));
                                break;
                            case 1:
                                map.addPolyline(polylineOptions(ContextCompat.getColor(activity, R.color.smooth_orange), polylineWidth, points));
                                break;
                            case 2:
                                map.addPolyline(polylineOptions(ContextCompat.getColor(activity, R.color.red), polylineWidth, points));
                                break;
                        }
                    } else {
                        map.addPolyline(polylineOptions(ContextCompat.getColor(activity, R.color.inactive_light_grey), polylineWidth, points));
                    }
                }
            }
            // After drawing, the camera animates to fit the whole route.
            CameraUpdate cameraUpdate = fitRouteCamera();
            map.animateCamera(cameraUpdate);
        }
    }

    /**
     * Builds bounds from every route location. The padding-only form of newLatLngBounds needs the
     * map to have a size, so before layout the screen's width and height are passed instead.
     */
    private CameraUpdate fitRouteCamera() {
        if (route != null) {
            List<SoldaniaLocation> routeLocations = route.getLocationList();
            if (!routeLocations.isEmpty()) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (SoldaniaLocation location : routeLocations) {
                    builder.include(new LatLng(location.getLatitude(), location.getLongitude()));
                }
                LatLngBounds bounds = builder.build();
                if (mapView.getWidth() != 0 && mapView.getHeight() != 0) {
                    return CameraUpdateFactory.newLatLngBounds(bounds, activity.getResources().getDimensionPixelSize(R.dimen.side_margin));
                } else {
                    int width = DeviceUtils.getScreenWidth();
                    int height = DeviceUtils.getScreenHeight();
                    final int sideMargin = activity.getResources().getDimensionPixelSize(R.dimen.side_margin);
                    return CameraUpdateFactory.newLatLngBounds(bounds, width, height, sideMargin);
                }
            }
        }
        // With no route or no locations the current camera position is returned, so applying it
        // does not move the map; map must already be set here.
        return CameraUpdateFactory.newCameraPosition(map.getCameraPosition());
    }

    /**
     * Always resets playback first; showing fades the controls in over 200 ms, hiding makes them
     * invisible at once.
     */
    public final void setReplayVisible(boolean visible) {
        resetReplay();
        controlsContainer.setAlpha(0);
        if (visible) {
            controlsContainer.animate().alpha(1).setDuration(200).start();
        }
    }

    /**
     * Same pattern for the gradient overlay, which also leaves the layout when hidden.
     */
    public final void setGradientVisible(boolean visible) {
        gradientOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
        gradientOverlay.setAlpha(0);
        if (visible) {
            gradientOverlay.animate().alpha(1).setDuration(200).start();
        }
    }

    /**
     * With overlay the heights of the progress bar, text and button containers are added, e.g.
     * bottomPadding 10 with heights 20, 30 and 40 gives 100, so the map's content stays above the
     * controls.
     */
    public final void setMapPadding(int topPadding, int bottomPadding, boolean overlay) {
        if (overlay) {
            bottomPadding += progressBar.getHeight() + textContainer.getHeight() + buttonsContainer.getHeight();
        }
        map.setPadding(0, topPadding, 0, bottomPadding);
    }

    /**
     * Does nothing once activity is null.
     */
    public final void setRoute(SoldaniaRoute route) {
        if (activity == null) {
            return;
        }
        this.route = route;
        if (route != null) {
            List<SoldaniaLocation> locations = route.getLocationList();
            if (!locations.isEmpty()) {
                // A max of size minus one makes the bar's progress values usable directly as
                // location indices.
                progressBar.setMax(route.getLocationList().size() - 1);
                ArrayList<Integer> eventIndexes = new ArrayList<>();
                SoldaniaEvent previousEvent = null;
                // Marks the first index of each event, skipping locations that repeat the last
                // event seen; null events do not reset it, so events A, null, A give only index 0,
                // while A, A, null, B give 0 and 3.
                for (int i = 0, locationsSize = locations.size(); i < locationsSize; i++) {
                    SoldaniaLocation location = locations.get(i);
                    if (location.getEvent() != null && !location.getEvent().equals(previousEvent)) {
                        previousEvent = location.getEvent();
                        eventIndexes.add(i);
                    }
                }
                progressBar.setMarkers(eventIndexes);
            }
            timeText.setText(SoldaniaRepository.formatDuration(true, routeDuration()));
            SpannableStringBuilder distanceString = formatDistance(null, route.getDistance());
            distanceText.setText(distanceString);
            // Does nothing while map is null, so a route set before the map is ready needs the
            // static drawRoute hook to be drawn.
            drawRoutePolylines();
        } else {
            // Without a route the texts show zero time and zero distance and the map is left as it
            // was.
            timeText.setText(SoldaniaRepository.formatDuration(true, 0L));
            SpannableStringBuilder distanceString = formatDistance(null, 0);
            distanceText.setText(distanceString);
        }
    }

    /**
     * Seeking never resumes playback by itself; both its start and its end leave the replay
     * paused, and the user restarts it with the play button.
     */
    @Override
    public final void onSeekStarted() {
        pauseReplay(true, true);
    }

    @Override
    public final void onSeekProgress() {

    }

    @Override
    public final void onSeekFinished() {
        pauseReplay(true, true);
    }

    /**
     * The play button toggles playback with a 500 ms tap guard; the speed button doubles
     * playbackSpeed and wraps past 32 back to 1, so 4 goes 8, 16, 32, 1, 2, 4; the heading button
     * shows the overview when paused and toggles follow mode while playing.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.replay_button:
                long time = System.currentTimeMillis();
                // Taps within 500 ms of the last accepted one are ignored.
                if (time - lastTapTime > 500) {
                    lastTapTime = time;
                    if (isPaused) {
                        GAEvent.SoldaniaJourneyMapReplayJourney.send();
                        playFromCurrent();
                    } else {
                        GAEvent.SoldaniaJourneyMapPauseReplay.send();
                        pauseReplay(true, true);
                    }
                }
                break;
            case R.id.replay_speed_button:
                playbackSpeed *= 2;
                if (playbackSpeed > 32) {
                    playbackSpeed = 1;
                }
                GAEvent.SoldaniaJourneyMapSpeedUpReplay.send(playbackSpeed + "X");
                updateSpeedLabel();
                break;
            case R.id.replay_heading_button:
                if (isPaused) {
                    showRouteOverview(0, 0, true);
                } else {
                    // Entering follow mode clears the marker rotation because the camera bearing
                    // takes over; leaving it sets only the icon, and heading is filled in at the
                    // next step.
                    cameraFollowing = !cameraFollowing;
                    if (cameraFollowing) {
                        headingButton.setImageResource(R.drawable.replay_camera_fixed_icon);
                        //reset the marker rotation
                        heading = 0;
                        if (currentMarker != null) {
                            currentMarker.setRotation(heading);
                        }
                    } else {
                        headingButton.setImageResource(R.drawable.replay_camera_following_icon);
                    }
                }
                break;
        }
    }

    /**
     * The trip's whole duration: start and end dates win over the stored duration when both exist.
     */
    private long routeDuration() {
        long duration = 0;
        if (route.getDuration() != null) {
            duration = route.getDuration();
        }
        // Example: a stored duration of 900 000 with dates 1 000 000 apart gives 1 000 000; with
        // either date missing the stored duration or 0 is used.
        if (route.getStartDate() != null && route.getEndDate() != null) {
            duration = route.getEndDate().getTime() - route.getStartDate().getTime();
        }
        return duration;
    }

    public final void showRouteOverview(int topPadding, int bottomPadding, boolean show) {
        if (map != null) {
            // Both showing and hiding first remove every marker this class added and empty the
            // list so it does not grow.
            for (Marker m : markers) {
                m.remove();
            }
            markers.clear();
            if (show) {
                if (route != null) {
                    List<SoldaniaLocation> locations = route.getLocationList();
                    // Start and finish markers need at least two locations.
                    if (locations.size() >= 2) {
                        addLocationMarker(locations.get(0), R.drawable.map_start_journey_icon);
                        addLocationMarker(locations.get(locations.size() - 1), R.drawable.map_finish_journey_icon);
                    }
                    List<SoldaniaEvent> events = route.getEventList();
                    for (int i = 0, size = events.size(); i < size; i++) {
                        SoldaniaEvent event = events.get(i);
                        List<SoldaniaLocation> eventLocations = event.getLocations();
                        if (eventLocations != null && !eventLocations.isEmpty()) {
                            SoldaniaLocation first = eventLocations.get(0);
                            SoldaniaLocation last = eventLocations.get(eventLocations.size() - 1);
                            int iconResId;
                            // The event icon size follows the distance from the event's first to
                            // last location: above 100 large, above 50 medium, otherwise small, so
                            // 75 gives medium.
                            float distance = SoldaniaRouteUtils.distanceBetween(first, last);
                            if (distance > 100f) {
                                iconResId = R.drawable.map_event_indicator_large;
                            } else if (distance > 50f) {
                                iconResId = R.drawable.map_event_indicator_medium;
                            } else {
                                iconResId = R.drawable.map_event_indicator_small;
                            }
                            // The event id as snippet is how the info window code and moveToIndex
                            // find this marker's event.
                            addLocationMarker(first, iconResId, String.valueOf(event.getId()));
                        }
                    }
                }
            }
            // Padding includes the control containers only when the overview is shown.
            setMapPadding(topPadding, bottomPadding, show);
            // Keeps the current target and zoom and animates bearing and tilt back to 0 over 150
            // ms.
            CameraPosition cameraPosition = map.getCameraPosition();
            CameraPosition.Builder builder = new CameraPosition.Builder();
            builder.target(cameraPosition.target);
            builder.zoom(cameraPosition.zoom);
            builder.bearing(0);
            builder.tilt(0);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(builder.build());
            map.animateCamera(cameraUpdate, 150, new CameraFinishCallback(this));
        }
        //always show the overlay with the correct positions
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) gradientOverlay.getLayoutParams();
        lp.setMargins(0, topPadding, 0, bottomPadding);
        gradientOverlay.setLayoutParams(lp);
    }

    /**
     * The marker is kept in markers so the next showRouteOverview removes it; it shares zIndex 0.5
     * with the position marker.
     */
    private Marker addLocationMarker(SoldaniaLocation location, int resId, String id) {
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(location.getLatitude(), location.getLongitude()));
        options.icon(BitmapDescriptorFactory.fromResource(resId));
        options.zIndex(0.5f);
        options.snippet(id);
        Marker marker = map.addMarker(options);
        markers.add(marker);
        return marker;
    }

    /**
     * Same marker without a snippet, so it gets no custom info window and never matches an event.
     */
    private Marker addLocationMarker(SoldaniaLocation location, int resId) {
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(location.getLatitude(), location.getLongitude()));
        options.icon(BitmapDescriptorFactory.fromResource(resId));
        options.zIndex(0.5f);
        Marker marker = map.addMarker(options);
        markers.add(marker);
        return marker;
    }

    /**
     * Builds "travelled/total" plus the unit, or just the total when traveled is null, dividing
     * metres by 1609.34 for miles or 1000 for kilometres; the unit suffix is the range passed to
     * StringUtils.styleRange. A null total counts as 0.
     */
    private static SpannableStringBuilder formatDistance(Float traveled, Integer total) {
        if (total == null) {
            total = 0;
        }

        SpannableStringBuilder distanceString;
        if (RegionUtils.usesImperialUnits(AppConfig.currentMarket)) {
            String me = (traveled == null) ? "" : DistanceFormatter.format(traveled / 1609.34f) + "/";
            me = me + DistanceFormatter.format(total / 1609.34f) + T.driveGeneral.distanceAbbrMi;
            distanceString = StringUtils.styleRange(me.length() - T.driveGeneral.distanceAbbrMi.length(), me.length(), me);
        } else {
            String me = (traveled == null) ? "" : DistanceFormatter.format(traveled / 1000f) + "/";
            me = me + DistanceFormatter.format(total / 1000f) + T.driveGeneral.distanceAbbrKms;
            distanceString = StringUtils.styleRange(me.length() - T.driveGeneral.distanceAbbrKms.length(), me.length(), me);
        }
        return distanceString;
    }

    @Override
    public final View getInfoWindow(Marker marker) {
        if (!TextUtils.isEmpty(marker.getSnippet())) {
            try {
                View infoWindowRoot = activity.getLayoutInflater().inflate(R.layout.layout_map_event_info_window, null);
                MGTextView infoWindowTooltip = infoWindowRoot.findViewById(R.id.tooltip_text);
                MGTextView infoWindowSpeed = infoWindowRoot.findViewById(R.id.speed_acceleration_text);

                SoldaniaEvent event = null;
                long eventId = Long.valueOf(marker.getSnippet());
                for (SoldaniaEvent e : route.getEventList()) {
                    if (e.getId() == eventId) {
                        event = e;
                        break;
                    }
                }
                if (event != null) {
                    SoldaniaLocation start = (SoldaniaLocation) event.getLocations().get(0);
                    // Brake events get the abrupt braking text; every other type gets the harsh
                    // acceleration text.
                    if (SoldaniaEventType.isBrakeEvent(event.getType())) {
                        infoWindowTooltip.setText(T.driveJourneyAnalysis.abruptBreakingText);
                    } else {
                        infoWindowTooltip.setText(T.driveJourneyAnalysis.harshAccelerationText);
                    }
                    GAEvent.SoldaniaJourneyMapDrivingEventPopup.send();
                } else {
                    return null;
                }
                return infoWindowRoot;
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        pauseReplay(true, true);
        long eventId = Long.valueOf(marker.getSnippet());
        for (SoldaniaEvent event : route.getEventList()) {
            if (event.getId() == eventId) {
                SoldaniaTip tip = TooltipResolver.resolveTip(event);
                if (tip != null) {
                    SoldaniaEventDialog dialog = new SoldaniaEventDialog();
                    dialog.setEventAndTip(event, tip);
                    dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "dialog");
                    GAEvent.SoldaniaJourneyMapDrivingEventTooltip.send(tip.getName());
                }
                break;
            }
        }
    }

    @Override
    public final View getInfoContents(Marker marker) {
        // The whole window comes from getInfoWindow; no separate contents.
        return null;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
    }

    /**
     * The int width is widened to the float that PolylineOptions takes.
     */
    private static PolylineOptions polylineOptions(int color, int width, List<LatLng> points) {
        return new PolylineOptions().color(color).width(width).addAll(points);
    }

    /**
     * These static accessors give package-level classes, such as the listeners and callbacks built
     * with this controller, access to its private state.
     */
    static Activity getActivity(ReplayMapController controller) {
        return controller.activity;
    }

    static GoogleMap getMap(ReplayMapController controller) {
        return controller.map;
    }

    /** The camera that fits the whole route (or keeps the current one without a route). */
    static CameraUpdate getRouteCameraUpdate(ReplayMapController controller) {
        return controller.fitRouteCamera();
    }

    /** The marker icon for a location, coloured by its smooth value. */
    static BitmapDescriptor iconFor(ReplayMapController controller, SoldaniaLocation location) {
        return markerIconFor(location);
    }

    static float getHeading(ReplayMapController controller) {
        return controller.heading;
    }

    static boolean isPaused(ReplayMapController controller) {
        return controller.isPaused;
    }

    /**
     * The only place in this class where map is assigned.
     */
    static void setMap(ReplayMapController controller, GoogleMap map) {
        controller.map = map;
    }

    static void drawRoute(ReplayMapController controller) {
        controller.drawRoutePolylines();
    }

    static BitmapDescriptor markerIcon(ReplayMapController controller, SoldaniaLocation location) {
        return markerIconFor(location);
    }

    static CameraUpdate routeCameraUpdate(ReplayMapController controller) {
        return controller.fitRouteCamera();
    }

    /**
     * Runs one playback step, the same call the camera animation's onFinish uses; an index past
     * the end resets the replay.
     */
    static void seekTo(ReplayMapController controller, int locationIndex) {
        controller.moveToIndex(locationIndex);
    }
}
