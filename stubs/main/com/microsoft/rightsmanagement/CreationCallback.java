// Stand-in for the rights-management SDK (see RightsService): result of creating a policy or a
// protected stream. Exactly one of onSuccess, onCancel and onFailure is called.
package com.microsoft.rightsmanagement;

import android.content.Context;

import com.microsoft.rightsmanagement.exceptions.ProtectionException;

public interface CreationCallback<T> {
    Context getContext();

    void onCancel();

    void onFailure(ProtectionException e);

    void onSuccess(T item);
}
