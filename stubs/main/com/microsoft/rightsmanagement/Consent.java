// Stand-in for the rights-management SDK (see RightsService): the user's consent to reach the
// rights-management service of a content owner; the consent screen sets the answer.
package com.microsoft.rightsmanagement;

public class Consent {
    private boolean accepted;

    public boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }
}
