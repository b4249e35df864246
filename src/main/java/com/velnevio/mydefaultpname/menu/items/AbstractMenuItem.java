/*
 * Abstract subclass of MenuItem2 that adds no members or behaviour.
 */
package com.velnevio.mydefaultpname.menu.items;

public abstract class AbstractMenuItem extends MenuItem2 { }
