/*
 * Type the generated component is cast to so it can inject a ChatFragment.
 */
package chat;

import com.elvevo.classes.ui.chat.ChatFragment;

public interface ChatFragmentInjector {
    void injectChatFragment(ChatFragment chatFragment);
}
