/*
 * Supplies OAuth access tokens to the rights-management library through its token-request
 * callback, using an MSAL multiple-account client. Construction clears session cookies and, on
 * devices below API 18 with no key yet stored, caches a PBE-derived AES key in the ADAL
 * authentication settings. Each getToken call stores the authority, resource, scope and user id
 * from the request map in fields, creates the client on first use, then runs loadAccount and then
 * acquireToken, which read those fields. The outcome returns through the completion callback as a
 * token, a failure or a cancel.
 */
package com.zaltero.sdk.io;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.R;
import com.microsoft.identity.client.AcquireTokenParameters;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.Prompt;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.common.adal.internal.AuthenticationSettings;
import com.microsoft.rightsmanagement.AuthenticationCompletionCallback;
import com.microsoft.rightsmanagement.AuthenticationRequestCallback;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

class AuthTokenProvider implements AuthenticationRequestCallback {
    AuthTokenProvider(Context context, PDFViewCtrl viewCtrl)
            throws NoSuchAlgorithmException, InvalidKeySpecException, UnsupportedEncodingException {
        this.context = context;
        this.viewCtrl = viewCtrl;
        // CookieSyncManager.getInstance in clearCookies needs an instance created first, so this
        // call must come before clearCookies.
        CookieSyncManager.createInstance(context);
        clearCookies();
        initSecretKey();
    }

    private Context context;
    private PDFViewCtrl viewCtrl;

    /**
     * Null until the asynchronous creation in getToken reports onCreated; from then on it is
     * reused by every later request.
     */
    private IMultipleAccountPublicClientApplication application;
    /**
     * These request values are written by each getToken and read later by the asynchronous
     * callbacks, so a newer request replaces what an earlier one still in flight will read.
     */
    private String authority;
    private String resource;
    private String scope;
    /**
     * Used both as the account lookup key and as the login hint; a successful sign-in replaces it
     * with the returned account's id.
     */
    private String accountId;

    @Override
    public void getToken(final Map<String, String> paramsMap, final AuthenticationCompletionCallback callback) {
        authority = paramsMap.get("oauth2.authority");
        resource = paramsMap.get("oauth2.resource");
        scope = paramsMap.get("oauth2.scope");
        accountId = paramsMap.get("userId");

        if (application == null){
            try {
                // The client is configured from the msal_auth_config raw resource; once it is
                // created, the token flow continues with loadAccount, and a creation error becomes
                // a failure.
                PublicClientApplication.createMultipleAccountPublicClientApplication(context, R.raw.msal_auth_config, new IPublicClientApplication.IMultipleAccountApplicationCreatedListener() {
                    @Override
                    public void onCreated(IMultipleAccountPublicClientApplication iMultipleAccountPublicClientApplication) {
                        application = iMultipleAccountPublicClientApplication;
                        loadAccount(callback);
                    }

                    @Override
                    public void onError(MsalException e) {
                        callback.onFailure();
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                callback.onFailure();
            }
        }else{
            loadAccount(callback);
        }
    }

    private void loadAccount(final AuthenticationCompletionCallback callback){
        // acquireToken runs after any completed lookup; it takes the account hint from accountId,
        // not from the IAccount returned here.
        application.getAccount(accountId, new IMultipleAccountPublicClientApplication.GetAccountCallback() {
            @Override
            public void onTaskCompleted(IAccount iAccount) {
                acquireToken(callback);
            }

            @Override
            public void onError(final MsalException exception) {
                callback.onFailure();
            }
        });
    }

    private void initSecretKey() throws NoSuchAlgorithmException, InvalidKeySpecException, UnsupportedEncodingException {
        // Runs only below API 18 (JELLY_BEAN_MR2) and only when no key is already stored, so an
        // existing key is never overwritten.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 && AuthenticationSettings.INSTANCE.getSecretKeyData() == null) {
            char[] password = "<PBE_PASSWORD>".toCharArray();

            //Cache key if it not present
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBCQohuQJA076Ddo992UnhNDE-GGL-SY");
            // Derives 256 bits from the password with 100 iterations and the UTF-8 salt, rewraps
            // the raw bytes as an AES key and stores its encoded form.
            SecretKey tmp = factory.generateSecret(new PBEKeySpec(password, "<PBE_SALT>".getBytes("UTF-8"), 100, 256));
            SecretKey secret = new SecretKeySpec(tmp.getEncoded(), "AES");
            AuthenticationSettings.INSTANCE.setSecretKey(secret.getEncoded());
        }
    }

    private void acquireToken(final AuthenticationCompletionCallback callback){
        List<String> scopes = new ArrayList<>();
        scopes.add(scope);
        // Interactive request started from the activity attached to viewCtrl, with a new
        // correlation id per call and a prompt to select the account.
        AcquireTokenParameters parameters = new AcquireTokenParameters.Builder()
                .startAuthorizationFromActivity(viewCtrl.getAttachedActivity())
                .fromAuthority(authority)
                .withLoginHint(accountId)
                .withCorrelationId(UUID.randomUUID())
                .withResource(resource)
                .withPrompt(Prompt.SELECT_ACCOUNT)
                .withCallback(new AuthenticationCallback() {
                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }

                    @Override
                    public void onError(MsalException exception) {
                        callback.onFailure();
                    }

                    @Override
                    public void onSuccess(IAuthenticationResult authenticationResult) {
                        // A null result and an empty access token are both reported as failure, so
                        // onSuccess only ever receives a non-empty token.
                        if (authenticationResult == null){
                            callback.onFailure();
                            return;
                        }
                        if (RmsFileUtils.isEmpty(authenticationResult.getAccessToken())) {
                            callback.onFailure();
                            return;
                        }
                        // accountId keeps the signed-in account's id until the next getToken
                        // replaces it from the request map.
                        accountId = authenticationResult.getAccount().getId();
                        callback.onSuccess(authenticationResult.getAccessToken());
                    }
                })
                .build();
        // Returns without waiting; the result arrives later through the AuthenticationCallback
        // above.
        application.acquireToken(parameters);
    }

    private void clearCookies(){
        // Removes session cookies, then sync pushes the change to the persistent cookie store.
        CookieManager.getInstance().removeSessionCookie();
        CookieSyncManager.getInstance().sync();
    }

}
