/*
 * Connects the loyalty messages screen to the message repository. fetchMessages shows the
 * activity's loader, loads the messages and passes them to the activity, then clears each
 * message's new flag and marks them seen. onMessageClick, reached from the list rows, marks one
 * message read and seen, logs an analytics event and opens its details screen.
 */
package app.loyalty.ui2;

import android.content.Intent;

import app.loyalty.ui.LoyaltyMessageViewHolder;

import callback.DataCallback;

import com.telnono.motoristphoenix.ui.crm.CrmLoyaltyMessageDetailsActivity;
import com.telnono.motoristphoenix.ui.crm.CrmValvoTixActivity;
import com.telnono.motoristphoenix.ui.crm.model.LoyaltyMessage;
import com.cynovia.common.util.googleanalitics.GAEvent;

import java.util.ArrayList;
import java.util.List;

import valvotix.ValvoTixRepository;

public final class ValvoTixPresenter implements LoyaltyMessageViewHolder.MessageClickListener {

    private CrmValvoTixActivity activity;

    public ValvoTixPresenter(CrmValvoTixActivity crmValvoTixActivity) {
        this.activity = crmValvoTixActivity;
    }

    @Override
    public final void onMessageClick(LoyaltyMessage loyaltyMessage) {
        ValvoTixRepository.markAsRead(loyaltyMessage);
        ArrayList arrayList = new ArrayList();
        arrayList.add(loyaltyMessage);
        // markAsSeen takes a list, so the single clicked message is wrapped in a new one.
        ValvoTixRepository.markAsSeen(arrayList);
        CrmValvoTixActivity crmValvoTixActivity = this.activity;
        GAEvent.MyMessagesMessageClick.send(loyaltyMessage.getUid());
        Intent intent = new Intent(crmValvoTixActivity, CrmLoyaltyMessageDetailsActivity.class);
        // The message goes to the details screen as an extra under "loyalty_message_key".
        intent.putExtra("loyalty_message_key", loyaltyMessage);
        crmValvoTixActivity.startActivity(intent);
    }

    public final void fetchMessages() {
        this.activity.showLoader();
        ValvoTixRepository.loadValvoTix(false, new DataCallback() {

            @Override
            public final void onData(Object data) {
                List list = (List) data;
                ValvoTixPresenter.this.activity.showMessages(list);
                for (LoyaltyMessage loyaltyMessage : (List<LoyaltyMessage>) list) {
                    loyaltyMessage.setNew(false);
                    ValvoTixRepository.markAsSeen(list);
                }
            }
        });
    }
}
