// Stand-in for the rights-management SDK (see RightsService): the publishing side of a policy.
package com.microsoft.rightsmanagement.policies;

public class PublishingPolicy {
    public UsageRestrictions getUsageRestrictions() {
        return new UsageRestrictions();
    }
}
