/*
 * Moves a marker along a straight line between two locations on each frame of a value animator,
 * and turns it to the owner's current heading every frame.
 */
package drive.journey;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.telnono.motoristphoenix.model.soldania.SoldaniaLocation;

final class MarkerMoveListener implements ValueAnimator.AnimatorUpdateListener
{
	final ReplayMapController owner;
	final SoldaniaLocation startLocation;
	final SoldaniaLocation endLocation;
	final Marker marker;

	@Override
	public final void onAnimationUpdate(ValueAnimator anim)
	{
		// The animated value must be a Float and acts as the fraction along the segment. At 0 the
		// marker sits on the start point, at 1 on the end point, and at 0.5 on the midpoint, with
		// latitude and longitude interpolated separately.
		float interpolation = (Float) anim.getAnimatedValue();
		LatLng position = new LatLng(
				startLocation.getLatitude() + interpolation * (endLocation.getLatitude() - startLocation.getLatitude()),
				startLocation.getLongitude() + interpolation * (endLocation.getLongitude() - startLocation.getLongitude()));
		marker.setPosition(position);
		ReplayMapController.rotateMarkerTowards(owner, marker, ReplayMapController.getHeading(owner));
	}

	MarkerMoveListener(ReplayMapController outer$, SoldaniaLocation start, SoldaniaLocation end, Marker movedMarker)
	{
		owner = outer$;
		startLocation = start;
		endLocation = end;
		marker = movedMarker;
	}
}
