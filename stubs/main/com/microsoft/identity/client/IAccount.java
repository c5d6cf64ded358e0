// Stand-in for the sign-in library: a signed-in account.
package com.microsoft.identity.client;

public interface IAccount {
    String getId();
}
