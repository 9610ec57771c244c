// Stand-in for the Urban Airship SDK's in-app message text (obfuscated com.urbanairship.iam.f in the
// app's imports): a title and a body.
package com.urbanairship.iam;

public abstract class MessageText {

    public abstract String getTitle();

    public abstract String getBody();
}
