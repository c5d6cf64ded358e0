// Stand-in for the rights-management SDK (see RightsService): what a new policy grants, used by
// UserPolicy.create.
package com.microsoft.rightsmanagement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class PolicyDescriptor {
    final Collection<UserRights> userRights;
    Map<String, String> encryptedAppData = new HashMap<>();

    private PolicyDescriptor(Collection<UserRights> userRights) {
        this.userRights = userRights;
    }

    public static PolicyDescriptor createPolicyDescriptorFromUserRights(Collection<UserRights> userRightsList) {
        return new PolicyDescriptor(new ArrayList<>(userRightsList));
    }

    /**
     * Name/value pairs kept encrypted in the policy, readable by the users it grants rights to.
     */
    public void setEncryptedAppData(Map<String, String> encryptedAppData) {
        this.encryptedAppData = new HashMap<>(encryptedAppData);
    }
}
