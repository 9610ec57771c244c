/*
 * Forwards JsonResponseParser syntax errors, with the failing resource and the raw data, to
 * MotoristApplication.reportJsonParseFailure for event reporting.
 */
package com.telnono.motoristphoenix;

import converter.JsonResponseParser;

final class ParseErrorListener implements JsonResponseParser.JsonSyntaxErrorListener {

    final MotoristApplication application;

    ParseErrorListener(MotoristApplication application) {
        this.application = application;
    }

    @Override
    public void onJsonSyntaxError(String resource, String data) {
        MotoristApplication.reportJsonParseFailure(application, resource, data);
    }

}
