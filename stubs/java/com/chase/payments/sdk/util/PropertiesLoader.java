package com.chase.payments.sdk.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the Chase Pay SDK's properties loader (the SDK is not served by any registry):
 * reads a properties file from the class path; a missing file gives no properties.
 */
public class PropertiesLoader {

    private final Properties properties = new Properties();

    public PropertiesLoader(String fileName) {
        InputStream in = PropertiesLoader.class.getClassLoader() == null ? null
                : PropertiesLoader.class.getClassLoader().getResourceAsStream(fileName);
        if (in != null) {
            try {
                properties.load(in);
            } catch (IOException e) {
                properties.clear();
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing more to read
                }
            }
        }
    }

    public Properties getProperties() {
        return properties;
    }
}
