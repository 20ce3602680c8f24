/*
 * Exercises the Firestore-backed repositories against the data the test's Firestore instance
 * serves: simulators by course, seasons, a live class document, lesson notes and the signed-in
 * user's subscription. One-shot loaders are called inside runBlocking. Listeners are collected in
 * an Unconfined scope, and the main looper is idled so each snapshot reaches its collector before
 * the assertions. After each test the scope is cancelled and the user signed out, so neither
 * collectors nor auth state carry over.
 */
package data.remote

import android.app.Application
import android.content.Context
import com.elvevo.core.data.model.Media
import com.elvevo.core.data.model.Note
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import preferences.PreferencesRepository
import repository.seasons.UniversitySeasonRepository
import java.util.Date

/**
 * A plain Application keeps the app's own application class and its start-up out of these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteRepositoriesTest {

    private val firestore = FirebaseFirestore.getInstance()
    private val auth = FirebaseAuth.getInstance()
    private val preferences = PreferencesRepository(
        RuntimeEnvironment.getApplication().getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE)
    )
    /**
     * Unconfined runs each launched collector on the calling thread up to its first suspension, so
     * collection starts before launch returns.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        scope.cancel()
        auth.signOut()
    }

    @Test
    fun simulatorOfTheChosenCourseOrNone() = runBlocking {
        val simulators = SimulatorRepository(preferences, firestore)
        // No course id is stored yet, so there is no simulator to find.
        assertNull(simulators.loadFirstSimulator())
        preferences.courseId = "UAM"
        // A course with no simulator also gives null, not another course's simulator.
        assertNull(simulators.loadFirstSimulator())
        preferences.courseId = "UNAM"
        assertEquals("SIM-UNAM-1", simulators.loadFirstSimulator()?.id)
    }

    @Test
    fun seasonsNewestFirstAndTheLiveOneOrTheNewest() = runBlocking {
        val repository = UniversitySeasonRepository(firestore)
        val seasons = repository.loadSeasons()
        // Seasons are expected newest first.
        assertEquals(listOf("U2026", "U2025"), seasons.map { it.id })

        val now = Date()
        // The live season depends on the fixed season dates and the current clock, so the test
        // works it out the same way; when no season spans now, the newest (the first in the list)
        // is expected.
        val live = seasons.find { it.startDate!!.toDate().before(now) && it.endDate!!.toDate().after(now) }
        assertEquals((live ?: seasons.first()).id, repository.loadCurrentLiveSeason()?.id)
    }

    @Test
    fun aClassIsSentAgainOnEveryChange() {
        val classes = ClassRepository(preferences, firestore)
        val document = firestore.collection("classes").document("TEST-LISTENED-CLASS")
        val sent = mutableListOf<Media?>()
        // Collects every emission of the class listener, including the one sent before the
        // document exists.
        scope.launch { classes.listenToClass(document.id).collect { sent.add(it) } }
        ShadowLooper.idleMainLooper()

        document.set(mapOf("id" to document.id, "title" to "Funciones"))
        ShadowLooper.idleMainLooper()
        document.set(mapOf("id" to document.id, "title" to "Límites"))
        ShadowLooper.idleMainLooper()

        // The leading null is the emission for the not-yet-written document; after that, each set
        // sends the changed class once.
        assertEquals(listOf(null, "Funciones", "Límites"), sent.map { it?.title })
    }

    @Test
    fun aLessonsNotesNewestFirstOnceAndAsTheyChange() = runBlocking {
        auth.signInAnonymously()
        val notes = NoteRepository(firestore)
        // Timestamps are written out of order and one note belongs to another lesson, so the
        // result checks both the lesson filter and the newest-first order.
        notes.saveNote(Note(text = "first", lessonId = "MATE-L1", timestamp = Timestamp(Date(1_000))))
        notes.saveNote(Note(text = "other lesson", lessonId = "MATE-L2", timestamp = Timestamp(Date(2_000))))
        notes.saveNote(Note(text = "second", lessonId = "MATE-L1", timestamp = Timestamp(Date(3_000))))
        assertEquals(listOf("second", "first"), notes.getNotes("MATE-L1").map { it.text })

        val sent = mutableListOf<List<String?>>()
        scope.launch { notes.flow("MATE-L1").collect { list -> sent.add(list.map { it.text }) } }
        ShadowLooper.idleMainLooper()
        notes.saveNote(Note(text = "third", lessonId = "MATE-L1", timestamp = Timestamp(Date(4_000))))
        ShadowLooper.idleMainLooper()

        // The flow sends the current list on subscribe, then the full re-sorted list after each
        // change.
        assertEquals(listOf(listOf("second", "first"), listOf("third", "second", "first")), sent)
    }

    @Test
    fun thePlanAndItsExpiryOfTheSignedInUser() = runBlocking {
        val repository = UserTypeRepository(firestore)
        // While signed out there is no user document to read, so there is no subscription.
        assertNull(repository.loadSubscription("UNIVERSITY"))

        auth.signInAnonymously()
        val expiration = Date(1_900_000_000_000)
        firestore.collection("users").document(auth.currentUser!!.uid)
            .collection("subscriptions").document("UNIVERSITY")
            .set(mapOf("userType" to "GENIO", "expiration" to Timestamp(expiration)))
        val subscription = repository.loadSubscription("UNIVERSITY")!!
        assertEquals("GENIO", subscription.userType)
        // The stored Timestamp must come back as an equal Date.
        assertEquals(expiration, subscription.expiration)
    }
}
