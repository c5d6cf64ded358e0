// Stand-in for the rights-management SDK (see RightsService): one content cipher.
package com.microsoft.rightsmanagement.streams.crypto.interfaces;

public interface ICryptoProvider {
    int getBlockSize();
}
