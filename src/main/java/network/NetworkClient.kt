package network

/** The network client, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class NetworkClient(private val dependency: Any)
