package session

import preferences.PreferencesRepository

/**
 * What the home screen keeps of the signed-in session: the stored preferences, where the plan
 * from the subscription is saved.
 */
class UserSession(val preferences: PreferencesRepository)
