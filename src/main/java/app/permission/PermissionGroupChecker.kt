package app.permission

interface PermissionGroupChecker {
    /**
     * Returns one Boolean for the whole list of requested groups.
     */
    fun hasPermissionGroups(requestedPermissionGroups: List<String>): Boolean
}
