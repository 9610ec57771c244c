/*
 * A MessageText whose title and body are fixed at construction and returned unchanged by the
 * overridden getters, with no other state or behaviour.
 */
package solsalin;

import com.urbanairship.iam.MessageText;

public final class InAppMessageText extends MessageText
{
    private String body;
    private String title;

    public InAppMessageText(String titleArg, String bodyArg)
    {
        this.title = titleArg;
        this.body = bodyArg;
    }

    @Override
    public final String getBody()
    {
        return this.body;
    }

    @Override
    public final String getTitle()
    {
        return this.title;
    }
}
