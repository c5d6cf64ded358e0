// Stand-in for the rights-management SDK (see RightsService): reads a protected file written by
// ProtectedFileOutputStream once its license is opened for the user.
package com.microsoft.rightsmanagement;

import com.microsoft.rightsmanagement.exceptions.ProtectionException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class ProtectedFileInputStream extends InputStream {
    private final InputStream content;
    private final UserPolicy userPolicy;

    private ProtectedFileInputStream(InputStream content, UserPolicy userPolicy) {
        this.content = content;
        this.userPolicy = userPolicy;
    }

    public static IAsyncControl create(InputStream inputStream, String userId,
                                       AuthenticationRequestCallback authenticationRequestCallback,
                                       ConsentCallback consentCallback, int policyAcquisitionFlags,
                                       CreationCallback<ProtectedFileInputStream> callback) {
        byte[] license;
        byte[] iv = new byte[16];
        try {
            DataInputStream header = new DataInputStream(inputStream);
            if (!ProtectedFileOutputStream.MAGIC.equals(header.readUTF())) {
                throw new IOException();
            }
            header.readUTF();
            license = new byte[header.readInt()];
            header.readFully(license);
            header.readFully(iv);
        } catch (IOException | RuntimeException e) {
            callback.onFailure(new ProtectionException("The content is not a protected file"));
            return RightsService.DONE;
        }
        // policyAcquisitionFlags is ignored here, as in UserPolicy.acquire.
        UserPolicy policy = RightsService.acquire(license, userId, authenticationRequestCallback, consentCallback, callback);
        if (policy == null) {
            return RightsService.DONE;
        }
        try {
            Cipher cipher = RightsService.contentCipher(policy, Cipher.DECRYPT_MODE, iv);
            callback.onSuccess(new ProtectedFileInputStream(new CipherInputStream(inputStream, cipher), policy));
        } catch (ProtectionException e) {
            callback.onFailure(e);
        }
        return RightsService.DONE;
    }

    public UserPolicy getUserPolicy() {
        return userPolicy;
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
