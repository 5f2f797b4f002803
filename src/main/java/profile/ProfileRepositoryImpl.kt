package profile

import domain.ProfileRepository
import domain.UserRepository

/** The profile repository over the user repository. */
class ProfileRepositoryImpl(private val userRepository: UserRepository) : ProfileRepository
