package connectivity

/** The connectivity monitor singleton, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class ConnectivityMonitor(private val dependency: Any)
