/*
 * Loads season documents from the Firestore "seasons" collection, keeps those whose id starts with
 * "U", and orders them newest start first. loadCurrentLiveSeason builds on loadSeasons, which
 * builds on loadAllSeasons. A failed load prints its stack trace and yields an empty list rather
 * than throwing.
 */
package repository.seasons

import com.google.firebase.firestore.FirebaseFirestore
import com.elvevo.core.data.model.Season
import kotlinx.coroutines.tasks.await
import repository.SeasonRepository
import java.util.Date

class UniversitySeasonRepository(firestore: FirebaseFirestore) : SeasonRepository {

    val seasons = firestore.collection("seasons")

    override suspend fun loadSeasons(): List<Season> {
        return try {
            loadAllSeasons()
                .filter { it.id?.startsWith("U") == true }
                .sortedWith(SeasonStartDateComparator())
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    override suspend fun loadCurrentLiveSeason(): Season? {
        val allSeasons = loadSeasons()
        // Picks the first season, newest first, that started before now and ends after now. If
        // none is live, it returns the newest season, or null when the list is empty.
        return allSeasons.find { it.startDate!!.toDate().before(Date()) && it.endDate!!.toDate().after(Date()) } ?: allSeasons.firstOrNull()
    }

    suspend fun loadAllSeasons(): List<Season> {
        return try {
            // Firestore returns these by ascending startDate, but loadSeasons re-sorts them
            // descending.
            seasons.orderBy("startDate").get().await().toObjects(Season::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
