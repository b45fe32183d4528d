/*
 * Read-only view of the loaded config; getString gives null for any absent key, including after a
 * failed load.
 */
package com.ck.sdk;

import java.util.Properties;

public class SDKParams {

    private Properties properties;

    public SDKParams(Properties properties) {
        this.properties = properties;
    }

    public String getString(String key) {
        return properties.getProperty(key);
    }
}
