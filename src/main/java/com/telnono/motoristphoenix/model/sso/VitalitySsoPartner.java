/*
 * A partner record whose tag() always returns "vitality", whatever tag value was read or copied
 * in.
 */
package com.telnono.motoristphoenix.model.sso;

public class VitalitySsoPartner extends SsoPartner
{
    public VitalitySsoPartner()
    {
    }

    public VitalitySsoPartner(final VitalitySsoPartner toCopy)
    {
        super(toCopy);
    }

    @Override
    public String tag()
    {
        return "vitality";
    }
}
