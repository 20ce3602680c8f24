/*
 * Member-injection hook that BaseHiltFragment calls on its generated component.
 */
package app.player.listeners;

import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment;

public interface FullscreenPlayerInjector {
    void injectFullscreenPlayerFragment(FullscreenPlayerFragment fragment);
}
