// Stand-in for the native engine entry points called by the com.zaltero.sdk.pdf.objects wrappers (the
// native library is not part of this tree): handles and object fields are kept by NativeEngine,
// which says what the stand-in does.
package com.zaltero.sdk.pdf.objects;

import com.zaltero.sdk.NativeEngine;

public class ObjectsModuleJNI {

  // PDFStream
  public static void delete_PDFStream(long cPtr) { NativeEngine.free(cPtr); }
}
