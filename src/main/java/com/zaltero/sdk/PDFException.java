package com.zaltero.sdk;

/**
 * Checked error raised by the native engine; the message names the failing call.
 */
public class PDFException extends Exception {
  /**
   * The message is the only detail kept; there is no error code.
   */
  public PDFException(String message) {
    super(message);
  }
}
