/*
 * One-shot gate around a single-count CountDownLatch: reset arms it, await blocks until release;
 * reset must come first.
 */
package com.zaltero.sdk.io;

import java.util.concurrent.CountDownLatch;

class BlockingLatch {
  private CountDownLatch latch;

  public void await() {
    try {
      latch.await();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

  public void release() {
    latch.countDown();
  }

  public void reset() {
    latch = new CountDownLatch(1);
  }
}
