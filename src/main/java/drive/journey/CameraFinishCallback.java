/*
 * Animates the owner's map on to the route camera update once a camera animation finishes, but
 * only while the map is set; a cancelled animation does nothing.
 */
package drive.journey;

import com.google.android.gms.maps.GoogleMap;

final class CameraFinishCallback implements GoogleMap.CancelableCallback
{
	final ReplayMapController owner;

	@Override
	public final void onFinish()
	{
		if (ReplayMapController.getMap(owner) != null)
		{
			ReplayMapController.getMap(owner).animateCamera(ReplayMapController.getRouteCameraUpdate(owner));
		}
	}

	@Override
	public final void onCancel()
	{
	}

	CameraFinishCallback(ReplayMapController outer$)
	{
		owner = outer$;
	}
}
