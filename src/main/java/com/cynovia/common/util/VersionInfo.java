/*
 * Returns two lines of text: a fixed version label and the current environment's name.
 */
package com.cynovia.common.util;

import config.EnvironmentHolder;

public final class VersionInfo {

    public static String getVersionInfo() {
        StringBuffer buffer =
                new StringBuffer("VERSION 7.1.2\n");
        buffer.append("ENVIRONMENT: " + EnvironmentHolder.environment.name() + "\n");


        return buffer.toString();
    } //getVersionInfo()

} //VersionInfo
