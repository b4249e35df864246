/*
 * Declares an empty final class with no fields or methods.
 */
package com.velnevio.mydefaultpname.booths.ui;

public final class BoothPlaceholderEvent {}
