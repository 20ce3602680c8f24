package classes.player;

import com.elvevo.classes.ui.player.PlayerFragment;

/**
 * InjectableFragment casts its component generatedComponent() to this type to inject PlayerFragment.
 */
public interface PlayerFragmentInjector {
    void injectPlayerFragment(PlayerFragment fragment);
}
