// Stand-in for the sign-in library: what the sign-in screen asks.
package com.microsoft.identity.client;

public enum Prompt {
    SELECT_ACCOUNT
}
