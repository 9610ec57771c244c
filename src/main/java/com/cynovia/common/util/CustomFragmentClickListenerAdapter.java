/*
 * No-op versions of both button callbacks, so a subclass overrides only the button it needs.
 */
package com.cynovia.common.util;

public class CustomFragmentClickListenerAdapter implements CustomFragmentClickListener
{
    @Override
    public void onFirstButton() {
    }

    @Override
    public void onSecondButton() {
    }
}
