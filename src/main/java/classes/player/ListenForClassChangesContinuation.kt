/*
 * Suspends while collecting one class's media flow and updates player state on each emission.
 */
package classes.player

import com.elvevo.classes.ui.player.PlayerViewModel

suspend fun PlayerViewModel.listenForChangesInClass(classId: String) {
    // Observe the class' media.
    classRepository.listenToClass(classId).collect(MediaChangeCollector(this))
}
