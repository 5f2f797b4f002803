package loader

import domain.UserRepository

/** The user loader from what the user repository holds. */
class CachedUserLoader(private val userRepository: UserRepository) : UserLoader
