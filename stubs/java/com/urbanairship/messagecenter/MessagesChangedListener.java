// Stand-in for the Urban Airship SDK's inbox listener: told when the inbox's messages change.
package com.urbanairship.messagecenter;

public interface MessagesChangedListener {
    void onMessagesChanged();
}
