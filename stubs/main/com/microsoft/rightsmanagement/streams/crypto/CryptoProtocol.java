// Stand-in for the rights-management SDK (see RightsService): the cipher a policy's content uses.
package com.microsoft.rightsmanagement.streams.crypto;

public enum CryptoProtocol {
    AES128_CBC
}
