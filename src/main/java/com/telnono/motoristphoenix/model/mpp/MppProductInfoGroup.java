package com.telnono.motoristphoenix.model.mpp;

import java.io.Serializable;

/**
 * One group of the fuel products a B2B card allows (an element of MppAllowedProducts). The app
 * reads none of its fields; it is Serializable so MppAllowedProducts can be written out.
 */
public class MppProductInfoGroup implements Serializable {
    private static final long serialVersionUID = 1L;
}
