package account

/**
 * The settings panel's access to the account; renaming goes through [repository].
 */
class AccountRepository(val repository: AccountService)
