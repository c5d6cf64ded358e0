// Stand-in for the rights-management SDK for Android and the service behind it (neither can be had
// here). A small working replacement, not a copy of the real protocol:
// - UserPolicy.create publishes a policy: owner, content id, each user's rights, encrypted app data
//   and a new random AES-128 content key. Its serialized form (the "license") is sealed with the
//   service key (AES-GCM) and travels with the content: protected files carry it in their header.
// - Opening a license for a user (UserPolicy.acquire, ProtectedFileInputStream.create): a user who
//   is not the owner is first asked for consent (ConsentCallback; a request that returns without
//   submitted, accepted answers counts as declined and ends in onCancel), then a token is asked
//   from the app (AuthenticationRequestCallback; failure -> onFailure, cancel -> onCancel), then
//   the rights are checked: the owner has all rights, a user named in the policy has the rights
//   given there (VIEW is needed to open it), anyone else is refused with onFailure.
// - Protecting content (ProtectedFileOutputStream, CustomProtectedOutputStream) needs the OWNER or
//   EDIT right. Content is AES/CBC/PKCS5 with the policy's content key and a random IV.
// - Every callback is called on the calling thread before create/acquire returns, so there is
//   nothing left to cancel.
package com.microsoft.rightsmanagement;

import com.microsoft.rightsmanagement.exceptions.ProtectionException;
import com.microsoft.rightsmanagement.policies.InternalUserPolicy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class RightsService {
    static final String AUTHORITY = "https://login.example/common";
    static final String RESOURCE = "https://rights.example";
    static final String SCOPE = RESOURCE + "/user_impersonation";

    /**
     * cancel does nothing here, while the SDK's control stops an operation still in progress.
     */
    static final IAsyncControl DONE = new IAsyncControl() {
        @Override
        public void cancel() {
        }
    };

    private static final byte[] LICENSE_MAGIC = "RMSLIC1".getBytes(StandardCharsets.US_ASCII);
    private static final SecureRandom random = new SecureRandom();

    private RightsService() {
    }

    private static SecretKeySpec serviceKey() throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest("rights-management service stand-in".getBytes(StandardCharsets.US_ASCII));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }

    static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        random.nextBytes(bytes);
        return bytes;
    }

    static <T> InternalUserPolicy publish(PolicyDescriptor descriptor, String userId,
                                          AuthenticationRequestCallback auth, CreationCallback<T> callback) {
        if (!authenticate(auth, userId, callback)) {
            return null;
        }
        Map<String, Collection<String>> userRights = new HashMap<>();
        for (UserRights rights : descriptor.userRights) {
            for (String user : rights.users) {
                Collection<String> granted = userRights.get(user.toLowerCase(Locale.ROOT));
                if (granted == null) {
                    granted = new LinkedHashSet<>();
                    userRights.put(user.toLowerCase(Locale.ROOT), granted);
                }
                for (String right : rights.rights) {
                    granted.add(right.toUpperCase(Locale.ROOT));
                }
            }
        }
        String contentId = "{" + UUID.randomUUID().toString().toUpperCase(Locale.ROOT) + "}";
        byte[] contentKey = randomBytes(16);
        try {
            byte[] license = seal(userId, contentId, userRights, descriptor.encryptedAppData, contentKey);
            return new InternalUserPolicy(userId, contentId, userRights, descriptor.encryptedAppData, contentKey,
                    license, userId);
        } catch (GeneralSecurityException | IOException e) {
            callback.onFailure(new ProtectionException("Cannot publish the policy: " + e.getMessage()));
            return null;
        }
    }

    /**
     * The license opened for userId, or null once callback has been told why not.
     */
    static <T> InternalUserPolicy acquire(byte[] license, String userId, AuthenticationRequestCallback auth,
                                          ConsentCallback consentCallback, CreationCallback<T> callback) {
        InternalUserPolicy policy;
        try {
            policy = unseal(license, userId);
        } catch (ProtectionException e) {
            callback.onFailure(e);
            return null;
        }
        if (!policy.isIssuedToOwner() && !consent(consentCallback)) {
            callback.onCancel();
            return null;
        }
        if (!authenticate(auth, userId, callback)) {
            return null;
        }
        if (!policy.accessCheck("VIEW")) {
            callback.onFailure(new ProtectionException(userId + " has no rights to this content"));
            return null;
        }
        return policy;
    }

    private static boolean consent(ConsentCallback consentCallback) {
        if (consentCallback == null) {
            return false;
        }
        final AtomicReference<Collection<Consent>> answer = new AtomicReference<>();
        consentCallback.consents(Collections.singletonList(new Consent()), new ConsentCompletionCallback() {
            @Override
            public void submitConsentsWithConsentResults(Collection<Consent> consents) {
                answer.set(consents);
            }
        });
        if (answer.get() == null) {
            return false;
        }
        for (Consent consent : answer.get()) {
            if (!consent.isAccepted()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the app for a token for userId and waits for the answer, which may come from another
     * thread. false once callback has been told of a failure or cancel.
     */
    private static <T> boolean authenticate(AuthenticationRequestCallback auth, String userId,
                                            CreationCallback<T> callback) {
        if (auth == null || userId == null || userId.isEmpty()) {
            callback.onFailure(new ProtectionException("No user to authenticate"));
            return false;
        }
        final CountDownLatch answered = new CountDownLatch(1);
        final AtomicReference<String> token = new AtomicReference<>();
        final AtomicReference<Boolean> cancelled = new AtomicReference<>(false);
        Map<String, String> params = new HashMap<>();
        params.put("oauth2.authority", AUTHORITY);
        params.put("oauth2.resource", RESOURCE);
        params.put("oauth2.scope", SCOPE);
        params.put("userId", userId);
        auth.getToken(params, new AuthenticationCompletionCallback() {
            @Override
            public void onCancel() {
                cancelled.set(true);
                answered.countDown();
            }

            @Override
            public void onFailure() {
                answered.countDown();
            }

            @Override
            public void onSuccess(String authenticationToken) {
                token.set(authenticationToken);
                answered.countDown();
            }
        });
        try {
            // This waits without a time limit, where the SDK returns at once and calls back later.
            // getToken must therefore answer before it returns or from another thread, or this
            // never ends.
            answered.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (cancelled.get()) {
            callback.onCancel();
            return false;
        }
        if (token.get() == null || token.get().isEmpty()) {
            callback.onFailure(new ProtectionException("Authentication failed for " + userId));
            return false;
        }
        return true;
    }

    private static byte[] seal(String owner, String contentId, Map<String, Collection<String>> userRights,
                               Map<String, String> appData, byte[] contentKey)
            throws GeneralSecurityException, IOException {
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(plain);
        out.writeUTF(owner);
        out.writeUTF(contentId);
        out.write(contentKey);
        out.writeInt(userRights.size());
        for (Map.Entry<String, Collection<String>> entry : userRights.entrySet()) {
            out.writeUTF(entry.getKey());
            out.writeInt(entry.getValue().size());
            for (String right : entry.getValue()) {
                out.writeUTF(right);
            }
        }
        out.writeInt(appData.size());
        for (Map.Entry<String, String> entry : appData.entrySet()) {
            out.writeUTF(entry.getKey());
            byte[] value = entry.getValue().getBytes(StandardCharsets.UTF_8);
            out.writeInt(value.length);
            out.write(value);
        }
        out.flush();
        byte[] iv = randomBytes(12);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, serviceKey(), new GCMParameterSpec(128, iv));
        ByteArrayOutputStream license = new ByteArrayOutputStream();
        license.write(LICENSE_MAGIC);
        license.write(iv);
        license.write(cipher.doFinal(plain.toByteArray()));
        return license.toByteArray();
    }

    private static InternalUserPolicy unseal(byte[] license, String userId) throws ProtectionException {
        if (license == null || license.length < LICENSE_MAGIC.length + 12
                || !Arrays.equals(Arrays.copyOf(license, LICENSE_MAGIC.length), LICENSE_MAGIC)) {
            throw new ProtectionException("Not a rights-management license");
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, serviceKey(),
                    new GCMParameterSpec(128, license, LICENSE_MAGIC.length, 12));
            byte[] plain = cipher.doFinal(license, LICENSE_MAGIC.length + 12, license.length - LICENSE_MAGIC.length - 12);
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(plain));
            String owner = in.readUTF();
            String contentId = in.readUTF();
            byte[] contentKey = new byte[16];
            in.readFully(contentKey);
            Map<String, Collection<String>> userRights = new HashMap<>();
            for (int users = in.readInt(); users > 0; users--) {
                String user = in.readUTF();
                Collection<String> rights = new ArrayList<>();
                for (int count = in.readInt(); count > 0; count--) {
                    rights.add(in.readUTF());
                }
                userRights.put(user, rights);
            }
            Map<String, String> appData = new HashMap<>();
            for (int entries = in.readInt(); entries > 0; entries--) {
                String key = in.readUTF();
                byte[] value = new byte[in.readInt()];
                in.readFully(value);
                appData.put(key, new String(value, StandardCharsets.UTF_8));
            }
            return new InternalUserPolicy(owner, contentId, userRights, appData, contentKey, license.clone(), userId);
        } catch (GeneralSecurityException | IOException e) {
            throw new ProtectionException("The license is damaged: " + e.getMessage());
        }
    }

    static Cipher contentCipher(UserPolicy policy, int mode, byte[] iv) throws ProtectionException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(policy.contentKey, "AES"), new IvParameterSpec(iv));
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new ProtectionException(e.getMessage());
        }
    }

    /**
     * Protecting content with a policy needs OWNER or EDIT; the reason is passed to callback.
     */
    static <T> boolean mayProtect(UserPolicy policy, CreationCallback<T> callback) {
        if (!(policy instanceof InternalUserPolicy)) {
            callback.onFailure(new ProtectionException("No policy to protect the content with"));
            return false;
        }
        if (!policy.accessCheck("EDIT")) {
            callback.onFailure(new ProtectionException(policy.getIssuedTo() + " may not protect content with this policy"));
            return false;
        }
        return true;
    }
}
