/*
 * Fluent builder that takes a ContextModule through setEventScribeModule and turns itself into a
 * ComponentImpl through build, which refuses to run until the module is set.
 */
package com.velnevio.mydefaultpname.api;

public final class ComponentBuilder {
    /**
     * eventScribeModule model
     */
    private ContextModule eventScribeModule;

    /**
     * 构造ComponentBuilder建造器实例
     */
    ComponentBuilder() {
    }

    /**
     * 构造AppComponent实例
     *
     * @return 返回构造好的AppComponent
     */
    public final AppComponent build() {
        // The check runs on every build, so calling setEventScribeModule(null) after a valid
        // module makes build throw again.
        if (eventScribeModule == null) {
            throw new IllegalStateException("eventScribeModule must be set");
        }
        return new ComponentImpl(this);
    }

    /**
     * 给AppComponent实例设置eventScribeModule
     *
     * @param eventScribeModule ContextModule
     * @return 返回ComponentBuilder实例
     */
    public final ComponentBuilder setEventScribeModule(final ContextModule eventScribeModule) {
        this.eventScribeModule = eventScribeModule;
        return this;
    }
}
