// Stand-in for the sign-in library, a sign-in service that can't be reached here. It reads
// the app's configuration resource (it must ask for the MULTIPLE account mode) and answers every
// call at once on the calling thread: an interactive token request signs in the login hint as the
// selected account (no hint: the user backs out, onCancel) and returns a new opaque token; the
// signed-in accounts are kept by the application object.
package com.microsoft.identity.client;

import android.content.Context;

import com.microsoft.identity.client.exception.MsalException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PublicClientApplication implements IMultipleAccountPublicClientApplication {
    private final Map<String, IAccount> accounts = new ConcurrentHashMap<>();

    public static void createMultipleAccountPublicClientApplication(Context context, int configFileResourceId,
                                                                    IMultipleAccountApplicationCreatedListener listener) {
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, read);
            }
            JSONObject config = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            // Only account_mode is checked; the library also rejects a configuration without
            // client_id or redirect_uri.
            if (!"MULTIPLE".equalsIgnoreCase(config.optString("account_mode"))) {
                listener.onError(new MsalException("The configuration does not set account_mode MULTIPLE"));
                return;
            }
        } catch (IOException | JSONException e) {
            listener.onError(new MsalException("Cannot read the configuration: " + e.getMessage()));
            return;
        }
        listener.onCreated(new PublicClientApplication());
    }

    @Override
    public void getAccount(String identifier, GetAccountCallback callback) {
        callback.onTaskCompleted(identifier == null ? null : accounts.get(identifier.toLowerCase(Locale.ROOT)));
    }

    @Override
    public void acquireToken(AcquireTokenParameters parameters) {
        if (parameters.loginHint == null || parameters.loginHint.isEmpty()) {
            parameters.callback.onCancel();
            return;
        }
        final String id = parameters.loginHint.toLowerCase(Locale.ROOT);
        final IAccount account = new IAccount() {
            @Override
            public String getId() {
                return id;
            }
        };
        accounts.put(id, account);
        final String token = UUID.randomUUID().toString();
        parameters.callback.onSuccess(new IAuthenticationResult() {
            @Override
            public String getAccessToken() {
                return token;
            }

            @Override
            public IAccount getAccount() {
                return account;
            }
        });
    }
}
