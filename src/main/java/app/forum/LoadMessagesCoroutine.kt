package app.forum

import com.elvevo.classes.ui.forum.ForumViewModel

/**
 * Throws if the repository returns no message for this classId.
 */
suspend fun ForumViewModel.loadMessages(classId: String) {
    // get chat message
    val message = repository.loadChatMessage(classId)

    // Start observing message comments
    showMessage(message!!)
}
