// Stand-in for the rights-management SDK (see RightsService): the cipher of a protocol is not
// available.
package com.microsoft.rightsmanagement.exceptions.internal;

import com.microsoft.rightsmanagement.exceptions.ProtectionException;

public class CryptoException extends ProtectionException {
    public CryptoException(String message) {
        super(message);
    }
}
