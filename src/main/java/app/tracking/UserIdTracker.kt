/*
 * Single-call contract for setting a user id, inherited by EventTracker and UserPropertyTracker.
 */
package app.tracking

interface UserIdTracker {
    fun setUserId(userId: String)
}
