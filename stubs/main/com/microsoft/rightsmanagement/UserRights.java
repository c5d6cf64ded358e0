// Stand-in for the rights-management SDK (see RightsService): rights given to a list of users.
package com.microsoft.rightsmanagement;

import java.util.List;

public class UserRights {
    final List<String> users;
    final List<String> rights;

    public UserRights(List<String> users, List<String> rights) {
        this.users = users;
        this.rights = rights;
    }
}
