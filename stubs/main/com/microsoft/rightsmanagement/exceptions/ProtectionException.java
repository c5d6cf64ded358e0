// Stand-in for the rights-management SDK (see RightsService): a protection operation failed.
package com.microsoft.rightsmanagement.exceptions;

public class ProtectionException extends Exception {
    public ProtectionException(String message) {
        super(message);
    }
}
