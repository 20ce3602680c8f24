/*
 * Checks that PreferencesRepository and the other readers of the same preferences file agree. The
 * stored course and subject steer the thumbnail and simulator queries, and the plan written
 * through the repository is the plan UniversityPreferences reports.
 */
package preferences

import android.app.Application
import android.content.Context
import com.google.firebase.firestore.FirebaseFirestore
import data.remote.SimulatorRepository
import data.remote.ThumbnailRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import universities.UniversityPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesRepositoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences =
        PreferencesRepository(context.getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE))

    @Test
    fun theChosenUniversityIsTheCourseEveryReaderQueries() = runBlocking {
        val thumbnails = ThumbnailRepository(preferences, FirebaseFirestore.getInstance())
        // The university pick stores the course and clears the subject.
        preferences.courseId = "IPN"
        preferences.subjectId = null
        // With no subject chosen, no thumbnails are loaded.
        assertTrue(thumbnails.loadThumbnailsBySubjectId().isEmpty())

        preferences.subjectId = "MATE"
        val units = thumbnails.loadThumbnailsBySubjectId()
        // Five units are expected for this course and subject, each tagged with the subject.
        assertEquals(5, units.size)
        assertTrue(units.all { it.subjectId == "MATE" })
        assertEquals("SIM-IPN-1", SimulatorRepository(preferences, FirebaseFirestore.getInstance()).loadFirstSimulator()?.id)
        // The legacy results screen reads the same key from the file itself.
        assertEquals("IPN", preferences.sharedPreferences.getString("COURSE_ID", null))
    }

    @Test
    fun thePlanFromTheSubscriptionIsThePlanTheFileHolds() {
        val university = UniversityPreferences(context)
        // An empty file reads as the free plan, and the free plan has no paid access.
        assertEquals("FREE", preferences.userType)
        assertFalse(university.hasPaidAccess())

        preferences.userType = "GENIO"
        // UniversityPreferences reads the paid plan from the same file the repository wrote it to.
        assertTrue(university.hasPaidAccess())
        assertEquals("GENIO", university.getUserType())
    }
}
