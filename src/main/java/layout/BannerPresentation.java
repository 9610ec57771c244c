/*
 * Banner presentation that holds the placement selector list exactly as passed in, including null.
 */
package layout;

import java.util.ArrayList;
import java.util.List;

public final class BannerPresentation extends Presentation
{

    private final List<com.urbanairship.android.layout.property.BannerPlacementSelector> banners;

    public BannerPresentation(ArrayList selectors)
    {
        banners = selectors;
    }
}
