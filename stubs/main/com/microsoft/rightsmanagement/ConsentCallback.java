// Stand-in for the rights-management SDK (see RightsService): asks the app to get the user's
// consents; the app answers through the completion callback.
package com.microsoft.rightsmanagement;

import java.util.Collection;

public interface ConsentCallback {
    void consents(Collection<Consent> consents, ConsentCompletionCallback consentCompletionCallback);
}
