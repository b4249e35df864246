/*
 * Checked exception that carries only a message string.
 */
package com.velnevio.mydefaultpname.reporting;

public class ReportingException extends Exception {
  public ReportingException(String msg) {
    super(msg);
  }
}
