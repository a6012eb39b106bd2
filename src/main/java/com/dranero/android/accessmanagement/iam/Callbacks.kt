/*
 * Declares a result callback whose default implementation does nothing.
 */
package com.dranero.android.accessmanagement.iam

public interface Callbacks {
    /** Result callback */
    public fun onResult(t: Any) {}
}
