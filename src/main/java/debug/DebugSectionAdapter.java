/*
 * Backs an expandable list with a list of DebugSection objects: each section is one group row
 * showing its title, and each of its lines is one child row. Rows are plain TextViews built in
 * code by createRow, with headers bold and indented further than children, and a recycled view is
 * reused only when it is a TextView.
 */
package debug;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the debug sections as groups (the title) with one child row per line.
 */
public class DebugSectionAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<DebugSection> sections;

    public DebugSectionAdapter(Context context, List<DebugSection> sections) {
        this.context = context;
        this.sections = sections;
    }

    @Override
    public int getGroupCount() {
        return sections.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return sections.get(groupPosition).getItems().size();
    }

    @Override
    public DebugSection getGroup(int groupPosition) {
        return sections.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return sections.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are simply positions, so they change whenever sections are added or reordered;
        // hasStableIds therefore reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; anything else gets a freshly built
        // header row.
        TextView view = convertView instanceof TextView ? (TextView) convertView : createRow(true);
        view.setText(getGroup(groupPosition).getTitle());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : createRow(false);
        view.setText(getChild(groupPosition, childPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Lines are read-only text, so child rows cannot be selected.
        return false;
    }

    private TextView createRow(boolean header) {
        TextView view = new TextView(context);
        // The base padding is 12dp converted to pixels; at density 2.0 it is 24 px, giving 72 px
        // left padding for headers and 48 px for children.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(header ? padding * 3 : padding * 2, padding, padding, padding);
        view.setTextColor(Color.rgb(32, 32, 32));
        if (header) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return view;
    }
}
