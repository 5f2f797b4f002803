package qubapi

/** Retrofit interface of the main QUB service; no caller names an endpoint of it. */
interface QubService
