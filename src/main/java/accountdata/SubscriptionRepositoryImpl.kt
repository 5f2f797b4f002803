package accountdata

import app.auth.session.SessionStore
import domain.SubscriptionRepository
import domain.UserRepository
import subscription.SubscriptionDataSource
import userdata.UserDataStore

/** The subscription repository over the user repository and data, the connect auth service and the subscriptions' source. */
class SubscriptionRepositoryImpl(private val userRepository: UserRepository, private val userDataStore: UserDataStore, private val authService: SessionStore, private val subscriptionDataSource: SubscriptionDataSource) : SubscriptionRepository
