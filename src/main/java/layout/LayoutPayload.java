package layout;

import com.google.android.gms.internal.clearcut.o_2;
import com.urbanairship.android.layout.property.Orientation;
import com.urbanairship.android.layout.property.PresentationType;
import com.urbanairship.android.layout.property.WindowSize;
import com.urbanairship.android.layout.property.j_2;
import com.urbanairship.android.layout.property.k_2;
import com.urbanairship.json.JsonException;

import java.util.ArrayList;

import model.LayoutViewModel;
import model.ModalPresentation;

public final class LayoutPayload
{

    private final Presentation presentation;
    private final int version;
    private final LayoutViewModel view;

    public LayoutPayload(int i, Presentation presentation1, LayoutViewModel viewModel)
    {
        version = i;
        presentation = presentation1;
        view = viewModel;
    }

    public static LayoutPayload parse(com.urbanairship.json.b_2 json)
        throws JsonException
    {
        // -1 is the marker for a missing version, so a literal -1 version is also rejected.
        int version = json.j("version").e(-1);
        if (version == -1)
        {
            throw new JsonException("Failed to parse layout payload! Field 'version' is required.");
        }
        // An absent presentation object yields an empty object, so the type lookup fails in the
        // switch rather than here.
        com.urbanairship.json.b_2 presentationJson = json.j("presentation").z();
        String type = presentationJson.j("type").A();
        int i = 0;
        ArrayList selectors = null;
        Presentation presentation;
        switch (PresentationType.from(type))
        {
        case BANNER:
            {
                com.urbanairship.json.b_2 defaultPlacement = presentationJson.j("default_placement").z();
                // Both presentation types require a non-empty default placement.
                if (defaultPlacement.isEmpty())
                {
                    throw new JsonException("Failed to parse BannerPresentation! Field 'default_placement' is required.");
                }
                // Banner values are only parsed here, which still rejects invalid input
                presentationJson.j("duration_milliseconds").e(7000);
                com.urbanairship.json.a_2 selectorsJson = presentationJson.j("placement_selectors").y();
                // The result is discarded, but parsing still throws on malformed placement data.
                com.urbanairship.android.layout.property.a_2.a(defaultPlacement);
                // An empty or missing selectors array leaves selectors null rather than an empty
                // list.
                if (!selectorsJson.isEmpty())
                {
                    selectors = new ArrayList<>(selectorsJson.size());
                    for (; i < selectorsJson.size(); i++)
                    {
                        com.urbanairship.json.b_2 selectorJson = selectorsJson.a(i).z();
                        com.urbanairship.json.b_2 placementJson = selectorJson.j("placement").z();
                        String windowSize = selectorJson.j("window_size").A();
                        String orientation = selectorJson.j("orientation").A();
                        com.urbanairship.android.layout.property.a_2.a(placementJson);
                        // Empty strings mean no constraint, so they skip enum lookup.
                        if (!windowSize.isEmpty())
                        {
                            WindowSize.from(windowSize);
                        }
                        if (!orientation.isEmpty())
                        {
                            Orientation.from(orientation);
                        }
                        // Banner selectors carry no parsed data; only their count matches the
                        // input.
                        selectors.add(new com.urbanairship.android.layout.property.b_2());
                    }
                }
                presentation = new BannerPresentation(selectors);
                break;
            }
        case MODAL:
            {
                com.urbanairship.json.b_2 defaultPlacement = presentationJson.j("default_placement").z();
                if (defaultPlacement.isEmpty())
                {
                    throw new JsonException("Failed to parse ModalPresentation! Field 'default_placement' is required.");
                }
                com.urbanairship.json.a_2 selectorsJson = presentationJson.j("placement_selectors").y();
                j_2 placement = j_2.a(defaultPlacement);
                if (!selectorsJson.isEmpty())
                {
                    selectors = new ArrayList<>(selectorsJson.size());
                    for (int index = 0; index < selectorsJson.size(); index++)
                    {
                        com.urbanairship.json.b_2 selectorJson = selectorsJson.a(index).z();
                        com.urbanairship.json.b_2 placementJson = selectorJson.j("placement").z();
                        String windowSizeValue = selectorJson.j("window_size").A();
                        String orientationValue = selectorJson.j("orientation").A();
                        j_2 selectorPlacement = j_2.a(placementJson);
                        // Absent window size or orientation becomes null, meaning it applies to
                        // any.
                        WindowSize size = windowSizeValue.isEmpty() ? null : WindowSize.from(windowSizeValue);
                        Orientation orientation = orientationValue.isEmpty() ? null : Orientation.from(orientationValue);
                        selectors.add(new k_2(selectorPlacement, size, orientation));
                    }
                }
                boolean dismissOnTouchOutside = presentationJson.j("dismiss_on_touch_outside").b(false);
                // Only read from the nested android object; missing values default to false.
                boolean disableBackButton = presentationJson.j("android").z().j("disable_back_button").b(false);
                presentation = new ModalPresentation(placement, selectors, dismissOnTouchOutside, disableBackButton);
                break;
            }
        default:
            // Unrecognized types reject the whole payload.
            throw new JsonException(o_2.b("Failed to parse presentation! Unknown type: ", type));
        }
        // The view is parsed last, so presentation errors are reported first.
        LayoutViewModel viewModel = ViewModelParser.parse(json.j("view").z());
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
