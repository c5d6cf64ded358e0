// Stand-in for the rights-management SDK (see RightsService): handle of a started operation.
package com.microsoft.rightsmanagement;

public interface IAsyncControl {
    void cancel();
}
