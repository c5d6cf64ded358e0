// Stand-in for the sign-in library's shared settings: the key its token cache is encrypted with.
package com.microsoft.identity.common.adal.internal;

public enum AuthenticationSettings {
    INSTANCE;

    private byte[] secretKeyData;

    public byte[] getSecretKeyData() {
        return secretKeyData;
    }

    /**
     * Stores any key; the library rejects one not 32 bytes long.
     */
    public void setSecretKey(byte[] rawKey) {
        secretKeyData = rawKey;
    }
}
