/*
 * Turns a layout JSON map into a LayoutPayload that holds a version number, a presentation and a
 * parsed view model. parse first requires a version, then builds a banner or modal presentation
 * from the 'presentation' map, and finally hands the 'view' map to ViewModelParser. Each
 * presentation type needs a non-empty 'default_placement'. A missing required field or an
 * unhandled presentation type ends parsing with a JsonException. The getters return the three
 * stored values unchanged.
 */
package layout;

import com.urbanairship.android.layout.property.Orientation;
import com.urbanairship.android.layout.property.PresentationType;
import com.urbanairship.android.layout.property.WindowSize;
import com.urbanairship.android.layout.property.BannerPlacement;
import com.urbanairship.android.layout.property.BannerPlacementSelector;
import com.urbanairship.android.layout.property.ModalPlacement;
import com.urbanairship.android.layout.property.ModalPlacementSelector;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonList;
import com.urbanairship.json.JsonMap;

import java.util.ArrayList;

import model.LayoutViewModel;
import model.ModalPresentation;

public final class LayoutPayload
{

    private final Presentation presentation;
    private final int version;
    private final LayoutViewModel view;

    public LayoutPayload(int version, Presentation presentation, LayoutViewModel viewModel)
    {
        this.version = version;
        this.presentation = presentation;
        view = viewModel;
    }

    /**
     * Fields are read in a fixed order (version, then presentation, then view), so the first
     * problem found decides which exception is thrown.
     */
    public static LayoutPayload parse(JsonMap json)
        throws JsonException
    {
        // -1 also serves as the missing-value marker: {"version": 2} gives 2, while an absent
        // field or a literal -1 both fail the check below.
        int version = json.opt("version").getInt(-1);
        if (version == -1)
        {
            throw new JsonException("Failed to parse layout payload! Field 'version' is required.");
        }
        // optMap and optString yield an empty map or string for absent keys, so a missing
        // presentation is not rejected here but only when its type is resolved below.
        JsonMap presentationJson = json.opt("presentation").optMap();
        String type = presentationJson.opt("type").optString();
        int i = 0;
        // Stays null when there are no placement selectors, and that null is what either
        // presentation receives.
        ArrayList selectors = null;
        Presentation presentation;
        switch (PresentationType.from(type))
        {
        case BANNER:
            {
                JsonMap defaultPlacement = presentationJson.opt("default_placement").optMap();
                // An absent or empty 'default_placement' map is rejected before any other banner
                // field is read.
                if (defaultPlacement.isEmpty())
                {
                    throw new JsonException("Failed to parse BannerPresentation! Field 'default_placement' is required.");
                }
                // Banner values are only parsed here, which still rejects invalid input
                presentationJson.opt("duration_milliseconds").getInt(7000);
                JsonList selectorsJson = presentationJson.opt("placement_selectors").optList();
                BannerPlacement.fromJson(defaultPlacement);
                // An absent or empty 'placement_selectors' list leaves selectors null rather than
                // creating an empty list.
                if (!selectorsJson.isEmpty())
                {
                    selectors = new ArrayList<>(selectorsJson.size());
                    for (; i < selectorsJson.size(); i++)
                    {
                        JsonMap selectorJson = selectorsJson.get(i).optMap();
                        JsonMap placementJson = selectorJson.opt("placement").optMap();
                        String windowSize = selectorJson.opt("window_size").optString();
                        String orientation = selectorJson.opt("orientation").optString();
                        BannerPlacement.fromJson(placementJson);
                        // Empty window size or orientation strings are skipped, so selectors
                        // without these keys parse without error.
                        if (!windowSize.isEmpty())
                        {
                            WindowSize.from(windowSize);
                        }
                        if (!orientation.isEmpty())
                        {
                            Orientation.from(orientation);
                        }
                        selectors.add(new BannerPlacementSelector());
                    }
                }
                presentation = new BannerPresentation(selectors);
                break;
            }
        case MODAL:
            {
                JsonMap defaultPlacement = presentationJson.opt("default_placement").optMap();
                if (defaultPlacement.isEmpty())
                {
                    throw new JsonException("Failed to parse ModalPresentation! Field 'default_placement' is required.");
                }
                JsonList selectorsJson = presentationJson.opt("placement_selectors").optList();
                ModalPlacement placement = ModalPlacement.fromJson(defaultPlacement);
                if (!selectorsJson.isEmpty())
                {
                    selectors = new ArrayList<>(selectorsJson.size());
                    for (int index = 0; index < selectorsJson.size(); index++)
                    {
                        JsonMap selectorJson = selectorsJson.get(index).optMap();
                        JsonMap placementJson = selectorJson.opt("placement").optMap();
                        String windowSizeValue = selectorJson.opt("window_size").optString();
                        String orientationValue = selectorJson.opt("orientation").optString();
                        ModalPlacement selectorPlacement = ModalPlacement.fromJson(placementJson);
                        // Empty strings become null instead of going through from(). For example,
                        // {"placement":{...}} with no window_size or orientation gives the
                        // selector null for both.
                        WindowSize size = windowSizeValue.isEmpty() ? null : WindowSize.from(windowSizeValue);
                        Orientation orientation = orientationValue.isEmpty() ? null : Orientation.from(orientationValue);
                        selectors.add(new ModalPlacementSelector(selectorPlacement, size, orientation));
                    }
                }
                // Both flags default to false. The back-button flag sits under an 'android' map,
                // and a missing map also yields false.
                boolean dismissOnTouchOutside = presentationJson.opt("dismiss_on_touch_outside").getBoolean(false);
                boolean disableBackButton = presentationJson.opt("android").optMap().opt("disable_back_button").getBoolean(false);
                presentation = new ModalPresentation(placement, selectors, dismissOnTouchOutside, disableBackButton);
                break;
            }
        default:
            throw new JsonException("Failed to parse presentation! Unknown type: " + type);
        }
        // The view is parsed only after the presentation succeeded, so a bad presentation is
        // reported before any view error.
        LayoutViewModel viewModel = ViewModelParser.parse(json.opt("view").optMap());
        return new LayoutPayload(version, presentation, viewModel);
    }

    public final Presentation getPresentation()
    {
        return presentation;
    }

    public final int getVersion()
    {
        return version;
    }

    public final LayoutViewModel getView()
    {
        return view;
    }
}
