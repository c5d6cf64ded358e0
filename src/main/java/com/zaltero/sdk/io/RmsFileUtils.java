/*
 * Stateless static helpers for the rights-management file code. They cover file-name and path
 * handling, recursive deletion, stream copying, mapping a UserPolicy's rights to an integer flag
 * set and converting units to points. They also convert between big-endian ints and bytes, trim
 * characters and apply RC4 to strings. No call keeps state between calls; each works only on its
 * arguments and the file system.
 */
package com.zaltero.sdk.io;

import com.microsoft.rightsmanagement.UserPolicy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

class RmsFileUtils {


    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Loops until no file exists at the candidate path. The text before the last '.' is checked
     * for a trailing "(n)"; if found, n is incremented, otherwise "(1)" goes before the extension.
     * For example, with "a.pdf" and "a(1).pdf" both present, the result is "a(2).pdf".
     */
    public static String uniqueFileName(String fileName) {
        String fn = fileName;
        File f = new File(fn);
        while (f.exists()) {
            String newName = "";
            int lastIndex = fn.lastIndexOf('.');
            String rightPart = "";
            if (lastIndex >= 0) {
                rightPart = fn.substring(lastIndex);
            }
            String leftPart = fn;
            if (lastIndex >= 0) {
                leftPart = fn.substring(0, lastIndex);
            }

            boolean hasVersion = false;
            int nEndIndex = leftPart.length() - 1;
            if (leftPart.charAt(nEndIndex) == ')') {
                int i = nEndIndex - 1;
                for (; i >= 0; --i) {
                    char ch = leftPart.charAt(i);
                    if (ch == '(') {
                        break;
                    } else if (ch >= '0' && ch <= '9') {
                        continue;
                    } else {
                        i = 0;
                        break;
                    }
                }

                // i stops on '(' or is forced to 0 by a non-digit; i > 0 also rejects a '(' at
                // index 0. nEndIndex - i is the digit count plus one, so the accepted range 2..31
                // means 1 to 30 digits.
                hasVersion = i > 0 && nEndIndex - i > 1 && (nEndIndex - i < 32);
                if (hasVersion) nEndIndex = i;
            }

            if (hasVersion) {
                String sVersionNumber = leftPart.substring(nEndIndex + 1, leftPart.length() - 1);
                int nVersion = Integer.parseInt(sVersionNumber, 10);
                newName = leftPart.substring(0, nEndIndex) + "(" + (nVersion + 1) + ")" + rightPart;
            } else {
                newName = leftPart + "(1)" + rightPart;
            }
            fn = newName;
            f = new File(fn);
        }

        return fn;
    }


    /**
     * Returns the text after the last '.', without the dot, so "a.b.pdf" gives "pdf"; null or a
     * name without a dot gives "".
     */
    public static String getExtension(String fileName) {
        if (fileName == null)
            return "";
        int index = fileName.lastIndexOf(".");
        if (index != -1) {
            return fileName.substring(index + 1);
        } else {
            return "";
        }
    }


    /**
     * Returns the text after the last '/', or the whole path if it has none: "x/y/a.pdf" gives
     * "a.pdf".
     */
    public static String getFileName(String path) {
        String result = path;
        int i = path.lastIndexOf('/');
        if (i >= 0) {
            result = path.substring(i + 1, path.length());
        }
        return result;
    }

    /**
     * Stops at the first entry that fails to delete. With keepParentFolder, the result tells
     * whether the contents went; otherwise it is the result of deleting dir itself, which fails
     * while anything is left inside. Anything that is not a directory returns false.
     */
    public static boolean deleteDirectory(File dir, boolean keepParentFolder) {
        if (!dir.isDirectory()) {
            return false;
        }

        File[] files = dir.listFiles();
        boolean success = true;
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    success = f.delete();
                } else if (f.isDirectory()) {
                    success = deleteDirectory(f, false);
                }
                if (!success) {
                    break;
                }
            }
        }

        return keepParentFolder ? success : dir.delete();
    }

    /**
     * OWNER short-circuits to 0x01 alone; every other right ORs in its bits, and rights that
     * overlap share bits. For example, PRINT plus COMMENT gives 0x04|0x800|0x100|0x20 = 0x924. A
     * null policy gives 0.
     */
    protected static int getAccessFlags(UserPolicy policy) {
        if (policy == null)
            return 0;
        if (policy.accessCheck("OWNER"))
            return 0x01;
        int accessFlags = 0;
        if (policy.accessCheck("EDIT"))
            accessFlags |= 0x08 | 0x20 | 0x100 | 0x400;
        if (policy.accessCheck("PRINT") || policy.accessCheck("PRINTHIGH"))
            accessFlags |= 0x04 | 0x800;
        if (policy.accessCheck("PRINTLOW"))
            accessFlags |= 0x1000;
        if (policy.accessCheck("FILLFORM"))
            accessFlags |= 0x100;
        if (policy.accessCheck("COMMENT") || policy.accessCheck("ANNOTATE"))
            accessFlags |= 0x100 | 0x20;
        if (policy.accessCheck("ASSEMBLE"))
            accessFlags |= 0x400;
        if (policy.accessCheck("MODIFY"))
            accessFlags |= 0x08 | 0x100 | 0x400;
        if (policy.accessCheck("EXPORT") || policy.accessCheck("EXTRACT"))
            accessFlags |= 0x10 | 0x200;
        if (policy.accessCheck("EXTRACTACCESS")) {
            accessFlags |= 0x200;
        }
        if (policy.accessCheck("RUNJAVASCRIPT"))
            accessFlags |= 0x2000;
        return accessFlags;
    }

    /**
     * Everything from the last '.' on, dot included, is replaced, so newExtension must bring its
     * own dot: ("a.pdf", ".txt") gives "a.txt". Empty input or a name without a dot yields "".
     */
    public static String replaceExtension(String pathName, String newExtension) {
        if (RmsFileUtils.isEmpty(pathName) || RmsFileUtils.isEmpty(newExtension))
            return "";
        int index = pathName.lastIndexOf(".");
        if (index != -1) {
            return pathName.substring(0, index) + newExtension;
        } else {
            return "";
        }
    }

    /**
     * Maps 0..99 to percent * 2.56 rounded down and capped at 255, so 50 gives 128 and 99 gives
     * 253; any value below 0 or at least 100 gives 255.
     */
    static int percentToAlpha(int percent) {
        return percent >= 0 && percent < 100 ? Math.min(255, (int) (percent / 100.0F * 256.0F)) : 0xff;
    }

    /**
     * Reads the first four bytes as a big-endian int, so {1,2,3,4} gives 0x01020304; masking with
     * 0xff keeps negative bytes from sign-extending. The array needs at least four bytes.
     */
    public static int bytesToInt(byte[] bytes) {
        return (((int) bytes[3] & 0xff)
                | (((int) bytes[2] & 0xff) << 8)
                | (((int) bytes[1] & 0xff) << 16)
                | (((int) bytes[0] & 0xff) << 24));
    }

    /**
     * Closes the input it opens; any exception, including a missing source, gives false.
     */
    public static boolean copyFile(File src, File dst) {
        try {
            InputStream inputStream = new FileInputStream(src);
            try {
                return copyStream(inputStream, dst);
            } finally {
                inputStream.close();
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Copies in 64 KiB chunks until read returns -1. The destination is flushed and closed in
     * every case, but src stays open for the caller to close.
     */
    public static boolean copyStream(InputStream src, File dst) {
        try {
            FileOutputStream outputStream = new FileOutputStream(dst);
            try {
                byte[] buffer = new byte[0x10000];
                for (int read = 0; (read = src.read(buffer)) >= 0; ) {
                    outputStream.write(buffer, 0, read);
                }
                return true;
            } finally {
                outputStream.flush();
                outputStream.close();
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A missing path gives false; a path that exists but is neither file nor directory gives true
     * with nothing deleted.
     */
    public static boolean deleteFileOrDir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }

        boolean success = true;
        if (file.isDirectory()) {
            success = deleteRecursive(file);
        } else if (file.isFile()) {
            success = file.delete();
        }

        return success;
    }

    /**
     * Unlike deleteDirectory, deletion of the folder itself is always attempted and only its
     * result is returned, so a failing child just stops the remaining siblings.
     */
    private static boolean deleteRecursive(File dir) {
        if (!dir.isDirectory()) {
            return false;
        }

        File[] files = dir.listFiles();
        boolean success = false;
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    success = f.delete();
                } else if (f.isDirectory()) {
                    success = deleteRecursive(f);
                }
                if (!success) {
                    break;
                }
            }
        }

        success = dir.delete();

        return success;
    }


    /**
     * Standard RC4: the key-scheduling loop permutes S with the key's default-charset bytes, then
     * each char is XORed with one keystream byte. Only the low 8 bits of each char change, and
     * applying the same key again restores the input.
     */
    static String rc4Crypt(String key, String data) {
        byte[] key_bytes = key.getBytes();
        int key_len = key_bytes.length;
        int[] S = new int[256];
        for (int i = 0; i < 256; i++)
            S[i] = i;
        int j = 0;
        for (int i = 0, k = 0; i < 256; i++, k++) {
            if (k >= key_len) {
                k = 0;
            }

            int t = S[i];
            // key_bytes[k] is a signed byte, so values above 127 add as negatives; the 0xff mask
            // keeps j within 0..255.
            j = (j + t + key_bytes[k]) & 0xff;
            S[i] = S[j];
            S[j] = t;
        }

        char[] chars = data.toCharArray();
        int len_data = chars.length;
        int c = 0;
        j = 0;
        for (int i = 0, a = 0; i < len_data; i++) {
            a++;
            a &= 0xff;
            j += S[a];
            j &= 0xff;
            c = S[a];
            S[a] = S[j];
            S[j] = c;
            c = S[a] + S[j];
            c &= 0xff;
            chars[i] = (char) (chars[i] ^ S[c]);
        }

        return new String(chars);
    }

    // unit codes: 0 = inch, 2 = cm, 3 = mm, 4 = pica; any other value is returned unchanged
    static float convertUnit(int fromUnit, float value) {
        // For example, 2.54 with unit 2 becomes 72 points, the same as 1 with unit 0.
        switch (fromUnit) {
            case 0:
                value = inchToPoint(value);
                break;
            case 2:
                value = cmToPoint(value);
                break;
            case 3:
                value = mmToPoint(value);
                break;
            case 4:
                value = picaToPoint(value);
                break;
        }
        return value;
    }

    static float picaToPoint(float pica) {
        return pica * 12;
    }

    static float mmToPoint(float mm) {
        return mm / 25.4f * 72;
    }

    static float cmToPoint(float cm) {
        return cm / 2.54f * 72;
    }


    static float inchToPoint(float inch) {
        return inch * 72;
    }

    /**
     * Inverse of bytesToInt, most significant byte first, so 0x01020304 gives {1,2,3,4}.
     */
    public static byte[] intToBytes(int value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) ((value >> 24) & 0xff);
        bytes[1] = (byte) ((value >> 16) & 0xff);
        bytes[2] = (byte) ((value >> 8) & 0xff);
        bytes[3] = (byte) (value & 0xff);
        return bytes;
    }

    /**
     * Strips runs of c from both ends only; inner occurrences stay. "--ab-" with '-' gives "ab", a
     * string made only of c gives "", and the same string comes back when nothing was trimmed.
     */
    public static String trimChar(String str, char c) {
        char[] chars = str.toCharArray();
        int i = 0, length;
        for (length = chars.length; i < length; i++) {
            if (chars[i] != c) {
                break;
            }
        }
        for (; i < length; length--) {
            if (chars[length - 1] != c) {
                break;
            }
        }
        if (i > 0 || length < chars.length) {
            str = str.substring(i, length);
        }
        return str;
    }
}
