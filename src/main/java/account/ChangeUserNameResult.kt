/*
 * Outcome of a rename: the Success singleton or an Error with its message.
 */
package account

sealed class ChangeUserNameResult {
    object Success : ChangeUserNameResult()
    data class Error(val message: String) : ChangeUserNameResult()
}
