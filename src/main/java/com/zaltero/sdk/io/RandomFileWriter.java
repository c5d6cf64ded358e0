/*
 * Writes blocks at given positions into a file opened in "rwd" mode, where each content write
 * reaches the storage device synchronously, which is why flush has nothing left to do and returns
 * true. getSize reports the current file length, and release closes the file.
 */
package com.zaltero.sdk.io;

import com.zaltero.sdk.common.fxcrt.FileWriterCallback;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

class RandomFileWriter extends FileWriterCallback {
    /**
     * If opening fails, file stays null, so writeBlock returns false and getSize returns 0.
     */
    RandomFileWriter(String filePath) {
        try {
            file = new RandomAccessFile(filePath, "rwd");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean flush() {
        return true;
    }

    @Override
    public int getSize() {
        int size = 0;
        if (file != null) {
            try {
                // The file's length grows as writes land past its end; a read error leaves size at
                // 0.
                size = (int) file.length();
            } catch (IOException e) {}
        }
        return size;
    }

    @Override
    public void release() {
        if (file != null) {
            try {
                file.close();
                file = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean writeBlock(byte[] buffer, int offset, long size) {
        if (file == null) {
            return false;
        }
        try {
            // Seeking beyond the current end and writing there extends the file to cover the new
            // block.
            file.seek(offset);
            file.write(buffer, 0, (int) size);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private RandomAccessFile file;
}
