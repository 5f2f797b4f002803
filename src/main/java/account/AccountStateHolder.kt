package account

import domain.AccountRepository

/** The account state, kept as one instance over the account repository it got first. */
class AccountStateHolder(private val accountRepository: AccountRepository)
