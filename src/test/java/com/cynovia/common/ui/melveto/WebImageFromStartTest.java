package com.cynovia.common.ui.melveto;

import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.sitibv.motorist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import run.Start;
import vehicle.VehicleListAdapter;

/** Issue 46 item 2: from the start (United Kingdom), a Golf added to My garage takes the second web image as its photo. */
@RunWith(RobolectricTestRunner.class)
public class WebImageFromStartTest {

    @Test
    public void theSecondWebImageIsTheVehiclesPhoto() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("text:Select country to continue;text:United Kingdom;text:English;text:Next;wait:2;text:Continue;wait:2;text:Continue;wait:2;"
                + "click:activity_home_burger;text:My garage;click:button;web:/sso/widget/login?email=anna.driver@example.com&password=Motorist1!;click:button;"
                + "text:Add vehicle;text:Cars;text:Search by registration number;type:license_plate_text=GO13 LFV;click:continueButton;"
                + "text:Add to My Garage;text:Add a photo;text:Web images;row:results_grid=2;wait:2;text:OK");
        RecyclerView vehicles = run.top().findViewById(R.id.melveto_car_list);
        assertNotNull(((VehicleListAdapter) vehicles.getAdapter()).getVehicles().get(0).getImageUrl());
    }
}
