/*
 * Holds one ConfigInfo set at construction and returned by getConfigInfo; there is no setter.
 */
package com.velnevio.mydefaultpname.holders;

import com.velnevio.mydefaultpname.config.ConfigInfo;

public final class ConfigInfoHolder {

    public ConfigInfoHolder(final ConfigInfo configInfo) {
        this.configInfo = configInfo;
    }

    private ConfigInfo configInfo = null;
    public final ConfigInfo getConfigInfo() {
        return configInfo;
    }
}
