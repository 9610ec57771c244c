package messagelist;

import android.view.View;
import android.widget.AdapterView;

import com.urbanairship.messagecenter.w_2;

public final class MessageListItemClickListener implements AdapterView.OnItemClickListener {
    public final w_2 messageCenter;

    public MessageListItemClickListener(w_2 messageCenter) {
        this.messageCenter = messageCenter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id)
    {
        // This local is read but never used.
        int x = w_2.s;
        // Positions that F resolves to no message are ignored.
        com.urbanairship.messagecenter.m_2 message = messageCenter.F(position);
        if(message != null)
            com.urbanairship.messagecenter.o_2.q().r(message.f());
    }
}
