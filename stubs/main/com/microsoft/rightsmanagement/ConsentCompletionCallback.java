// Stand-in for the rights-management SDK (see RightsService): hands the user's consent answers back.
package com.microsoft.rightsmanagement;

import com.microsoft.rightsmanagement.exceptions.ProtectionException;

import java.util.Collection;

public interface ConsentCompletionCallback {
    void submitConsentsWithConsentResults(Collection<Consent> consents) throws ProtectionException;
}
