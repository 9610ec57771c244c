/*
 * Forwards JSON errors caught by JsonErrorReportingInterceptor to
 * MotoristApplication.reportJsonParseFailure, passing the interceptor's message where
 * ParseErrorListener passes a resource, so both sources produce events of the same shape.
 */
package com.telnono.motoristphoenix;

import com.cynovia.mgcommon.cleanframework.network.JsonErrorReportingInterceptor;

final class ReportingJsonErrorListener implements JsonErrorReportingInterceptor.JsonErrorListener {

    final MotoristApplication application;

    ReportingJsonErrorListener(MotoristApplication application) {
        this.application = application;
    }

    @Override
    public void onJsonSyntaxError(String message, String data) {
        MotoristApplication.reportJsonParseFailure(application, message, data);
    }

}
