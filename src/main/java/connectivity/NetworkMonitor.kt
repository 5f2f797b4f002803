package connectivity

/** Watches the network; no caller uses a member of it. */
interface NetworkMonitor
