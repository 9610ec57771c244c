package com.telnono.motoristphoenix.model.sso;

/**
 * Uses the same columns as SsoPartner, but tag() always returns "firstUtility" whatever is stored.
 */
public class FirstUtilitySsoPartner extends SsoPartner
{
    public FirstUtilitySsoPartner()
    {
    }

    public FirstUtilitySsoPartner(final FirstUtilitySsoPartner toCopy)
    {
        super(toCopy);
    }

    @Override
    public String tag()
    {
        return "firstUtility";
    }
}
