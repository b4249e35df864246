/*
 * Implemented by the hosting activity. AsyncFragmentTask calls onTaskStarted, then doTaskWork in
 * the background, then onTaskFinished.
 */
package com.velnevio.mydefaultpname.actionbar.fragments;

public interface TaskCallbacks {
        void doTaskWork();
        void onTaskStarted();
        void onTaskFinished();
    }
