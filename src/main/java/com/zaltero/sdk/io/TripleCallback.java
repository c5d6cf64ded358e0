package com.zaltero.sdk.io;

/**
 * Callback that reports success along with up to three typed results.
 */
interface TripleCallback<T1, T2, T3> {
    /**
     * Receives the outcome of an operation together with up to three results.
     */
    void accept(boolean ok, T1 result1, T2 result2, T3 result3);
}
