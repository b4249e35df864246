/*
 * Wraps one Android Context, fixed at construction, to hand to
 * ComponentBuilder.setEventScribeModule.
 */
package com.velnevio.mydefaultpname.api;

import android.content.Context;

public final class ContextModule {
    private final Context context;

    /**
     * 构造ContextModule实例
     *
     * @param context    上下文
     */
    public ContextModule(final Context context) {
        this.context = context;
    }
}
