// Stand-in for the rights-management SDK's UI library: answer of one of its screens.
package com.microsoft.rightsmanagement.ui;

public interface CompletionCallback<T> {
    void onCancel();

    void onSuccess(T item);
}
