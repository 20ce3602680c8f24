package account

/**
 * The settings panel's access to the account; renaming goes through [service].
 */
class AccountRepository(val service: AccountService)
