/*
 * A callback interface that receives a chosen URL string through onUrlSelected.
 */
package com.velnevio.mydefaultpname.menu;

public interface UrlCallback {
    public void onUrlSelected(String url);
}
