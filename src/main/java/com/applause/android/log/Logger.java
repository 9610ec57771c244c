package com.applause.android.log;

import com.applause.android.common.DebugInfo;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.logic.AbstractClient;
import com.applause.android.protocol.model.BootstrapConfiguration;
import com.applause.android.util.Common;
import com.applause.android.util.Protocol;
import com.applause.android.util.Strings;

/**
 * This class is used to support automatic log writing to server
 * 
 */
public class Logger implements LoggerInterface {

    /** Verbose log priority */
    public static final int VERBOSE = 2;

    /** Debug log priority */
    public static final int DEBUG = 3;

    /** Informative log priority */
    public static final int INFO = 4;

    /** Warning log priority */
    public static final int WARN = 5;

    /** Error log priority */
    public static final int ERROR = 6;

    /** Priority for a condition that should never occur during normal
     * operation, log a fatal error  */
    public static final int ASSERT = 7;

    /**
     * Convert the given int log level to a matching protocol log level.
     * 
     * @param intLevel - int log level
     * @return level value
     */
    public static Protocol.MC.LogLevel mapLogLevelFromInt(int intLevel) {
        // Maps the android.util.Log-style priorities, 2 through 7, onto protocol levels.
        switch (intLevel) {
        case ASSERT:
            return Protocol.MC.LogLevel.FATAL;
        case ERROR:
            return Protocol.MC.LogLevel.ERROR;
        case WARN:
            return Protocol.MC.LogLevel.WARNING;
        case INFO:
            return Protocol.MC.LogLevel.INFO;
        case DEBUG:
            // DEBUG has no protocol level of its own and is folded into VERBOSE, like any unknown
            // value.
            return Protocol.MC.LogLevel.VERBOSE;
        case VERBOSE:
            return Protocol.MC.LogLevel.VERBOSE;
        default:
            return Protocol.MC.LogLevel.VERBOSE;
        }
    }

    /**
     * Check if given message can be logged
     * 
     * @param tag - log tag
     * @param intLevel - int log level
     * 
     * @return true if given message can be logged
     */
    @Override
    public boolean isLoggable(String tag, int intLevel) {
        Protocol.MC.LogLevel level = mapLogLevelFromInt(intLevel);
        BootstrapConfiguration config = DaggerInjector.get().getBootstrapConfiguration();
        // Compares against the injected bootstrap configuration, not the active session's, which
        // putLog in AbstractClient uses.
        return BootstrapConfiguration.isLevelAtLeast(level.level, config.getMinLogLevel());
    }

    /**
     * Passes the log entry to the client
     * @param level - log level
     * @param tag - log tag
     * @param message - log message
     * @param debugInfo - debug info of the attached throwable
     */
    void log(String level, String tag, String message, DebugInfo debugInfo) {
        AbstractClient client = DaggerInjector.get().getAbstractClient();
        client.putLog(Common.getCurrentTimestamp(), level, message, tag, debugInfo);
    }


    @Override
    public void putLog(String level, String tag, String message, Throwable throwable) {
        // Null level, tag and message are normalised through Strings.ensure before they reach the
        // client.
        log(Strings.ensure(level), Strings.ensure(tag), Strings.ensure(message), DebugInfo.fromThrowable(throwable));    
    }

}
