// Stand-in for the rights-management SDK (see RightsService): encrypts content with a policy the
// caller keeps itself: the IV, then the content encrypted with the policy's key.
package com.microsoft.rightsmanagement;

import com.microsoft.rightsmanagement.exceptions.ProtectionException;

import java.io.IOException;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;

public class CustomProtectedOutputStream extends OutputStream {
    private final OutputStream content;

    private CustomProtectedOutputStream(OutputStream content) {
        this.content = content;
    }

    public static IAsyncControl create(OutputStream outputStream, UserPolicy userPolicy,
                                       CreationCallback<CustomProtectedOutputStream> callback) {
        if (!RightsService.mayProtect(userPolicy, callback)) {
            return RightsService.DONE;
        }
        CustomProtectedOutputStream stream;
        try {
            byte[] iv = RightsService.randomBytes(16);
            outputStream.write(iv);
            stream = new CustomProtectedOutputStream(new CipherOutputStream(outputStream,
                    RightsService.contentCipher(userPolicy, Cipher.ENCRYPT_MODE, iv)));
        } catch (IOException e) {
            callback.onFailure(new ProtectionException(e.getMessage()));
            return RightsService.DONE;
        } catch (ProtectionException e) {
            callback.onFailure(e);
            return RightsService.DONE;
        }
        callback.onSuccess(stream);
        return RightsService.DONE;
    }

    @Override
    public void write(int b) throws IOException {
        content.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        content.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        content.flush();
    }

    @Override
    public void close() throws IOException {
        content.close();
    }
}
