package io.piano.android.cxense.model

/**
 * Stand-in for the Piano Cxense SDK (not served): a user's identity, its type and id, which
 * UserExternalData and UserExternalTypedData extend and their adapters write.
 */
open class UserIdentity(val type: String, val id: String)
