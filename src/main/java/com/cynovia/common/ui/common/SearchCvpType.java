package com.cynovia.common.ui.common;

/**
 * Types of CVP search.
 */
public enum SearchCvpType
{
    /**
     * Constant names are used as-is, so renaming them changes any name or ordinal stored or
     * compared elsewhere.
     */
    melveTo,

    soldania,
}
