package com.cynovia.common.ui.common;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import app.ui.adapters.FaqListAdapter;
import com.telnono.motoristphoenix.ui.loyalty.lion.LionFAQActivity;
import com.cynovia.common.model.global.config.AbstractFaqQuestion;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

/**
 * Abstract activity that implements a basic FAQ page
 */
public abstract class AbstractFaqActivity extends BaseActionBarActivity implements FaqListAdapter.FaqLinkListener 
{
    /**
     * Listener interface to be notified about group list events.
     */
    public interface FaqGroupListener
    {
    }

    /** An FAQ list view. */
    protected ExpandableListView faqListView;

    /** Listener for group list view. */
    protected FaqGroupListener groupListener;

    /** Adapter of an FAQ list view. */
    protected FaqListAdapter faqAdapter;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreateInternal(final Bundle savedInstanceState) 
    {
        // The parent call sets the content view and binds titleView and subTitleView, so every
        // lookup below depends on it running first.
        super.onCreateInternal(savedInstanceState);

        LinearLayout llMottas_lion = (LinearLayout) findViewById(R.id.faq_layout);

        faqListView = (ExpandableListView) findViewById(R.id.faq_listview);
        // getScreenTitle and getSubtitle are called during creation, so subclasses must have their
        // data ready before super.onCreateInternal returns.
        titleView.setText(getScreenTitle());
        String subtitle = getSubtitle();
        // A null subtitle leaves the subtitle view as the layout declares it; text is parsed as
        // HTML, so markup in it is rendered.
        if (subtitle != null)
        {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(Html.fromHtml(subtitle));
        }

        View header = getHeaderView();
        // A header must be added before the adapter is set in setupAdapter, which is why this step
        // comes first.
        if (header != null)
        {
            faqListView.addHeaderView(header);
        }

        setupAdapter();
    }

    /**
     * callback on group expanding.
     *
     * @param groupPosition
     *         expanded group position
     */
    protected void onGroupExpanded(int groupPosition) 
    {
        // Any listener set here is cast to LionFAQActivity, so passing another FaqGroupListener
        // implementation throws ClassCastException on the first expand.
        if (groupListener != null) 
        {
            ((LionFAQActivity) groupListener).sendHelpQuestionEvent(groupPosition);
        }
    }

    /**
     * creates a new FaqListAdapter, and then adds it to faqListView.
     */
    protected void setupAdapter()
    {

        // getFaqQuestions is called once per setup; later changes to the returned list are not
        // picked up unless setupAdapter runs again.
        faqAdapter = new FaqListAdapter(this, getFaqQuestions());
        faqAdapter.setListener(this);
        // Setup adapter
        faqListView.setAdapter(faqAdapter);
        faqListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() 
        {

                @Override
                public void onGroupExpand(int groupPosition) 
                {
                    onGroupExpanded(groupPosition);
                }

        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getLayoutId() 
    {
        return R.layout.activity_abstract_faq;
    }

    /**
     * Override this method if you would like to insert a view in the header of
     * an FAQ list view.
     *
     * @return the view
     */
    protected View getHeaderView() 
    {
        return null;
    }

    /**
     * override this method if you would like to use your own sub title to display below
     * the screen title.
     *
     * @return the sub title, if any
     */
    protected abstract String getSubtitle();

    /**
     * Override this method to define the screen title.
     *
     * @return the screen title
     */
    protected abstract String getScreenTitle();

    /**
     * Override this method to define the list of FAQs.
     *
     * @return the list of FAQ questions
     */
    protected abstract List<AbstractFaqQuestion> getFaqQuestions();

    /**
     * sets a Listener that is notified when a FAQ group is expanded.
     *
     * @param faqGroupListener
     *         the FaqGroupListener to use
     */
    protected final void setGroupListener(FaqGroupListener faqGroupListener) 
    {
        this.groupListener = faqGroupListener;
    }

}
