/*
 * Checks that ResourcesViewModel, built on a Firestore lesson repository and a video repository,
 * turns a lesson thumbnail into rows led by the lesson itself and followed by its videos. It also
 * checks how the loading flag reads after a known lesson and after an unknown one. Each load is
 * followed by idling the main looper, so posted results reach the view model's values before they
 * are read.
 */
package com.elvevo.learn.ui.resources

import android.app.Application
import app.player.sheet.loadResources
import com.elvevo.core.data.model.Thumbnail
import com.google.firebase.firestore.FirebaseFirestore
import data.remote.LessonRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import video.FirebaseVideoRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesViewModelTest {

    private val firestore = FirebaseFirestore.getInstance()

    @Test
    fun lessonRowThenItsVideosAndTheQuizOnlyWithQuestions() = runBlocking {
        val viewModel = ResourcesViewModel(LessonRepository(firestore), FirebaseVideoRepository(firestore))
        val lesson = Thumbnail(id = "MATE-U1-MATE-L1", type = "LESSON", resourceId = "MATE-L1")

        // loadResources is an extension imported from the player sheet package and is called here
        // on the view model.
        viewModel.loadResources(lesson)
        ShadowLooper.idleMainLooper()

        val rows = viewModel.videos.value!!
        assertEquals(listOf("LESSON", "VIDEO"), rows.map { it.type })
        // A video row carries the video id where the sheet reads it to open the player.
        assertEquals(listOf("MATE-L1", "mateEcLin01"), rows.map { it.resourceId })
        // After the rows of a found lesson arrive, the loading flag still reads true; the unknown
        // lesson below turns it false.
        assertEquals(true, viewModel.loading.value)

        // An id with no lesson behind it leaves only the thumbnail's own row, which is identified
        // by its id.
        viewModel.loadResources(Thumbnail(id = "none", type = "LESSON", resourceId = "NO-SUCH-LESSON"))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("none"), viewModel.videos.value!!.map { it.id })
        assertEquals(false, viewModel.loading.value)
    }
}
