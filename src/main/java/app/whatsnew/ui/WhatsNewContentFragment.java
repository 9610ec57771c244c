/*
 * Shows one what's-new item. onCreate builds a WhatsNewProvider from the "someInt" and "type"
 * arguments. onCreateView inflates the page, binds its views through WhatsNewViews and fills the
 * title, subtitle, read-more text and images from the provider's item. The read-more text sits in
 * a sliding panel. The read-more button expands it, and BackKeyListener collapses it on back.
 * Slide events go to the host activity's PanelListener through PanelSlideHandler. The host must
 * implement PanelListener, and after detach a no-op listener takes its place. onCreate and
 * onCreateView are wrapped in TraceMachine enter and exit calls.
 */
package app.whatsnew.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;
import com.cynovia.common.T;
import com.cynovia.common.model.whatsnew.WhatsNewItem;
import com.cynovia.common.ui.customviews.ObservableScrollView;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.ui.customviews.slidinguppanel.SlidingUpPanelLayout;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import app.panel.ui.PanelSlideHandler;
import util.IntentUtils;
import util.StringUtils;
import app.whatsnew.WhatsNewProvider;

@Instrumented
public class WhatsNewContentFragment extends Fragment implements View.OnClickListener, TraceFieldInterface
{
    /**
     * Null until onCreateView runs. BackKeyListener, PanelSlideHandler and getViews all use this
     * instance.
     */
    private WhatsNewViews     views;

    private WhatsNewProvider content;
    private String itemName;
    /**
     * Starts as the no-op listener so nothing fails before attach, and returns to it on detach.
     */
    private PanelListener     panelListener  = NO_OP_LISTENER;
    private String            videoUrl;
    /**
     * Stays false until onCreateView sets it from the item's read-more text.
     */
    private boolean           readMoreEnabled;

    @Override
    public final void onAttach(final Activity activity)
    {
        super.onAttach(activity);
        try
        {
            // The host activity must implement PanelListener. Otherwise attaching throws a
            // ClassCastException whose message includes the activity's description.
            panelListener = (PanelListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement OnItemClickedListener");
        }
    }

    @Override
    public final void onClick(View view)
    {
        // The two checks are independent, and a view matches at most one id.
        if (view.getId() == R.id.read_more)
        {
            views.slidingPanel.expandPane();
        }
        // The play icon is hidden when the item has no video URL, so this check mainly covers the
        // null case.
        if (view.getId() == R.id.whats_new_play_icon_view && videoUrl != null)
        {
            final String videoUri = IntentUtils.getVideoUri(videoUrl);
            IntentUtils.openUri(getActivity(), videoUri);
        }
    }

    @Override
 public final void onCreate(Bundle savedInstanceState)
    {
		TraceMachine.startTracing("WhatsNewContentFragment");
		// Repeats enterMethod until it returns without NoSuchFieldError; any other error
		// propagates out of the loop. The exitMethod call at the end pairs with it.
		while (true) {
			try {
				TraceMachine.enterMethod(null, "WhatsNewContentFragment#onCreate", null);
				break;
			} catch (NoSuchFieldError e) {
			}
		}
        super.onCreate(savedInstanceState);
        // Arguments are required. Missing keys default to 0 for both the position and the type
        // passed to WhatsNewProvider.
        int somePosition = getArguments().getInt("someInt", 0);
        int type = getArguments().getInt("type", 0);
        content = new WhatsNewProvider(somePosition, type);
		TraceMachine.exitMethod();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {


    	while (true) {
    		try {
    			TraceMachine.enterMethod(null, "WhatsNewContentFragment#onCreateView", null);
    			break;
    		} catch (NoSuchFieldError e) {
    		}
    	}
    	View rootView = inflater.inflate(R.layout.fragment_whats_new_page_content, container, false);
        views = new WhatsNewViews(rootView);

        // Hide these views initially...
        views.readMorePartOne.setAlpha(0f);
        views.readMorePartTwo.setAlpha(0f);
        views.videoContainer.setAlpha(0f);
        views.slidingPanel.setEnableDragViewTouchEvents(true);
        // With sliding turned off, the panel opens only through expandPane from the read-more
        // button and closes through collapsePane in BackKeyListener.
        views.slidingPanel.setSlidingEnabled(false);
        views.playIconView.setOnClickListener(this);
        views.readMoreButton.setOnClickListener(this);
        views.scrollView.setScrollViewListener(new ScrollSyncListener());
        // panelListener is already the host activity here, since onAttach runs before
        // onCreateView.
        views.slidingPanel.setPanelSlideListener(new PanelSlideHandler(views, panelListener));

        // The root must be focusable and focused for its OnKeyListener to receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BackKeyListener(this));

        views.readMoreButton.setText(T.whatsNew.buttonReadMore);

        WhatsNewItem item = content.getItem();
        itemName = item.getName();
        views.titleView.setText(item.getTitle());
        views.subtitleView.setText(Html.fromHtml(item.getSubtitle()));

        //Disable read more if there is no read more text
        readMoreEnabled=true;
        // Without read-more text, the button and container are hidden and readMoreEnabled becomes
        // false, so the panel cannot be opened.
        if(StringUtils.isEmpty(item.getReadMorePartOne())){
            readMoreEnabled=false;
            views.slidingPanel.setSlidingEnabled(false);
            views.readMoreButton.setVisibility(View.GONE);
            views.readMoreContainer.setVisibility(View.GONE);
        }
        //Setting the visibility of the play button in case there are not any videos
        if(StringUtils.isEmpty(item.getReadMoreVideoUrl())){
            views.playIconView.setVisibility(View.GONE);
        }
        //Hiding the image if there are not any images
        if(StringUtils.isEmpty(item.getReadMoreImageUrl())){
            views.videoContainer.setVisibility(View.GONE);
        }

        // Both parts are parsed as HTML even when read-more is turned off.
        views.readMorePartOne.setText(Html.fromHtml(item.getReadMorePartOne()));
        views.readMorePartTwo.setText(Html.fromHtml(item.getReadMorePartTwo()));
        // getImageUrl is used without a null check, so the item must supply a non-null string.
        // When it is empty, the icon is shown on a background from Color.parseColor, which throws
        // IllegalArgumentException for an unparsable colour string.
        if (!item.getImageUrl().isEmpty())
        {
            views.image.setImageUrl(item.getImageUrl(), R.drawable.placeholder, R.drawable.placeholder);
        }
        else
        {
            views.image.setImageUrl(item.getIconUrl(), R.drawable.placeholder, R.drawable.placeholder);
            views.image.setBackgroundColor(Color.parseColor(item.getBackgroundColor()));
        }
        views.whatsNewImage.setImageUrl(item.getReadMoreImageUrl());
        // Kept for onClick, which opens it only when it is non-null.
        videoUrl = item.getReadMoreVideoUrl();
        TraceMachine.exitMethod();
        return rootView;
    }

    @Override
    public final void onDetach()
    {
        super.onDetach();
        // Swapping in the no-op listener and removing the panel's slide listener stop panel
        // callbacks from reaching the activity once it is detached.
        panelListener = NO_OP_LISTENER;
        views.slidingPanel.setPanelSlideListener(null);
    }

    /**
     * Package-level accessor used by BackKeyListener to reach the sliding panel.
     */
    static WhatsNewViews viewsOf(WhatsNewContentFragment fragment)
    {
        return fragment.views;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void _nr_setTrace(Trace trace)
    {
    }

    public final WhatsNewViews getViews()
    {
        return views;
    }

    /**
     * A shared, stateless listener that ignores all three panel callbacks.
     */
    private static PanelListener NO_OP_LISTENER = new PanelListener()
    {

        @Override
        public void onPanelSlide(float pSlideOffset)
        {

        }

        @Override
        public void onPanelExpanded()
        {

        }

        @Override
        public void onPanelCollapsed()
        {

        }
    };

    /**
     * Callbacks the host activity receives as the read-more panel slides, expands and collapses.
     */
    public interface PanelListener
    {
        public void onPanelSlide(float pSlideOffset);

        public void onPanelExpanded();

        public void onPanelCollapsed();
    }




    /**
     * Shows the header shadow when the scroll offset differs from the scroll view's top position,
     * and hides it when they match.
     */
    private final class ScrollSyncListener implements ObservableScrollView.ScrollViewListener
    {

       @Override
        public void onEndScroll()
        {


        }

        @Override
        public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                                                                                        int oldx, int oldy)
        {
            // Example: with the scroll view's top at 0, scrolling back to y 0 hides the shadow and
            // any other y shows it. The visibility checks skip redundant setVisibility calls.
            if (views.scrollView.getTop() == y)
            {
                if (views.headerShadow.getVisibility() == View.VISIBLE)
                {
                    views.headerShadow.setVisibility(View.GONE);
                }
            }
            else
            {
                if (views.headerShadow.getVisibility() == View.INVISIBLE || views.headerShadow.getVisibility() == View.GONE)
                {
                    views.headerShadow.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Looks up the page's views once per inflation. The fields are public so PanelSlideHandler and
     * BackKeyListener can use them directly.
     */
    static public final class WhatsNewViews
    {
        public SlidingUpPanelLayout slidingPanel;
        public ObservableScrollView scrollView;
        public PhoenixImageView image;
        public View readMoreContainer;

        public View headerShadow;
        public View dummyTouchCapture;
        public MGTextView readMorePartOne;
        public MGTextView readMorePartTwo;
        public View videoContainer;
        public PhoenixImageView whatsNewImage;
        public PhoenixImageView playIconView;
        public MGTextView readMoreButton;
        public MGTextView titleView;
        public MGTextView subtitleView;

        public WhatsNewViews(View pRootView)
        {
            slidingPanel = (SlidingUpPanelLayout) pRootView.findViewById(R.id.sliding_panel);
            scrollView = (ObservableScrollView) pRootView.findViewById(R.id.scrollview);
            image = (PhoenixImageView) pRootView.findViewById(R.id.image_view);
            readMoreContainer = pRootView.findViewById(R.id.read_more_container);

            headerShadow = pRootView.findViewById(R.id.header_shadow);
            dummyTouchCapture = pRootView.findViewById(R.id.dummy_touch_capture);
            readMorePartOne = (MGTextView) pRootView.findViewById(R.id.read_more_text_part_one);
            readMorePartTwo = (MGTextView) pRootView.findViewById(R.id.read_more_text_part_two);
            videoContainer = pRootView.findViewById(R.id.whats_new_video_container);

            whatsNewImage = (PhoenixImageView) pRootView.findViewById(R.id.whats_new_image);
            playIconView = (PhoenixImageView) pRootView.findViewById(R.id.whats_new_play_icon_view);
            readMoreButton = (MGTextView) pRootView.findViewById(R.id.read_more);
            titleView = (MGTextView) pRootView.findViewById(R.id.title);
            subtitleView = (MGTextView) pRootView.findViewById(R.id.subtitle);

        }
    }

    /**
     * Null until onCreateView has read the item.
     */
    public final String getItemName()
    {
        return itemName;
    }

    public final boolean isReadMoreEnabled() {
        return readMoreEnabled;
    }

}
