/*
 * Player screen states; every state except NoMediaState and EndedState carries its Media.
 */
package classes.player

import com.elvevo.core.data.model.Media

sealed class PlayerState {
    object NoMediaState : PlayerState()
    object EndedState : PlayerState()
    data class WillStartIn(val media: Media) : PlayerState()
    data class Replay(val media: Media) : PlayerState()
    data class Live(val media: Media) : PlayerState()
}
