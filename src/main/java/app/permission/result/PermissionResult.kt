/*
 * Models a permission check outcome as a closed hierarchy: granted, request required, or one of
 * two denied cases. Each case is a data class holding the permission name, so equality compares
 * both case and name.
 */
package app.permission.result

sealed class PermissionResult(private val permission: String) {
    open fun getPermission() = permission

    data class Granted(private val permission: String) : PermissionResult(permission) {
        override fun getPermission(): String {
            return permission
        }
    }
    data class RequestRequired(private val permission: String) : PermissionResult(permission) {
        override fun getPermission(): String {
            return permission
        }
    }
    /**
     * Denied is sealed too, so a when over it needs only ShouldShowRationale and Permanently.
     */
    sealed class Denied(permission: String) : PermissionResult(permission) {
        data class ShouldShowRationale(private val permission: String) : Denied(permission) {
            override fun getPermission(): String {
                return permission
            }
        }
        data class Permanently(private val permission: String) : Denied(permission) {
            override fun getPermission(): String {
                return permission
            }
        }
    }
}
