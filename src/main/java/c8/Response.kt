package c8

/** The response an Interceptor2.Chain exposes; nothing builds or reads one. */
class Response
