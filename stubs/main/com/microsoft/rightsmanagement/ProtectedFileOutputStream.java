// Stand-in for the rights-management SDK (see RightsService): writes a protected file: "PFILE"
// header (original extension, license, IV), then the content encrypted with the policy's key.
package com.microsoft.rightsmanagement;

import com.microsoft.rightsmanagement.exceptions.ProtectionException;
import com.microsoft.rightsmanagement.policies.InternalUserPolicy;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;

public class ProtectedFileOutputStream extends OutputStream {
    static final String MAGIC = "PFILE";

    private final OutputStream content;

    private ProtectedFileOutputStream(OutputStream content) {
        this.content = content;
    }

    public static IAsyncControl create(OutputStream outputStream, UserPolicy userPolicy, String originalFileExtension,
                                       CreationCallback<ProtectedFileOutputStream> callback) {
        if (!RightsService.mayProtect(userPolicy, callback)) {
            return RightsService.DONE;
        }
        ProtectedFileOutputStream stream;
        try {
            byte[] iv = RightsService.randomBytes(16);
            byte[] license = ((InternalUserPolicy) userPolicy).getSerializedContentPolicy();
            DataOutputStream header = new DataOutputStream(outputStream);
            header.writeUTF(MAGIC);
            header.writeUTF(originalFileExtension == null ? "" : originalFileExtension);
            header.writeInt(license.length);
            header.write(license);
            header.write(iv);
            header.flush();
            stream = new ProtectedFileOutputStream(new CipherOutputStream(outputStream,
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

    /**
     * Writes the last cipher block and closes the file.
     */
    @Override
    public void close() throws IOException {
        content.close();
    }
}
