/*
 * Swaps a moved marker's icon when its movement animation ends, but only if the smooth values of
 * the start and end locations differ.
 */
package drive.journey;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.telnono.motoristphoenix.model.soldania.SoldaniaLocation;

final class MarkerIconAnimationListener extends AnimatorListenerAdapter
{
	final ReplayMapController owner;
	final SoldaniaLocation startLocation;
	final SoldaniaLocation endLocation;
	final Marker marker;

	@Override
	public final void onAnimationEnd(Animator anim)
	{
		// update the icon when the smooth value differs between the two locations
		if ((startLocation.getSmoothValue() == null && endLocation.getSmoothValue() != null) ||
				(startLocation.getSmoothValue() != null && !startLocation.getSmoothValue().equals(endLocation.getSmoothValue())))
		{
			// The icon is chosen from the start location, not the end. Smooth values of null then
			// 3 count as different; null and null, or 3 and 3, do not.
			BitmapDescriptor icon = ReplayMapController.iconFor(owner, startLocation);
			marker.setIcon(icon);
		}
	}

	MarkerIconAnimationListener(ReplayMapController outer$, SoldaniaLocation start, SoldaniaLocation end, Marker movedMarker)
	{
		owner = outer$;
		startLocation = start;
		endLocation = end;
		marker = movedMarker;
	}
}
