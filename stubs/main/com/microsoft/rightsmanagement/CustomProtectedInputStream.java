// Stand-in for the rights-management SDK (see RightsService): decrypts contentLength bytes written
// by CustomProtectedOutputStream with the same policy.
package com.microsoft.rightsmanagement;

import com.microsoft.rightsmanagement.exceptions.ProtectionException;
import com.microsoft.rightsmanagement.policies.InternalUserPolicy;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class CustomProtectedInputStream extends InputStream {
    private final InputStream content;

    private CustomProtectedInputStream(InputStream content) {
        this.content = content;
    }

    public static IAsyncControl create(UserPolicy userPolicy, InputStream inputStream, int contentLength,
                                       CreationCallback<CustomProtectedInputStream> callback) {
        if (!(userPolicy instanceof InternalUserPolicy)) {
            callback.onFailure(new ProtectionException("No policy to open the content with"));
            return RightsService.DONE;
        }
        CustomProtectedInputStream stream;
        try {
            byte[] protectedBytes = new byte[contentLength];
            new DataInputStream(inputStream).readFully(protectedBytes);
            if (contentLength < 16) {
                throw new IOException("The content is too short to be protected");
            }
            byte[] iv = Arrays.copyOf(protectedBytes, 16);
            stream = new CustomProtectedInputStream(new CipherInputStream(
                    new ByteArrayInputStream(protectedBytes, 16, contentLength - 16),
                    RightsService.contentCipher(userPolicy, Cipher.DECRYPT_MODE, iv)));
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
    public int read() throws IOException {
        return content.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return content.read(b, off, len);
    }

    @Override
    public void close() throws IOException {
        content.close();
    }
}
