/*
 * Protocol keeps wire-protocol key and value strings in nested holders, with LC and IC each
 * extending the private HC so both expose HC's keys besides their own. SC and MC also carry enums
 * whose fromString methods turn server text into constants by matching the constant name
 * case-insensitively and falling back to a fixed default. Network passes MC.ATTACHMENT_SCREENSHOT
 * as the field name for uploaded files.
 */
package com.applause.android.util;

/**
 * String keys and values of the wire protocol, grouped into nested holders that are never
 * instantiated.
 */
public final class Protocol {
    /**
     * Private constructor, so the outer holder cannot be created from outside.
     */
    private Protocol() {}

    /**
     * Inherits every key in HC and adds the login fields.
     */
    public static final class LC extends Protocol.HC {
        /**
         * Private constructor, so LC is only a namespace for its inherited and own constants.
         */
        private LC() {}

        /**
         * Same text as IC.EMAIL; the two holders share this key string.
         */
        public static final String EMAIL = "email";
        public static final String PASSWORD = "password";
        public static final String APP_PLATFORM_ID = "app_platform_id";
        public static final String UT_TEST_CYCLES = "ut_test_cycles";
        public static final String INITIAL_CONDITION = "initial_condition";
    }

    /**
     * Private, so its keys are reached only through LC and IC.
     */
    private static class HC {
        /**
         * Public constants on a private class stay reachable as LC.BOOTSTRAP or IC.BOOTSTRAP,
         * because static fields are inherited by the subclasses.
         */
        public static final String BOOTSTRAP = "bootstrap";
        public static final String LIBRARY_VERSION = "library_version";
        public static final String APP_KEY = "application_key";
        public static final String APP_VERSION = "application_version";
        public static final String UPDATE = "update";
        public static final String PERMISSIONS = "permissions";
        public static final String CONDITION_FILTER = "condition_filter";
        public static final String CONFIGURATION = "configuration";
        public static final String LOG_LEVEL = "logging_level";
        public static final String LOG_EMULATOR = "log_emulator";
        public static final String MODE = "mode";
        public static final String CHANGELOG = "changelog";
        public static final String CURRENT_VERSION = "current_version";
        public static final String SHOW_TUTORIAL = "show_tutorial";
        public static final String IMAGE_QUALITY = "image_quality";
        public static final String VIDEO_BITRATE = "video_bitrate";
        public static final String LINK = "link";
        public static final String API_V2_UPLOADS = "api_v2_uploads";

        // Values
        public static final String PERM_NONE = "NONE";
        /**
         * The PERM_ and MODE_ entries are values sent or received, not keys, and are spelled in
         * upper case unlike the keys above.
         */
        public static final String PERM_DONT_LOG = "DONT_LOG";
        public static final String PERM_FULL = "FULL";
        public static final String MODE_SILENT = "SILENT_MODE";
        public static final String MODE_MARKET = "MARKET_MODE";
        public static final String MODE_QA = "QA_MODE";
    }

    /**
     * Status codes the server returns in its responses.
     */
    public static final class SC {
        /**
         * Private constructor, so SC only holds the StatusType enum.
         */
        private SC() {}

        /**
         * Each constant's stored text equals its constant name, so getName and name() return the
         * same string for every status.
         */
        public enum StatusType {
            OK("OK"),
            BAD_REQUEST("BAD_REQUEST"),
            BAD_TIMESTAMP("BAD_TIMESTAMP"),
            INTERNAL_ERROR("INTERNAL_ERROR"),
            BAD_CREDENTIALS("BAD_CREDENTIALS"),
            BAD_APPLICATION("BAD_APPLICATION"),
            BAD_MODE("BAD_MODE"),
            BAD_LIBRARY("BAD_LIBRARY"),
            BAD_ENVIRONMENT("BAD_ENVIRONMENT"),
            TOO_MANY_DEVICES("TOO_MANY_DEVICES"),
            APPLICATION_INACTIVE("APPLICATION_INACTIVE"),
            BAD_CONDITION("BAD_CONDITION"),
            BAD_SESSION("BAD_SESSION");

            /**
             * Package-private and not final; fromString compares against name() rather than this
             * field, so changing it would not affect lookup.
             */
            String name;

            StatusType(String name)
            {
                this.name = name;
            }

            public String getName()
            {
                return name;
            }

            /**
             * Matches the constant name case-insensitively; null or an unknown value gives
             * INTERNAL_ERROR, not an exception.
             */
            public static StatusType fromString(String name)
            {
                // For example "bad_session" matches BAD_SESSION, while "" matches nothing and
                // falls through to INTERNAL_ERROR.
                if (name != null) {
                    // values() returns a fresh array on each call, and the scan stops at the first
                    // match among the thirteen constants.
                    for (StatusType stat : StatusType.values()) {
                        if (name.equalsIgnoreCase(stat.name())) {
                            return stat;
                        }
                    }
                }

                // An unrecognised or missing status is therefore read as a server error, never as
                // OK.
                return INTERNAL_ERROR;
            }
        }
    }

    /**
     * Keys and values for messages and their attachments.
     */
    public static final class MC {
        /**
         * Private constructor, so MC is only a namespace for message keys and enums.
         */
        private MC() {}

        public static final String DATA = "data";
        public static final String MESSAGES = "messages";
        public static final String PACKET_ID = "packet_id";
        public static final String NUM_ATTACHMENTS = "num_attachments";
        public static final String TYPE = "type";
        public static final String TAG = "tag";
        public static final String LEVEL = "level";
        public static final String MESSAGE = "message";
        /**
         * Also used as the form field name when Network uploads an attachment file.
         */
        public static final String ATTACHMENT_SCREENSHOT = "screenshot";
        /**
         * Attachment kind names sit alongside ATTACHMENT_SCREENSHOT; only that one is shown being
         * sent as an upload field name.
         */
        public static final String ATTACHMENT_OVERLAY = "overlay";
        public static final String ATTACHMENT_SCREEN_RECORDING = "screen_recording";
        public static final String GROUP = "group";
        public static final String DEBUG_INFO = "debug_info";
        public static final String PROBLEM_DETAILS = "details";
        public static final String RATING = "rating";
        public static final String PROBLEM_DETAILS_TITLE = "title";
        public static final String PROBLEM_DETAILS_DESCRIPTION = "description";
        public static final String PROBLEM_DETAILS_EXPECTED_RESULT = "expected_results";
        public static final String PROBLEM_DETAILS_ACTUAL_RESULT = "actual_results";
        public static final String PROBLEM_DETAILS_SEVERITY = "severity";
        public static final String PROBLEM_DETAILS_ACTION = "action";
        public static final String OVERLAY_URLS = "overlay_urls";
        public static final String UPLOAD_URLS = "upload_urls";
        public static final String ISSUE_ID = "issue_id";
        /**
         * Key text differs from the constant name, so lookups must use the constant, not a guessed
         * spelling.
         */
        public static final String TEST_CYCLE = "ut_test_cycle_id";

        public enum MessageType {
            CRASH("CRASH"),
            PROBLEM("PROBLEM"),
            FEEDBACK("FEEDBACK"),
            DEBUG("DEBUG");

            /**
             * Has no getter here; like StatusType, fromString matches on name(), not this field.
             */
            String name;

            MessageType(String name)
            {
                this.name = name;
            }

            /**
             * Null or unknown text gives DEBUG.
             */
            public static MessageType fromString(String name)
            {
                // For example "crash" gives CRASH, while "error" matches no constant and gives
                // DEBUG.
                if (name != null) {
                    for (MessageType type : MessageType.values()) {
                        if (name.equalsIgnoreCase(type.name())) {
                            return type;
                        }
                    }
                }

                return DEBUG;
            }
        }

        /**
         * The public level field is mutable and holds the same text as the constant name.
         */
        public enum LogLevel {
            FATAL("FATAL"),
            ERROR("ERROR"),
            WARNING("WARNING"),
            INFO("INFO"),
            VERBOSE("VERBOSE");

            public String level;

            LogLevel(String level)
            {
                this.level = level;
            }

            /**
             * Null or unknown text gives INFO.
             */
            public static LogLevel fromString(String level)
            {
                // Matching is on the whole constant name, so "warn" does not match WARNING and
                // gives INFO.
                if (level != null) {
                    for (LogLevel level_ : LogLevel.values()) {
                        if (level.equalsIgnoreCase(level_.name())) {
                            return level_;
                        }
                    }
                }

                return INFO;
            }
        }

        /**
         * Unlike the other enums, MessageGroup has no fromString, so text must be mapped with
         * valueOf or by hand, which is case-sensitive.
         */
        public enum MessageGroup {
            ISSUE("ISSUE"),
            LOG("LOG"),
            CONDITION("CONDITION");

            public String group;

            MessageGroup(String group)
            {
                this.group = group;
            }
        }
    }

    /**
     * Inherits every key in HC and adds user and endpoint fields.
     */
    public static final class IC extends Protocol.HC {
        /**
         * Private constructor, so IC is only a namespace.
         */
        private IC() {}

        public static final String USERS = "users";
        /**
         * EMAIL and MESSAGE repeat text used in LC and MC, so the holder used does not change the
         * key sent.
         */
        public static final String EMAIL = "email";
        public static final String ENDPOINTS = "endpoints";
        public static final String NAME = "name";
        public static final String AVATAR = "avatar";
        public static final String MESSAGE = "message";

        /**
         * The MESSAGE_ prefix groups fields nested under a message entry; their text carries no
         * prefix.
         */
        public static final String MESSAGE_CONTENT = "content";
        public static final String MESSAGE_HASH = "hash";
        public static final String MESSAGE_URL = "url";

        /**
         * Unlike the other keys, this one is spelled with hyphens, so it must be used exactly as
         * written.
         */
        public static final String ENDPOINTS_BETA_RESET_PASSCODE = "regenerate-passcode-url";
    }

    /**
     * Keys shared by all responses.
     */
    public static final class CC {
        /**
         * Private constructor, so CC is only a namespace.
         */
        private CC() {}

        /**
         * Not inherited from HC, so these keys are reached only as CC constants.
         */
        public static final String SESSION_KEY = "session_key";
        public static final String TIMESTAMP = "timestamp";
        public static final String STATUS = "status";
        public static final String NUMBER = "number";
        public static final String NAME = "name";
    }
}
