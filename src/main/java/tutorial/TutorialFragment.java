/*
 * Shows a paged tutorial built from a list of TutorialItem objects passed in the fragment
 * arguments under "tutorial_items", and reports every navigation step to the hosting context,
 * which must implement TutorialListener. onCreate builds the pager adapter from the list,
 * onCreateView wires the pager, page indicator and two buttons, and onPageSelected keeps the
 * button texts in step with the current page. The primary button advances or completes, the
 * secondary button skips or finishes, and goToPreviousPage steps back or reports onBack on the
 * first page.
 */
package tutorial;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.ui.fragment.BaseFragment;

import com.telnono.motoristphoenix.ui.tutorial.TutorialItem;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import com.viewpagerindicator.CirclePageIndicator;

import util.StringUtils;

import java.util.ArrayList;

/**
 * Fragment containing a viewPager within a tutorial component.
 *
 */
public class TutorialFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

	private ViewPager viewPager;
	private MGTextView primaryButton;
	private MGTextView secondaryButton;
	private TutorialPagerAdapter pagerAdapter;
	private TutorialListener callback;
	private ArrayList<TutorialItem> tutorialItems;

	@Override
	public final void onAttach(Context context)
	{
		super.onAttach(context);
		try {
			// The host is captured as the listener here; a host that does not implement
			// TutorialListener fails at once with a ClassCastException that carries its name.
			callback = (TutorialListener) context;
		} catch (ClassCastException e)
		{
			throw new ClassCastException(context.toString() + " must implement TutorialInterface");
		}
	}

	@Override
	public final void onClick(View view)
	{
		int id = view.getId();
		if(id == R.id.tutorial_primary_button)
		{
			int currentPageIndex = viewPager.getCurrentItem();
			// On any page but the last, onNext is reported before the pager moves, so the listener
			// sees onNext ahead of the onPageSelected that the move triggers; on the last page,
			// e.g. index 2 of 3 items, onComplete is reported instead.
			if (currentPageIndex != tutorialItems.size() -1) {
				callback.onNext();
				viewPager.setCurrentItem(currentPageIndex + 1, true);
			}
			else
				callback.onComplete();
		}
		else if(id == R.id.tutorial_secondary_button)
		{
			if (viewPager.getCurrentItem() == tutorialItems.size() -1)
				callback.onFinish();
			else
				callback.onSkip();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		this.tutorialItems = (ArrayList<TutorialItem>) bundle.getSerializable("tutorial_items");
		this.pagerAdapter = new TutorialPagerAdapter(getContext(), tutorialItems);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		View view = inflater.inflate(R.layout.fragment_tutorial_component, container, false);

		primaryButton = view.findViewById(R.id.tutorial_primary_button);
		secondaryButton = view.findViewById(R.id.tutorial_secondary_button);
		viewPager = view.findViewById(R.id.tutorial_view_pager);
		CirclePageIndicator tutorialPageIndicator = view.findViewById(R.id.page_indicator);

		// onPageSelected is not called for the initial page, so page 0's button texts are applied
		// here; the list must hold at least one item.
		primaryButton.setText(tutorialItems.get(0).getPrimaryButtonText());
		final String secondaryButtonText = tutorialItems.get(0).getSecondaryButtonText();
		if(!StringUtils.isEmpty(secondaryButtonText))
		{
			secondaryButton.setText(secondaryButtonText);
			secondaryButton.setVisibility(View.VISIBLE);
		}

		viewPager.setAdapter(pagerAdapter);
		tutorialPageIndicator.setViewPager(viewPager);
		viewPager.addOnPageChangeListener(this);
		primaryButton.setOnClickListener(this);
		secondaryButton.setOnClickListener(this);

		return view;
	}


	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		//not used
	}

	@Override
	public final void onPageSelected(int position)
	{
		TutorialItem tutorialItem = tutorialItems.get(position);
		primaryButton.setText(tutorialItem.getPrimaryButtonText());
		// INVISIBLE keeps the button's space in the layout; it becomes visible again only when
		// this page has secondary text.
		secondaryButton.setVisibility(View.INVISIBLE);
		if(!StringUtils.isEmpty(tutorialItem.getSecondaryButtonText()))
		{
			secondaryButton.setVisibility(View.VISIBLE);
			secondaryButton.setText(tutorialItem.getSecondaryButtonText());
		}

		callback.onPageSelected(position);
	}

	@Override
	public final void onPageScrollStateChanged(int state)
	{
		//not used
	}

	public final void goToPreviousPage()
	{
		int currentPageIndex = viewPager.getCurrentItem();

		if (currentPageIndex == 0)
		{
			callback.onBack();
		}
		else
		{
			viewPager.setCurrentItem(currentPageIndex - 1, true);
		}
	}

}
