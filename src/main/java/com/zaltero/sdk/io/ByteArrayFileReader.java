/*
 * Serves byte ranges from either a private copy of an array or a file opened read-only, never
 * showing more than maxSize bytes. getSize reports the smaller of the source length and maxSize,
 * readBlock checks each request against that size before copying, and release drops both sources.
 */
package com.zaltero.sdk.io;

import com.zaltero.sdk.common.fxcrt.FileReaderCallback;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

class ByteArrayFileReader extends FileReaderCallback {
    ByteArrayFileReader(byte[] data, int maxSize) {
        this.maxSize = maxSize;
        // Copying means later changes to the caller's array do not change what is read.
        this.data = new byte[data.length];
        System.arraycopy(data, 0, this.data, 0, data.length);
    }

    /**
     * If the file cannot be opened, file stays null, so getSize returns 0 and readBlock returns
     * false.
     */
    ByteArrayFileReader(String filePath, int maxSize) {
        this.maxSize = maxSize;
        try {
            this.file = new RandomAccessFile(filePath, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getSize() {
        int size = 0;
        if (null != data) {
            size = data.length;
        } else if (null != file) {
            try {
                size = (int) file.length();
            } catch (IOException e) {}
        }
        // Example: a 10-byte array with maxSize 4 reports 4, so bytes past index 3 are unreadable.
        size = Math.min(maxSize, size);
        return size;
    }

    @Override
    public boolean readBlock(byte[] buffer, int offset, long size) {
        int curSize = getSize();

        // Example with curSize 10: offset 8 and size 2 passes, while offset 8 and size 3 gives 11
        // > 10 and is rejected.
        if (offset < 0 || offset >= curSize || size <= 0 || size > curSize
                || offset + size > curSize) {
            return false;
        }

        if (null == data && null == file) {
            return false;
        }

        if (null != data) {
            // Bytes are copied to the start of buffer; offset only selects where reading begins in
            // the source.
            System.arraycopy(data, offset, buffer, 0, (int) size);
        } else if (null != file) {
            try {
                file.seek(offset);
                file.read(buffer, 0, (int) size);
            } catch (IOException e) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void release() {
        // After release both sources are gone, so getSize returns 0 and every readBlock returns
        // false.
        data = null;
        if (null != file) {
            try {
                file.close();
                file = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private int maxSize;
    private byte[] data;
    private RandomAccessFile file;
}
