/*
 * Mutable holder grouping a chunk's position, bytes, block size, access flags and serialized
 * policy.
 */
package com.zaltero.sdk.io;

class DataChunk {
    public int offset;
    public int length;
    public byte[] data;
    public int blockSize;
    public int accessFlags;
    public byte[] serializedPolicy;
}
