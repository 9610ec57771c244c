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
		// Initialized before any UI settings or listeners are applied to the map.
		MapsInitializer.initialize(ReplayMapController.getActivity(owner));
		if (ReplayMapController.getMap(owner).getUiSettings() == null)
		{
			throw new NullPointerException("map.getUiSettings() = null");
		}
		else
		{
			ReplayMapController.getMap(owner).getUiSettings().d();
			ReplayMapController.getMap(owner).getUiSettings().e();
			ReplayMapController.getMap(owner).getUiSettings().b();
			ReplayMapController.getMap(owner).getUiSettings().c();
			ReplayMapController.getMap(owner).n(owner);
			ReplayMapController.getMap(owner).o(owner);
			ReplayMapController.getMap(owner).j(owner);
			ReplayMapController.getMap(owner).m(owner);
			// The route is drawn only after the map and its listeners are set up.
			ReplayMapController.redrawRoute(owner);
		}
	}

	MapReadyCallback(ReplayMapController outer$)
	{
		owner = outer$;
	}
}
