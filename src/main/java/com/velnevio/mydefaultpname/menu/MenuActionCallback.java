package com.velnevio.mydefaultpname.menu;

/**
 * Callback for a stateful secondary-menu button, such as 'Visited'.
 */
public interface MenuActionCallback {
    public boolean isActive();
    public void onAction();
}
