package security

/** The secure store of the session, as app.di3.AppModule asks for it; no caller uses a member of it. */
interface SecureStore
