// Stand-in for the sign-in library: the token of a sign-in and its account.
package com.microsoft.identity.client;

public interface IAuthenticationResult {
    String getAccessToken();

    IAccount getAccount();
}
