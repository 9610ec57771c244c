/*
 * Runs once the Google map is ready. It stores the map on the owning controller and initializes
 * the Maps SDK with the controller's activity. It turns off the location button, zoom controls,
 * compass and toolbar, sends click, long-click and info-window events to the controller, and
 * finally draws the route.
 */
package drive.journey;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;

final class MapReadyCallback implements OnMapReadyCallback
{
	final ReplayMapController owner;

	@Override
	public final void onMapReady(GoogleMap googleMap)
	{
		ReplayMapController.setMap(owner, googleMap);
		MapsInitializer.initialize(ReplayMapController.getActivity(owner));
		// A map with no UI settings is treated as fatal, so listeners are attached and the route
		// is drawn only when settings are present.
		if (ReplayMapController.getMap(owner).getUiSettings() == null)
		{
			throw new NullPointerException("map.getUiSettings() = null");
		}
		else
		{
			ReplayMapController.getMap(owner).getUiSettings().setMyLocationButtonEnabled(false);
			ReplayMapController.getMap(owner).getUiSettings().setZoomControlsEnabled(false);
			ReplayMapController.getMap(owner).getUiSettings().setCompassEnabled(false);
			ReplayMapController.getMap(owner).getUiSettings().setMapToolbarEnabled(false);
			ReplayMapController.getMap(owner).setOnMapClickListener(owner);
			ReplayMapController.getMap(owner).setOnMapLongClickListener(owner);
			ReplayMapController.getMap(owner).setInfoWindowAdapter(owner);
			ReplayMapController.getMap(owner).setOnInfoWindowClickListener(owner);
			ReplayMapController.drawRoute(owner);
		}
	}

	MapReadyCallback(ReplayMapController outer$)
	{
		owner = outer$;
	}
}
