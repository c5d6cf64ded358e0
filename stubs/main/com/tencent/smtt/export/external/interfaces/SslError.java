// Stand-in for the embedded browser SDK's SSL error type (SDK not served here). The app only passes it
// on to SslErrorHandler decisions and reads nothing from it.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
