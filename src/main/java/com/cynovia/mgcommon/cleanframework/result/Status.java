/*
 * Describes the outcome of a data request: where the answer came from, whether it succeeded,
 * failed or was canceled, and any exception. Instances are made through StatusBuilder, whose
 * setters overwrite source, status and exception on the builder until build copies the three
 * values into a new Status. The query methods then read only those three fields, and isFinal
 * combines success with a local source.
 */
package com.cynovia.mgcommon.cleanframework.result;

public final class Status {

    public enum DataSource {
        SOURCE_REMOTE,
        SOURCE_LOCAL,
        SOURCE_UNKNOWN
    }

    public enum ResultStatus {
        STATUS_UNKNOWN,
        STATUS_OK,
        STATUS_CANCELED,
        STATUS_ERROR
    }

    private DataSource source;
    private ResultStatus status;
    private Exception exception;

    public static final class StatusBuilder {

        private DataSource source;
        /**
         * Until a setter or cancel runs, build yields STATUS_UNKNOWN with a null source and no
         * exception.
         */
        private ResultStatus status = ResultStatus.STATUS_UNKNOWN;
        private Exception exception;

        public final StatusBuilder setLocalError(final Exception e) {
            this.source = DataSource.SOURCE_LOCAL;
            this.exception = e;
            this.status = ResultStatus.STATUS_ERROR;
            return this;
        }

        public final void setRemoteError(final Exception e) {
            this.source = DataSource.SOURCE_REMOTE;
            this.exception = e;
            this.status = ResultStatus.STATUS_ERROR;
        }

        public final void setUnknownError(final Exception e) {
            this.source = DataSource.SOURCE_UNKNOWN;
            this.exception = e;
            this.status = ResultStatus.STATUS_ERROR;
        }

        /**
         * Leaves any earlier exception in place: setLocalError(e) followed by setLocalOk builds a
         * Status where isSuccess and hasError are both true.
         */
        public final void setLocalOk() {
            this.source = DataSource.SOURCE_LOCAL;
            this.status = ResultStatus.STATUS_OK;
        }

        public final void setRemoteOk() {
            this.source = DataSource.SOURCE_REMOTE;
            this.status = ResultStatus.STATUS_OK;
        }

        public final Status build() {
            return new Status(source, status, exception);
        }

        /**
         * Changes only the status, so after setRemoteError(e) and cancel the result is canceled
         * yet still remote and still reports hasError.
         */
        public final void cancel() {
            this.status = ResultStatus.STATUS_CANCELED;
        }
    }

    Status(final DataSource source, final ResultStatus status, final Exception exception) {
        this.source = source;
        this.status = status;
        this.exception = exception;
    }

    public final boolean isSuccess() {
        return this.status == ResultStatus.STATUS_OK;
    }

    /**
     * Tests the exception, not the status: setLocalError(null) builds STATUS_ERROR with hasError
     * false.
     */
    public final boolean hasError() {
        return exception != null;
    }

    /**
     * True unless this is a successful answer from local storage, which a remote answer may still
     * follow.
     */
    public final boolean isFinal() {
        return !(isSuccess() && isFromLocal());
    }

    public final boolean isFromLocal() {
        return this.source == DataSource.SOURCE_LOCAL;
    }

    public final boolean isFromRemote() {
        return this.source == DataSource.SOURCE_REMOTE;
    }

    public final Exception getError() {
        return this.exception;
    }
}
