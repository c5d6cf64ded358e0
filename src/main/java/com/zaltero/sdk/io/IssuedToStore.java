package com.zaltero.sdk.io;

/**
 * Keeps the user's rights-management email ("issued-to") between sessions; the library's caller
 * provides it. An empty email makes the email dialog run before the next protected operation.
 */
interface IssuedToStore {
    String getUserEmail();

    /**
     * The value stored here is what getUserEmail returns in later sessions.
     */
    void setUserEmail(String email);
}
