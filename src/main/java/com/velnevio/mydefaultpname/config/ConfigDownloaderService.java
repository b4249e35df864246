/*
 * Reuses RetrieveData unchanged under a config-package name, adding no members.
 */
package com.velnevio.mydefaultpname.config;

import com.velnevio.mydefaultpname.service.RetrieveData;

public class ConfigDownloaderService extends RetrieveData {}
