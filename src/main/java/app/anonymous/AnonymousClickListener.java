/*
 * Packs eight unrelated click actions into one View.OnClickListener. Each constructor stores a tag
 * in type plus two payloads, target and arg, and onClick switches on the tag and casts the
 * payloads back to the types that constructor took. Tag 0 reads three text inputs from a binding
 * and launches a submit coroutine in the view model's scope. Tags 1 to 5 hand an item or a message
 * id to a Function1 callback, tag 6 opens a link through the presenter's host activity, and tag 7
 * reports a career choice to the adapter's listener.
 */
package app.anonymous;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elvevo.auth.ui.anonymous.AnonymousFragment;
import com.elvevo.auth.ui.anonymous.AnonymousViewModel;
import com.elvevo.core.data.model.Media;
import com.elvevo.core.data.model.Message;
import com.elvevo.core.data.model.Question;
import com.elvevo.core.data.model.Season;
import com.elvevo.core.data.model.Subject;
import com.elvevo.legacy.business.lessonRenderer.LessonRendererPresenter;

import binding.FragmentAnonymousBinding;
import ui.career.CareerAdapter;
import util2.UtilsKt;
import exam.Career;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModelKt;

public final class AnonymousClickListener implements View.OnClickListener {
    // Selects the click action; set by the constructor that was used.
    public final int type;
    /**
     * Receiver of the action: a fragment, a Function1 callback, a presenter or an adapter,
     * depending on type.
     */
    public final Object target;
    /**
     * Data for the action. Each constructor pairs it with target and type, so the casts in the
     * matching case line up with what was stored.
     */
    public final Object arg;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                AnonymousFragment fragment = (AnonymousFragment) this.target;
                FragmentAnonymousBinding binding = (FragmentAnonymousBinding) this.arg;
                AnonymousViewModel model = fragment.getViewModel();
                // String.valueOf turns a null getText() result into the text "null" instead of
                // throwing. The text is read at click time, so it reflects what the user typed,
                // not what was there when the listener was built.
                String secondText = String.valueOf(binding.secondInput.getText());
                String firstText = String.valueOf(binding.firstInput.getText());
                String thirdText = String.valueOf(binding.thirdInput.getText());
                UtilsKt.launch(ViewModelKt.getViewModelScope(model), null, null,
                        new AnonymousSubmitCoroutine(model, firstText, thirdText, secondText), 3, null);
                return;
            }
            case 1: {
                Function1 onClick = (Function1) this.target;
                Message message = (Message) this.arg;
                // Unlike the other callback cases, only the message id is passed, not the Message
                // itself.
                onClick.invoke(message.getId());
                return;
            }
            case 2: {
                Function1 onClick = (Function1) this.target;
                Media media = (Media) this.arg;
                onClick.invoke(media);
                return;
            }
            case 3: {
                Function1 onClick = (Function1) this.target;
                Season season = (Season) this.arg;
                onClick.invoke(season);
                return;
            }
            case 4: {
                Function1 onClick = (Function1) this.target;
                Subject subject = (Subject) this.arg;
                onClick.invoke(subject);
                return;
            }
            case 5: {
                Function1 onClick = (Function1) this.target;
                Question question = (Question) this.arg;
                onClick.invoke(question);
                return;
            }
            case 6: {
                LessonRendererPresenter presenter = (LessonRendererPresenter) this.target;
                String text = (String) this.arg;
                // The link text is parsed as a URI and shown with an ACTION_VIEW intent. If no
                // installed app handles it, startActivity throws ActivityNotFoundException.
                Activity activity = presenter.getHost().getHostActivity();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(text));
                activity.startActivity(intent);
                return;
            }
            // Covers type 7, the only tag without its own case. Any new tag without a case would
            // also land here and fail the CareerAdapter cast.
            default: {
                CareerAdapter adapter = (CareerAdapter) this.target;
                Career career = (Career) this.arg;
                adapter.getListener().onCareerSelected(career);
                return;
            }
        }
    }

    /**
     * Tag 0 keeps the binding rather than its text, so the inputs are read when the button is
     * tapped.
     */
    public AnonymousClickListener(AnonymousFragment fragment, FragmentAnonymousBinding binding) {
        type = 0;
        this.target = fragment;
        this.arg = binding;
    }

    public AnonymousClickListener(LessonRendererPresenter presenter, String text) {
        type = 6;
        this.target = presenter;
        this.arg = text;
    }

    public AnonymousClickListener(Function1 onClick, Media media) {
        type = 2;
        this.target = onClick;
        this.arg = media;
    }

    public AnonymousClickListener(Function1 onClick, Message message) {
        type = 1;
        this.target = onClick;
        this.arg = message;
    }

    public AnonymousClickListener(Function1 onClick, Question question) {
        type = 5;
        this.target = onClick;
        this.arg = question;
    }

    public AnonymousClickListener(Function1 onClick, Season season) {
        type = 3;
        this.target = onClick;
        this.arg = season;
    }

    public AnonymousClickListener(Function1 onClick, Subject subject) {
        type = 4;
        this.target = onClick;
        this.arg = subject;
    }

    public AnonymousClickListener(CareerAdapter adapter, Career career) {
        type = 7;
        this.target = adapter;
        this.arg = career;
    }
}
