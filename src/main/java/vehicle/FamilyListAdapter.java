/*
 * Lists vehicle families sorted by name for a sticky-header list with fast scroll. setFamilies
 * sorts the list, loads it into the adapter and rebuilds the section index, which
 * getPositionForSection and getSectionForPosition both read. Headers and sections group names by
 * their uppercase first letter, and names starting with anything outside A to Z share the '#'
 * group.
 */
package vehicle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cynovia.common.model.vehiclesearch.Family;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class FamilyListAdapter extends ArrayAdapter<Family> implements StickyListHeadersAdapter,SectionIndexer
{
	private List<Family> families;
	private Activity activity;
	
	
	public FamilyListAdapter(Activity activity)
	{
		super(activity.getApplicationContext(),R.layout.layout_melveto_add_vehicle_subcategory_item);
		this.activity=activity;
		this.families = new ArrayList<>();
	}

	@Override
	public long getHeaderId(int position)
	{
		// Return the first character of the family name as ID because this is what
		// headers are based upon

		char firstLetter = firstLetterOf(families.get(position).getName());
		// The char value serves as the id: "audi" gives 'A', which is 65, while "3 Series" or
		// "Écurie" give '#'.
		if (firstLetter >= 'A' && firstLetter <= 'Z')
		{
			return firstLetter;
		}
		else
		{
			return '#';
		}

	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = activity.getLayoutInflater().inflate(R.layout.layout_subcategory_header, parent, false);
		}
		MGTextView textView = (MGTextView) convertView.findViewById(R.id.subcategory_header_text);
		// The header shows the name's first character as stored, without the uppercasing or '#'
		// grouping used for its id.
		textView.setText(families.get(position).getName().substring(0, 1));

		return convertView;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
			convertView = activity.getLayoutInflater().inflate(R.layout.layout_melveto_add_vehicle_subcategory_item, parent, false);

		TextView categoriesView = (MGTextView) convertView.findViewById(R.id.subcategory_title);
		Family family = families.get(position);

		categoriesView.setText(family.getName());
		convertView.setTag(family);
		return convertView;
	}
	
	/**
	 * Names must be non-empty, since substring(0, 1) throws on an empty string.
	 */
	protected char firstLetterOf(String name)
	{
		return name.substring(0, 1).toUpperCase(Locale.US).charAt(0);
	}
	private String sectionLetters = "";
	private String[] sections = null;
	/**
	 * Letters are added in the order they are first met, so the index follows the sorted order. It
	 * is cleared and rebuilt from the current list on each call.
	 */
	public void buildSectionIndex()
	{
		sectionLetters = "";
		int itemCount = getCount();
		for (int i = 0; i < itemCount; i++)
		{
			char nameChar = firstLetterOf(families.get(i).getName());
			if (nameChar < 'A' || nameChar > 'Z') nameChar = '#';

			if (!sectionLetters.contains(String.valueOf(nameChar))) sectionLetters += nameChar;
		}

		sections = new String[sectionLetters.length()];
		for (int i = 0; i < sectionLetters.length(); i++)
			sections[i] = "" + sectionLetters.substring(i, i + 1);
	}

	public void setFamilies(List<Family> families)
	{
		// The caller's list is sorted in place, and the adapter keeps a reference to that same
		// list.
		Collections.sort(families, new FamilyNameComparator());
		this.families = families;
		clear();
		addAll(this.families);
		// The index is rebuilt after addAll because buildSectionIndex counts items with getCount.
		buildSectionIndex();
		notifyDataSetChanged();
	}

	@Override
	public int getPositionForSection(int section)
	{
		// A section past the end is clamped to the last one. With families "3er", "Audi" and "BMW"
		// the letters are "#AB", so section 5 maps to 'B' and returns position 2. A letter that
		// matches no name returns position 0.
		if (section >= sectionLetters.length()) section = sectionLetters.length() - 1;
		char overlayLetter = sectionLetters.charAt(section);
		int index = 0;
		char nameChar;
		for (int i = 0; i < families.size(); i++)
		{
			nameChar = firstLetterOf(families.get(i).getName());
			if (nameChar < 'A' || nameChar > 'Z') nameChar = '#';

			if (nameChar == overlayLetter)
			{
				index = i;
				break;
			}
		}
		return index;

	}

	@Override
	public int getSectionForPosition(int position)
	{

		char firstLetter = firstLetterOf(families.get(position).getName());
		// The lookup uses the uppercase first letter and falls back to '#' only when that letter
		// is not a section.
		int idx = sectionLetters.indexOf(firstLetter);
		if (idx == -1)
		{
			char symbol = '#';
			idx = sectionLetters.indexOf(symbol);
		}
		return idx;
	}

	@Override
	public Object[] getSections()
	{
		// Builds the index on first use if setFamilies has not run yet.
		if (sections == null) buildSectionIndex();
		return sections;
	}
	
	static final class FamilyNameComparator implements Comparator
	{
		@Override
		public final int compare(Object first, Object second)
		{
			Family family	=	(Family) first;
			Family otherFamily	=	(Family) second;
			// A case-insensitive compare, so "a" sorts with "A" under the same header.
			return family.getName().compareToIgnoreCase(otherFamily.getName());
		}
	}
}
