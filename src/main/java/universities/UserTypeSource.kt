/*
 * Contract for reading a user's paid-access state and client type.
 */
package universities

interface UserTypeSource {
    fun hasPaidAccess(): Boolean
    fun getClientType(): String?

}
