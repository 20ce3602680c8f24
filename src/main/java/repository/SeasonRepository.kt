/*
 * Suspends to load all seasons, or the current live season, which may be null.
 */
package repository

import com.elvevo.core.data.model.Season

interface SeasonRepository {
    suspend fun loadSeasons(): List<Season>
    suspend fun loadCurrentLiveSeason(): Season?
}
