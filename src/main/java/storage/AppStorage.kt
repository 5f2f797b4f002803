package storage

/** The app's local storage, as app.di3.AppModule asks for it; no caller uses a member of it. */
interface AppStorage
