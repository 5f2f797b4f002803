/*
 * Holds the two identifiers that become Firebase user properties; either one may be null.
 */
package app.analytics

data class FirebaseUserProperties(
    val userId: String?,
    val anonymousId: String?,
)
