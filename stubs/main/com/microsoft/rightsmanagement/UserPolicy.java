// Stand-in for the rights-management SDK (see RightsService): a policy as issued to one user.
package com.microsoft.rightsmanagement;

import com.microsoft.rightsmanagement.policies.InternalUserPolicy;

import java.util.Collection;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public class UserPolicy {
    protected final String owner;
    protected final String contentId;
    protected final String issuedTo;
    /** Users (lower case) to their rights; the owner has every right. */
    protected final Map<String, Collection<String>> userRights;
    protected final Map<String, String> encryptedAppData;
    protected final byte[] contentKey;
    protected final byte[] serializedContentPolicy;

    protected UserPolicy(String owner, String contentId, Map<String, Collection<String>> userRights,
                         Map<String, String> encryptedAppData, byte[] contentKey, byte[] serializedContentPolicy,
                         String issuedTo) {
        this.owner = owner;
        this.contentId = contentId;
        this.userRights = userRights;
        this.encryptedAppData = encryptedAppData;
        this.contentKey = contentKey;
        this.serializedContentPolicy = serializedContentPolicy;
        this.issuedTo = issuedTo;
    }

    /**
     * Opens a serialized policy for userId: consent (when userId is not the owner), a token through
     * authenticationRequestCallback, then the rights check. Called back before this returns.
     */
    public static IAsyncControl acquire(byte[] serializedContentPolicy, String userId,
                                        AuthenticationRequestCallback authenticationRequestCallback,
                                        ConsentCallback consentCallback, int policyAcquisitionFlags,
                                        CreationCallback<UserPolicy> userPolicyCreationCallback) {
        // policyAcquisitionFlags is ignored in this stub, while the SDK acts on it.
        UserPolicy policy = RightsService.acquire(serializedContentPolicy, userId, authenticationRequestCallback,
                consentCallback, userPolicyCreationCallback);
        if (policy != null) {
            userPolicyCreationCallback.onSuccess(policy);
        }
        return RightsService.DONE;
    }

    /**
     * Publishes a new policy owned by userId. Called back before this returns.
     */
    public static IAsyncControl create(PolicyDescriptor policyDescriptor, String userId,
                                       AuthenticationRequestCallback authenticationRequestCallback,
                                       int userPolicyCreationFlags, CreationCallback<UserPolicy> userPolicyCreationCallback) {
        // userPolicyCreationFlags is ignored in this stub, while the SDK acts on it.
        InternalUserPolicy policy = RightsService.publish(policyDescriptor, userId, authenticationRequestCallback,
                userPolicyCreationCallback);
        if (policy != null) {
            userPolicyCreationCallback.onSuccess(policy);
        }
        return RightsService.DONE;
    }

    public String getOwner() {
        return owner;
    }

    public String getContentId() {
        return contentId;
    }

    public String getIssuedTo() {
        return issuedTo;
    }

    public boolean isIssuedToOwner() {
        return owner.equalsIgnoreCase(issuedTo);
    }

    public Map<String, String> getEncryptedAppData() {
        return Collections.unmodifiableMap(encryptedAppData);
    }

    /**
     * Whether the user the policy is issued to has the right (e.g. "VIEW", "PRINT", "EDIT").
     */
    public boolean accessCheck(String right) {
        if (isIssuedToOwner()) {
            return true;
        }
        Collection<String> rights = userRights.get(issuedTo.toLowerCase(Locale.ROOT));
        return rights != null && rights.contains(right.toUpperCase(Locale.ROOT));
    }
}
