/*
 * Serializable listener that receives a clicked link as a string and returns a boolean.
 */
package com.cynovia.common.util;

import java.io.Serializable;

public interface CustomFragmentLinkClickListener
        extends Serializable {
    public boolean handleLinkClick(String string);
}
