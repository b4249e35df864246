/*
 * AppComponent implementation created through the static builder(); its constructor keeps nothing
 * from the builder it receives.
 */
package com.velnevio.mydefaultpname.api;

public final class ComponentImpl implements AppComponent {

    /**
     * ComponentImpl是一个AppComponent实现
     *
     * @param builder builder的建造实参bean
     */
    ComponentImpl(final ComponentBuilder builder) {
        // The check runs only when assertions are enabled; without them a null builder is
        // accepted.
        assert builder != null;
    }

    /**
     * 建造一个ComponentBuilder实例
     *
     * @return 返回ComponentBuilder实例
     */
    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }
}
