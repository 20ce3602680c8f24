/*
 * Turns each media emission for a class into the view model's title, video id and player status.
 */
package classes.player

import com.elvevo.classes.ui.player.PlayerViewModel
import com.elvevo.core.data.model.Media
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

class MediaChangeCollector(private val viewModel: PlayerViewModel) :
    FlowCollector<Media?> {

    override suspend fun emit(media: Media?) {
        // A media without a date gives false for both willStartLater and ended.
        val willStartLater = media?.date?.toDate()?.after(Date()) ?: false
        val ended = media?.date?.toDate()?.before(Date()) ?: false
        // This is null when media is null, which is why the checks below compare it with true.
        val replay = media?.videoId?.isNotBlank()
        val live = media?.isIsLive ?: false

        // Null media clears both to empty strings.
        viewModel.title = media?.title ?: ""
        viewModel.videoId = media?.videoId ?: ""

        // The branches are tried in order. A past-dated media with no video id is EndedState. Any
        // media with a video id is Live when isIsLive is set, otherwise Replay. A future-dated
        // media without a video id is WillStartIn.
        viewModel.mutableStatus.value = when {
            media == null -> PlayerState.NoMediaState
            ended && replay != true -> PlayerState.EndedState
            replay == true && live -> PlayerState.Live(media)
            replay == true -> PlayerState.Replay(media)
            willStartLater -> PlayerState.WillStartIn(media)

            else -> PlayerState.NoMediaState
        }
    }
}
