/*
 * Immutable value holding a channel id, its token string and an expiration number, all set once by
 * the package-private constructor and exposed only through getters.
 */
package channel;

final class ChannelToken
{
    private final long expiration;
    private final String token;
    private final String channelId;

    ChannelToken(String channelId, String token, long expiration)
    {
        this.token = token;
        this.expiration = expiration;
        this.channelId = channelId;
    }

    public final String getChannelId()
    {
        return channelId;
    }

    public final long getExpiration()
    {
        return expiration;
    }

    public final String getToken()
    {
        return token;
    }
}
