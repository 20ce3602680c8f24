/*
 * Reads the user's tier and client type from a private SharedPreferences file and derives paid
 * access from the stored tier string.
 */
package universities

import android.content.Context
import android.content.SharedPreferences

class UniversityPreferences(context: Context) : UserTypeSource {

		private val preferences: SharedPreferences =
				context.getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE)

		override fun getClientType(): String? = preferences.getString("KEY_CLIENT_TYPE",null)

		/**
		 * The check matches substrings, so any tier containing one of these six names counts as
		 * paid, and the default FREE never does.
		 */
		override fun hasPaidAccess(): Boolean =
				getUserType().contains("LISTO") || getUserType().contains("SABIO") || getUserType().contains("GENIO") || getUserType().contains("BASE") || getUserType().contains("VIDEOS") || getUserType().contains("LIVE")

		fun getUserType(): String =
				preferences.getString("USER_TYPE", "FREE") ?: "FREE"


}
