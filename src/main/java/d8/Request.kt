package d8

/** The request an Interceptor2.Chain exposes; nothing builds or reads one. */
class Request
