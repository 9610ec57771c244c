/*
 * Adapts a list of FAQ questions to an ExpandableListView in which every question is a group with
 * exactly one child, its answer. Group and child views are plain TextViews, reused when the list
 * passes one back, and answers are rendered from HTML. A tap on a link in an answer is first
 * offered to the optional FaqLinkListener. It falls back to LinkMovementMethod's normal handling
 * when no listener is set or the listener declines.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cynovia.common.model.global.config.AbstractFaqQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * The FAQ list: each question is a group that opens to show its answer (HTML, links followable).
 */
public class FaqListAdapter extends BaseExpandableListAdapter {

    /** Asked first when a link in an answer is tapped; true when it handled the link itself. */
    public interface FaqLinkListener {
        /**
         * Returning false by default lets the link open as usual.
         */
        default boolean onFaqLinkClicked(String url) {
            return false;
        }
    }

    private final Context context;
    private final List<AbstractFaqQuestion> questions;
    private FaqLinkListener listener;

    public FaqListAdapter(Context context, List<AbstractFaqQuestion> questions) {
        this.context = context;
        // A null list becomes empty, giving no groups.
        this.questions = questions != null ? questions : new ArrayList<AbstractFaqQuestion>();
    }

    public void setListener(FaqLinkListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return questions.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child, its answer text.
        return 1;
    }

    @Override
    public AbstractFaqQuestion getGroup(int groupPosition) {
        return questions.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return questions.get(groupPosition).getAnswer();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are simply positions, so group i always has id i.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = textView(convertView, 16);
        view.setText(getGroup(groupPosition).getQuestion());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = textView(convertView, 14);
        String answer = getChild(groupPosition, childPosition);
        // A null answer shows empty text; otherwise the HTML markup becomes styled text, with a
        // URLSpan for each link.
        view.setText(answer != null ? Html.fromHtml(answer) : "");
        view.setMovementMethod(new LinkMovementMethod() {
            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                // Only the finger lift is examined, so a tap is judged where it ends, and only
                // when a listener has been set.
                if (listener != null && event.getAction() == MotionEvent.ACTION_UP) {
                    int offset = widget.getOffsetForPosition(event.getX(), event.getY());
                    URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
                    // Only the first link at the touched character is offered; true from the
                    // listener consumes the event, so LinkMovementMethod does not open the link as
                    // well.
                    if (links.length > 0 && listener.onFaqLinkClicked(links[0].getURL())) {
                        return true;
                    }
                }
                return super.onTouchEvent(widget, buffer, event);
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    private TextView textView(View convertView, int textSizeSp) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 16 dp converted to pixels for the screen density, e.g. 32 px at density 2.0; the
        // vertical padding is half of that, 16 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        return view;
    }
}
