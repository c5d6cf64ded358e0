// Stand-in for the rights-management SDK (see RightsService): the ciphers come from the JDK.
package com.microsoft.rightsmanagement.streams.crypto;

import com.microsoft.rightsmanagement.exceptions.internal.CryptoException;
import com.microsoft.rightsmanagement.streams.crypto.interfaces.ICryptoProvider;
import com.microsoft.rightsmanagement.streams.crypto.interfaces.ICryptoProviderFactory;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * Makes a JDK AES/CBC/PKCS5Padding cipher for any protocol; the provider reports only its 16-byte
 * block size.
 */
public class CryptoProviderFactory implements ICryptoProviderFactory {
    @Override
    public ICryptoProvider create(CryptoProtocol protocol) throws CryptoException {
        try {
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            return new ICryptoProvider() {
                @Override
                public int getBlockSize() {
                    return cipher.getBlockSize();
                }
            };
        } catch (GeneralSecurityException e) {
            throw new CryptoException(protocol + ": " + e.getMessage());
        }
    }
}
