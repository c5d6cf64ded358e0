// Stand-in for the sign-in library: a client application that keeps several accounts.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface IMultipleAccountPublicClientApplication extends IPublicClientApplication {
    interface GetAccountCallback {
        void onTaskCompleted(IAccount account);

        void onError(MsalException exception);
    }

    void getAccount(String identifier, GetAccountCallback callback);

    void acquireToken(AcquireTokenParameters acquireTokenParameters);
}
