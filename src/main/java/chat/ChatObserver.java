/*
 * Relays chat updates to a ChatFragment, and kind selects how each value is treated: kind 0 runs a
 * one-shot event through ChatStateObserver, and any other kind submits a list to the fragment's
 * adapter.
 */
package chat;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import callbacks.ListCommitCallback;

import com.elvevo.classes.ui.chat.ChatFragment;
import com.elvevo.core.data.model.SingleEvent;

import java.util.List;
import java.util.Objects;

public final class ChatObserver implements Observer {

    // 0 handles single events; any other value handles a list for the adapter.
    public final int kind;
    public final ChatFragment fragment;

    public ChatObserver(ChatFragment chatFragment, int kind) {
        this.kind = kind;
        this.fragment = chatFragment;
    }

    /**
     * value is cast by kind, so a value of the other type throws ClassCastException.
     */
    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                ChatFragment chatFragment = this.fragment;
                SingleEvent singleEvent = (SingleEvent) value;
                // Throws NullPointerException if the observer was built with a null fragment.
                Objects.requireNonNull(chatFragment);
                singleEvent.runOnce(new ChatStateObserver(chatFragment));
                return;
            default:
                ChatFragment fragment = this.fragment;
                List list = (List) value;
                // The adapter is read from the fragment on every change and is not cached here.
                ListAdapter adapter = fragment.adapter;
                ListCommitCallback commitCallback = new ListCommitCallback(fragment);
                // The callback is built on the fragment, and ListAdapter invokes it once the new
                // list has been committed.
                adapter.submitList(list, commitCallback);
                return;
        }
    }
}
