// Stand-in for the rights-management SDK (see RightsService): the app supplies access tokens for
// the rights-management service. Keys of the map: oauth2.authority, oauth2.resource, oauth2.scope
// and userId.
package com.microsoft.rightsmanagement;

import java.util.Map;

public interface AuthenticationRequestCallback {
    void getToken(Map<String, String> authenticationParametersMap, AuthenticationCompletionCallback callback);
}
