package coordinator

/** The coordinator AppModule builds per request with no argument; no caller uses a member of it. */
class Coordinator
