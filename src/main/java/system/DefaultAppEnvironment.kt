package system

import environment.AppEnvironment

/** The app's environment as AppModule registers it. */
class DefaultAppEnvironment : AppEnvironment
