/*
 * Pushes the forum screen's observed data into its views, in one of two modes fixed by kind. Kind
 * 0 receives the message list, hands it to the fragment's adapter and redraws the whole list. Any
 * other kind receives forum events: a loading event hides the keyboard, scrolls to the last
 * message and empties the input, while snackbar and error events show a notice on the root layout.
 * Each step reads the fragment's binding afresh and does nothing when the binding or its view is
 * null, so events that arrive once the view is gone change nothing.
 */
package app.forum;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.elvevo.classes.ui.forum.ForumFragment;

import databinding.ForumBinding;
import app.auth.ExtensionUtils;

import java.util.List;

//Observer of the forum fragment's list and send events
public final class ForumObserver implements Observer {
    public final ForumFragment fragment;
    public final int kind;

    //Observes an element in the forum fragment depending on the kind of observer
    @Override public final void onChanged(Object value) {
        // Kind is fixed at construction, so one instance serves only one of the two streams.
        switch(this.kind) {
            case 0: {
                ForumFragment fragment = this.fragment;
                // The cast is unchecked by the observer's type, so a value of another type throws
                // ClassCastException here.
                List list = (List) value;
                ForumAdapter adapter = fragment.adapter;
                adapter.setMessages(list);
                // Every row is rebound, since the adapter gets no hint of what changed.
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                ForumFragment fragment = this.fragment;
                ForumEvent event = (ForumEvent) value;
                // Only Loading (the send has started), Snackbar and Error are handled.
                if (event instanceof ForumEvent.Loading) {
                    ForumBinding binding = fragment.binding;
                    if (binding != null) {
                        ConstraintLayout layout = binding.getRoot();
                        if (layout != null) {
                            ExtensionUtils.hideKeyboard(layout);
                        }
                    }
                    // The binding is read again before each step, and each step is skipped on its
                    // own when its view is null.
                    ForumBinding listBinding = fragment.binding;
                    if (listBinding != null) {
                        RecyclerView messageList = listBinding.messageList;
                        if (messageList != null) {
                            // Scrolls to the last index of the adapter's current count, so the
                            // newest message is in view.
                            messageList.scrollToPosition(fragment.adapter.getItemCount() - 1);
                        }
                    }
                    ForumBinding inputBinding = fragment.binding;
                    if (inputBinding != null) {
                        EditText input = inputBinding.messageInput;
                        if (input != null) {
                            // Only Loading clears the input. After Snackbar the typed text stays
                            // in place.
                            input.setText("");
                        }
                    }
                } else if (event instanceof ForumEvent.Snackbar) {
                    ForumBinding binding = fragment.binding;
                    if (binding != null) {
                        ConstraintLayout layout = binding.getRoot();
                        if (layout != null) {
                            ExtensionUtils.showSnackbar(layout, ((ForumEvent.Snackbar) event).getMessage());
                        }
                    }
                } else if (event instanceof ForumEvent.Error) {
                    ForumBinding binding = fragment.binding;
                    if (binding != null && binding.getRoot() != null) {
                        // The notice is the error's message, or the app's general error text.
                        Exception error = ((ForumEvent.Error) event).getException();
                        ExtensionUtils.showSnackbar(binding.getRoot(), error != null && error.getMessage() != null ? error.getMessage() : "Ocurrió un error, intentalo más tarde");
                    }
                }
                return;
            }
        }
    }
    //Forum Observer
    public ForumObserver(ForumFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

}
