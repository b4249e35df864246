/*
 * Declares a callback interface that has no methods, so implementing it requires nothing.
 */
package com.velnevio.mydefaultpname.actionbar.fragments;

public interface DownloadCallbacks {
    }
