/*
 * Declares the fragment-level component. Through its injector interfaces it must inject the
 * screens they cover, and through its own abstract methods it must inject three payment screens.
 * It also supplies Hilt's view-model factory. HiltEntryFragment and HiltEntryBottomSheet cast
 * generatedComponent() to this type before passing it to inject. A screen built on them can
 * therefore only call injection methods that this type declares or inherits.
 */
package app.di;

import com.elvevo.pay.ui.buyDialog.BuyDialog;
import com.elvevo.pay.ui.card.CardFragment;
import com.elvevo.pay.ui.product.ProductFragment;

import app.anonymous.AnonymousFragmentInjector;
import app.classes.ui.ClassesFragmentInjector;
import app.confirmation.ConfirmationFragmentInjector;
import app.exam.ExamInjector;
import app.forum.ForumFragmentInjector;
import app.learn.LearnFragmentInjector;
import app.note.screen.NoteDialogInjector;
import app.onboarding.hilt.CoverFragmentInjector;
import app.onboarding.hilt.NameFragmentInjector;
import app.onboarding.hilt.UniversityFragmentInjector;
import app.player.listeners.FullscreenPlayerInjector;
import app.player.sheet.SheetInjector;
import app.question.screen.QuestionFragmentInjector;
import app.settingspanel.ui.FragmentInjector;
import authui.CreateAccountInjector;
import authui.LoginInjector;
import chat.ChatFragmentInjector;
import classes.player.PlayerFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import lesson.LessonInjector;
import nortaria.NortaRiaInjector;
import notes.NotesDialogInjector;
import notes.NotesFragmentInjector;
import oxxopay.OXXOPayFragmentInjector;
import payment.ui.PaymentMethodFragmentInjector;
import simulator.SimulatorInjector;

/**
 * A fragment's component: each screen's base casts it to its own injector interface, and Hilt's
 * fragment view-model factory asks it for the internal factory.
 */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, AnonymousFragmentInjector, ClassesFragmentInjector,
        ConfirmationFragmentInjector, ExamInjector, ForumFragmentInjector, LearnFragmentInjector,
        NoteDialogInjector, CoverFragmentInjector, NameFragmentInjector, UniversityFragmentInjector,
        FullscreenPlayerInjector, SheetInjector, QuestionFragmentInjector, FragmentInjector,
        CreateAccountInjector, LoginInjector, ChatFragmentInjector, PlayerFragmentInjector, LessonInjector,
        NortaRiaInjector, NotesDialogInjector, NotesFragmentInjector, OXXOPayFragmentInjector,
        PaymentMethodFragmentInjector, SimulatorInjector {
    /**
     * The factory handed out through getHiltInternalFactoryFactory.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactory();

    /**
     * Injection methods for payment screens that no injector interface covers. The buy dialog
     * reaches its method through HiltEntryBottomSheet.
     */
    public abstract void injectProductFragment(ProductFragment fragment);

    public abstract void injectCardFragment(CardFragment fragment);

    public abstract void injectBuyDialog(BuyDialog dialog);

    /**
     * Fulfils FragmentEntryPoint by delegating, so the factory from
     * DefaultViewModelFactories.getFragmentFactory draws on this component's view-model factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return getHiltViewModelFactory();
    }
}
