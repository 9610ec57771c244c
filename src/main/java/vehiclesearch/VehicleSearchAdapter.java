/*
 * Backs an alphabetical list of VehicleSearchCategory items with sticky letter headers, a
 * fast-scroll section index and bold highlighting of a filter string. setItems sorts the items by
 * name, loads them into the ArrayAdapter and rebuilds the section letters; the header, section and
 * row methods then derive an item's section from the uppercase first letter of its name, with
 * anything outside A to Z grouped under '#'. Names must be non-empty, since firstLetter takes the
 * first character.
 */
package vehiclesearch;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cynovia.common.model.vehiclesearch.VehicleSearchCategory;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Adapter for vehicle search categories.
 * Uses sticky headers to categorize the vehicles.
 */
public final class VehicleSearchAdapter<T extends VehicleSearchCategory> extends ArrayAdapter<T> implements StickyListHeadersAdapter, SectionIndexer {

    private Activity activity;

    /**
     * Distinct section characters in order of first appearance among the sorted items, e.g. "ABF";
     * sectionArray holds the same characters as one-letter strings.
     */
    private String sectionLetters = "";
    private String[] sectionArray = null;

    private List<T> items = new ArrayList<>();
    private String filterText = "";


    public VehicleSearchAdapter(final Activity activity) {
        super(activity.getApplicationContext(), R.layout.layout_melveto_add_vehicle_subcategory_item);
        this.activity = activity;
    }


    @Override
    public final View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            final LayoutInflater inflater = activity.getLayoutInflater();
            convertView = inflater.inflate(R.layout.layout_subcategory_header, parent, false);
        }
        final TextView headerText = (MGTextView) convertView.findViewById(R.id.subcategory_header_text);
        // Headers are keyed by this same letter in getHeaderId, so all items sharing a first
        // letter sit under one header.
        char headerChar = firstLetter(items.get(position).getName());
        if (headerChar < 'A' || headerChar > 'Z') {
            headerChar = '#';
        }

        headerText.setText(String.valueOf(headerChar));
        return convertView;
    }

    /**
     * Rebuilds the letters from the current items only.
     */
    public void buildSections() {
        sectionLetters = "";
        for (int i = 0; i < getCount(); i++) {
            char headerChar = firstLetter(items.get(i).getName());

            if (headerChar < 'A' || headerChar > 'Z') {
                headerChar = '#';
            }

            // Adds a letter only the first time it is seen, so sectionLetters lists each section
            // once.
            if (!sectionLetters.contains(String.valueOf(headerChar))) {
                sectionLetters += headerChar;
            }
        }

        sectionArray = new String[sectionLetters.length()];

        for (int sectionLettersCounter = 0; sectionLettersCounter < sectionLetters.length(); sectionLettersCounter++) {
            sectionArray[sectionLettersCounter] = "" + sectionLetters.substring(sectionLettersCounter, sectionLettersCounter + 1);
        }

    }


    public void setItems(final List<T> items) {
        // Sorts the caller's list in place and keeps a reference to it, so getItems returns that
        // same list.
        Collections.sort(items, new NameComparator());
        this.items = items;
        clear();
        addAll(this.items);
        buildSections();
        notifyDataSetChanged();
    }

    @Override
    public final int getPositionForSection(int section) {
        // The section index is clamped into range before the lookup; the result is the first item
        // whose section letter matches, or 0 when none does.
        if (section >= sectionLetters.length()) {
            section = sectionLetters.length() - 1;
        }
        if (section < 0) {
            section = 0;
        }

        final char letter = sectionLetters.charAt(section);
        char headerChar;
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            headerChar = firstLetter(items.get(i).getName());
            if (headerChar < 'A' || headerChar > 'Z') {
                headerChar = '#';
            }
            if (headerChar == letter) {
                position = i;
                break;
            }
        }

        return position;
    }

    @Override
    public final int getSectionForPosition(int position) {
        // Uses the raw first letter, so a character outside A to Z, such as a digit, is not found
        // in sectionLetters and falls back to the '#' section's index.
        char letter = (position < items.size()) ? firstLetter(items.get(position).getName()) : '#';

        int sectionIndex = sectionLetters.indexOf(letter);
        return sectionIndex != -1 ? sectionIndex : sectionLetters.indexOf('#');
    }

    @Override
    public final Object[] getSections() {
        if (sectionArray == null) {
            buildSections();
        }
        return sectionArray;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            final LayoutInflater inflater = activity.getLayoutInflater();
            convertView = inflater.inflate(R.layout.layout_melveto_add_vehicle_subcategory_item, parent, false);
        }

        final MGTextView title = (MGTextView) convertView.findViewById(R.id.subcategory_title);
        final T item = items.get(position);

        String itemName = item.getName();

        if (filterText.length() > 0) {
            //highlight filtered string
            int indexSearch = 0;
            // Bolds each case-insensitive match of the filter. For "Audi A4" and filter "a", the
            // first match at 0 gives "<b>A</b>udi A4"; the search then resumes at 0 + 1 + 7,
            // skipping the match and the seven characters of "<b>" and "</b>", and finds the next
            // match at 12.
            while (true) {

                indexSearch = itemName.toLowerCase(Locale.getDefault()).
                        indexOf(filterText.toLowerCase(Locale.getDefault()), indexSearch);

                if (indexSearch == -1) {
                    break;
                }

                itemName = itemName.substring(0, indexSearch) + "<b>" + itemName.substring(indexSearch, indexSearch + filterText.length()) + "</b>" +
                        itemName.substring(indexSearch + filterText.length());


                indexSearch = indexSearch + filterText.length() + 4 + 3;

            }
        }
        title.setText(Html.fromHtml(itemName));
        convertView.setTag(item);
        return convertView;
    }

    @Override
    public final long getHeaderId(int position) {
        char headerChar = firstLetter(items.get(position).getName());
        if (headerChar < 'A' || headerChar > 'Z') {
            headerChar = '#';
        }
        // The char widens to its code as the header id, e.g. 'A' gives 65, so equal letters share
        // one id.
        return headerChar;
    }

    protected final char firstLetter(String input) {
        return input.substring(0, 1).toUpperCase(Locale.US).charAt(0);
    }

    /**
     * Only stores the text; it is applied the next time rows are drawn.
     */
    public final void setFilter(String text) {
        filterText = text;
    }

    public List<T> getItems() {
        return items;
    }
}
