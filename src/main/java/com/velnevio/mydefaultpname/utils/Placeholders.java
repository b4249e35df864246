/*
 * Declares an empty final class with no fields or methods.
 */
package com.velnevio.mydefaultpname.utils;

public final class Placeholders {
}
