// Stand-in for the rights-management SDK (see RightsService): how a policy's content is protected.
package com.microsoft.rightsmanagement.policies;

import com.microsoft.rightsmanagement.streams.crypto.CryptoProtocol;

public class UsageRestrictions {
    public CryptoProtocol getCryptoProtocol() {
        return CryptoProtocol.AES128_CBC;
    }
}
