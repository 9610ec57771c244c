package com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters;

/**
 * One page of the PIN pager: the title shown above it and the text telling what to enter.
 */
public class AuthPage {

    private final String title;
    private final String text;

    public AuthPage(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
