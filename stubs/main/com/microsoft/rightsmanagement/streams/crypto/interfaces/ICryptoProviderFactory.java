// Stand-in for the rights-management SDK (see RightsService): makes the cipher of a protocol.
package com.microsoft.rightsmanagement.streams.crypto.interfaces;

import com.microsoft.rightsmanagement.exceptions.internal.CryptoException;
import com.microsoft.rightsmanagement.streams.crypto.CryptoProtocol;

public interface ICryptoProviderFactory {
    ICryptoProvider create(CryptoProtocol protocol) throws CryptoException;
}
