package solsalin;

import com.urbanairship.iam.f_2;

public final class InAppMessageText extends f_2
{
    private String body;
    private String title;

    public InAppMessageText(String titleArg, String bodyArg)
    {
        this.title = titleArg;
        this.body = bodyArg;
    }

    @Override
    public final String d()
    {
        return this.body;
    }

    @Override
    public final String g()
    {
        return this.title;
    }
}
