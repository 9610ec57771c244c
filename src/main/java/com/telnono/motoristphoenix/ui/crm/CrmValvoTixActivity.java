/*
 * Lists loyalty messages for the signed-in screen, with ValvoTixPresenter, created with this
 * activity, asked to fetch them each time resumeActivity runs. showLoader and showMessages switch
 * the visible state. showMessages always hides the loader and then shows either the RecyclerView
 * or the empty-state block, never both at once. The same presenter instance is handed to each
 * adapter built for the list.
 */
package com.telnono.motoristphoenix.ui.crm;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.ui.crm.model.LoyaltyMessage;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

import app.loyalty.ui2.LoyaltyMessageAdapter;
import app.loyalty.ui2.ValvoTixPresenter;

/**
 * Shows the loyalty message list, an empty-state block or a loader, as driven by
 * ValvoTixPresenter.
 */
public class CrmValvoTixActivity extends BaseActionBarActivity {
	private ValvoTixPresenter presenter;
	private RecyclerView recyclerView;
	private LinearLayout noMessagesContainer;
	private View loader;

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_crm_offers;
	}

	@Override
	protected final void onCreateInternal(Bundle savedInstanceState) {
		super.onCreateInternal(savedInstanceState);
		// The presenter receives this activity before any views are looked up, and it is reused by
		// every adapter created in showMessages.
		presenter = new ValvoTixPresenter(this);

		setScreenTitles(com.cynovia.common.T.solSignedIn.titleMyMessages, null);

		MGTextView noMessagesTitle = (MGTextView) findViewById(R.id.no_messages_title);
		MGTextView noMessagesSubtitle = (MGTextView) findViewById(R.id.no_messages_subtitle);
		recyclerView = (RecyclerView) findViewById(R.id.crm_offers_recycler_view);
		noMessagesContainer = (LinearLayout) findViewById(R.id.no_messages_container);
		loader = findViewById(R.id.loader);

		noMessagesTitle.setText(com.cynovia.common.T.myMessagesDetails.noMessageTitle);
		noMessagesSubtitle.setText(com.cynovia.common.T.myMessagesDetails.noMessageSubtitle);

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
	}

	@Override
	protected final void resumeActivity() {
		super.resumeActivity();
		// Fetching here rather than in onCreateInternal repeats the request on every resume, so
		// the list is rebuilt each time the screen comes back.
		presenter.fetchMessages();
	}

	/**
	 * Only the loader changes; the list and the empty block keep their current visibility until
	 * showMessages runs.
	 */
	public final void showLoader() {
		loader.setVisibility(View.VISIBLE);
	}

	public final void showMessages(List<LoyaltyMessage> valvoTix) {
		loader.setVisibility(View.GONE);

		// A non-empty list gets a fresh adapter on every call. An empty list keeps whatever
		// adapter was set before but hides the RecyclerView. The list must not be null, since
		// isEmpty is called on it.
		if (!valvoTix.isEmpty()) {
			LoyaltyMessageAdapter adapter = new LoyaltyMessageAdapter(this, valvoTix, presenter);
			recyclerView.setAdapter(adapter);
			recyclerView.setVisibility(View.VISIBLE);
			noMessagesContainer.setVisibility(View.GONE);
		} else {
			recyclerView.setVisibility(View.GONE);
			noMessagesContainer.setVisibility(View.VISIBLE);
		}
	}
}
