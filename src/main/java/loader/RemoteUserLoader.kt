package loader

import app.config2.AppConfigSource
import domain.UserRepository

/** The user loader from the service, by the configuration and the user repository. */
class RemoteUserLoader(private val configService: AppConfigSource, private val userRepository: UserRepository) : UserLoader
