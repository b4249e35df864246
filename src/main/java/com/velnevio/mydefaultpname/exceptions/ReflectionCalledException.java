/*
 * Extends Throwable directly, so a catch (Exception) block does not catch it.
 */
package com.velnevio.mydefaultpname.exceptions;

public class ReflectionCalledException extends Throwable {
    public ReflectionCalledException(String message) {
        super(message);
    }
}
