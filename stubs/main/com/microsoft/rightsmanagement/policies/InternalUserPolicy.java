// Stand-in for the rights-management SDK (see com.microsoft.rightsmanagement.RightsService): the
// policy with its serialized form and protection details; every policy the stand-in hands out is
// one.
package com.microsoft.rightsmanagement.policies;

import com.microsoft.rightsmanagement.UserPolicy;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public class InternalUserPolicy extends UserPolicy {
    public InternalUserPolicy(String owner, String contentId, Map<String, Collection<String>> userRights,
                              Map<String, String> encryptedAppData, byte[] contentKey, byte[] serializedContentPolicy,
                              String issuedTo) {
        super(owner, contentId, userRights, encryptedAppData, contentKey, serializedContentPolicy, issuedTo);
    }

    /**
     * The rights of the user the policy is issued to; the owner has OWNER, which covers all.
     */
    public Collection<String> getUserRights() {
        if (isIssuedToOwner()) {
            return Arrays.asList("OWNER");
        }
        Collection<String> rights = userRights.get(issuedTo.toLowerCase(Locale.ROOT));
        return rights == null ? Collections.<String>emptyList() : rights;
    }

    /**
     * The policy as carried with the content; UserPolicy.acquire opens it again.
     */
    public byte[] getSerializedContentPolicy() {
        return serializedContentPolicy.clone();
    }

    public PublishingPolicy getPublishingPolicy() {
        return new PublishingPolicy();
    }
}
