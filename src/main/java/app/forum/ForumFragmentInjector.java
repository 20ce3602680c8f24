/*
 * Lets a generated component fill a forum fragment's injected members.
 */
package app.forum;

import com.elvevo.classes.ui.forum.ForumFragment;

//Forum fragment injector
public abstract interface ForumFragmentInjector {
    public abstract void injectForumFragment(ForumFragment fragment);
}
