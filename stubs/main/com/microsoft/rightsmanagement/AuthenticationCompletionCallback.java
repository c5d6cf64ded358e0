// Stand-in for the rights-management SDK (see RightsService): answer to a token request.
package com.microsoft.rightsmanagement;

public interface AuthenticationCompletionCallback {
    void onCancel();

    void onFailure();

    void onSuccess(String authenticationToken);
}
