/*
 * Empty interface marked @Singleton; ComponentBuilder returns its only implementation,
 * ComponentImpl.
 */
package com.velnevio.mydefaultpname.api;

import javax.inject.Singleton;

@Singleton
public interface AppComponent {
}
