package permission

/** The Dexter listener that runs an action once a permission is granted, under the name the address search uses. */
typealias OnGrantedPermissionListener = permissions.GrantedPermissionListener
