package preferences

import android.content.SharedPreferences

/**
 * The app's stored choices and plan, in the "elvevo_universidades" file. Each value has one key,
 * whichever screen writes or reads it.
 */
class PreferencesRepository(@JvmField val sharedPreferences: SharedPreferences) {

    /**
     * The legacy exam screens' name for the same file.
     */
    val preferences: SharedPreferences get() = sharedPreferences

    /**
     * The plan ("FREE", "GENIO", ...), kept in step with the subscription document; "FREE" until
     * one is stored.
     */
    var userType: String
        get() = sharedPreferences.getString("USER_TYPE", "FREE") ?: "FREE"
        set(value) = sharedPreferences.edit().putString("USER_TYPE", value).apply()

    /**
     * The chosen university, the course every query is filtered by; null until one is picked.
     */
    var courseId: String?
        get() = sharedPreferences.getString("COURSE_ID", null)
        set(value) = sharedPreferences.edit().putString("COURSE_ID", value).apply()

    /**
     * The selected subject of the chosen course; null when none is selected.
     */
    var subjectId: String?
        get() = sharedPreferences.getString("SUBJECT_ID", null)
        set(value) = sharedPreferences.edit().putString("SUBJECT_ID", value).apply()

    var savedProgress: String?
        get() = sharedPreferences.getString("SAVED_PROGRESS", null)
        set(value) = sharedPreferences.edit().putString("SAVED_PROGRESS", value).apply()

    var savedResults: String?
        get() = sharedPreferences.getString("SAVED_RESULTS", null)
        set(value) = sharedPreferences.edit().putString("SAVED_RESULTS", value).apply()

    fun getClientType(): String? = sharedPreferences.getString("KEY_CLIENT_TYPE", null)
}
