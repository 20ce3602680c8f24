/*
 * Wires the app's object graph on top of Dagger and Hilt. An application-wide component holds
 * lazily built, cached providers for Firebase clients, preferences and data repositories. Nested
 * components for services, retained activity state, activities, fragments and view models reach
 * back into it through their appComponent field. Scopes are created by builders in a chain:
 * application, then retained activity, then activity, then fragment, with view models built
 * against the retained level. Singletons come from a switch over numeric ids wrapped in
 * DoubleCheck, while view models, AppConfig and several repositories are built fresh on each
 * request.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.agog.mathdisplay.R;
import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;
import com.ixsalio.android.guiaunamvg.App;
import com.ixsalio.android.guiaunamvg.services.FirebaseNotificationService;
import com.ixsalio.android.guiaunamvg.ui.OnboardingActivity;
import com.ixsalio.android.guiaunamvg.ui.SplashActivity;
import com.ixsalio.android.guiaunamvg.ui.home.HomeActivity;
import com.ixsalio.android.guiaunamvg.ui.home.HomeViewModel;
import com.elvevo.auth.data.model.AuthConfig;
import com.elvevo.auth.ui.CreateAccountFragment;
import com.elvevo.auth.ui.LoginFragment;
import com.elvevo.auth.ui.anonymous.AnonymousFragment;
import com.elvevo.auth.ui.anonymous.AnonymousViewModel;
import com.elvevo.auth.ui.auth.AuthViewModel;
import com.elvevo.classes.ui.chat.ChatFragment;
import com.elvevo.classes.ui.chat.ChatViewModel;
import com.elvevo.classes.ui.classes.ClassesFragment;
import com.elvevo.classes.ui.classes.ClassesViewModel;
import com.elvevo.classes.ui.forum.ForumFragment;
import com.elvevo.classes.ui.forum.ForumViewModel;
import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment;
import com.elvevo.classes.ui.player.PlayerFragment;
import com.elvevo.classes.ui.player.PlayerViewModel;
import com.elvevo.classes.ui.season.SeasonViewModel;
import com.elvevo.core.data.model.AppConfig;
import com.elvevo.core.ui.subject.SubjectViewModel;
import com.elvevo.core.ui.nortaRia.NortaRiaViewModel;
import com.elvevo.exam.ui.exam.ExamFragment;
import com.elvevo.exam.ui.exam.ExamViewModel;
import com.elvevo.exam.ui.question.QuestionFragment;
import com.elvevo.exam.ui.question.QuestionViewModel;
import com.elvevo.exam.ui.results.ResultsViewModel;
import com.elvevo.exam.ui.simulator.SimulatorFragment;
import com.elvevo.exam.ui.simulator.SimulatorViewModel;
import com.elvevo.learn.ui.learn.LearnFragment;
import com.elvevo.learn.ui.learn.LearnViewModel;
import com.elvevo.learn.ui.resources.ResourcesViewModel;
import com.elvevo.lesson.ui.LessonFragment;
import com.elvevo.lesson.ui.lesson.LessonViewModel;
import com.elvevo.notes.ui.note.NoteDialog;
import com.elvevo.notes.ui.note.NoteDialogViewModel;
import com.elvevo.notes.ui.notes.NotesFragment;
import com.elvevo.notes.ui.notes.NotesViewModel;
import com.elvevo.notes.ui.notesDialog.NotesDialog;
import com.elvevo.notes.ui.notesDialog.NotesDialogViewModel;
import com.elvevo.onboarding.data.model.CoverViewData;
import com.elvevo.onboarding.data.model.NameViewData;
import com.elvevo.onboarding.ui.CoverFragment;
import com.elvevo.onboarding.ui.NameFragment;
import com.elvevo.onboarding.ui.UniversityFragment;
import com.elvevo.onboarding.ui.universities.UniversitiesViewModel;
import com.elvevo.pay.ui.buyDialog.BuyDialog;
import com.elvevo.pay.ui.card.CardFragment;
import com.elvevo.pay.ui.card.CardViewModel;
import com.elvevo.pay.ui.confirmation.ConfirmationFragment;
import com.elvevo.pay.ui.confirmation.ConfirmationViewModel;
import com.elvevo.pay.ui.oxxoPay.OXXOPayFragment;
import com.elvevo.pay.ui.oxxoPay.OXXOPayViewModel;
import com.elvevo.pay.ui.paymentMethod.PaymentMethodFragment;
import com.elvevo.pay.ui.paymentMethod.PaymentMethodViewModel;
import com.elvevo.pay.ui.product.ProductFragment;
import com.elvevo.pay.ui.product.ProductViewModel;
import com.elvevo.settings.ui.settingsPanel.SettingsPanelFragment;
import com.elvevo.settings.ui.settingsPanel.SettingsPanelViewModel;

import app.pay.service.ActivationService;
import app.pay.service.OXXOPayService;
import app.pay.service.ProcessCardService;
import app.pay.service.Tokenizer;
import payment.card.CardRepository;
import app.user.remote.FirebaseUserRepository;
import app.attendance2.UserAccessUseCase;
import account.AccountRepository;
import preferences.PreferencesRepository;
import data.remote.ChatRepository;
import data.remote.ClassRepository;
import data.remote.CourseRepository;
import data.remote.ExamRepository;
import data.remote.FirebaseSubscriptionRepository;
import data.remote.LessonRepository;
import data.remote.NoteRepository;
import data.remote.QuestionRepository;
import data.remote.SimulatorRepository;
import data.remote.SubjectRepository;
import data.remote.ThumbnailRepository;
import data.remote.UserTypeRepository;
import app.purchase.PurchaseApi;
import providers.ContextProviders;
import providers.FadeNavOptionsProvider;
import providers.NavOptionsProvider;
import pay.price.PriceRepository;
import payment.card.PaymentUseCase;
import pay.product.ProductRepository;
import purchase.ActivatePurchaseUseCase;
import payment.orderconfirm.OrderConfirmationUseCase;
import references.ReferenceDependencies;
import repository.seasons.UniversitySeasonRepository;
import app.player.sheet.ResourcesFragment;
import nortaria.NortaRiaFragment;
import app.auth.ExtensionUtils;
import util2.UtilsKt;
import account.AccountService;
import session.UserSession;
import video.FirebaseVideoRepository;
import pay.remote.FirestoreOrderConfirmationSource;
import pay.remote.FirestorePurchaseApi;
import pay.remote.FirestoreReferenceSource;

import java.util.Map;
import java.util.Objects;

import coroutine.util.CoroutineUtilsKt;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Root of the graph, created through AppComponentBuilder.build. Every nested component keeps a
 * reference to it and reads its provider fields, so those fields are the state shared by all
 * scopes.
 */
public final class AppComponent extends AppComponentBase {
  /**
   * Self-reference handed to switching providers and child builders so they all resolve
   * dependencies against this same instance.
   */
  public final AppComponent appComponent = this;

  /**
   * Source of the application Context. ContextProviders.provideContext reads it whenever a binding
   * needs a Context, such as for SharedPreferences, string resources or Intents.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Each provider field below is assigned once in initialize and holds a DoubleCheck wrapper, so
   * get returns the same instance after its first call.
   */
  public Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Built on first get from the cached SharedPreferences, then handed to many repositories, view
   * models, activities, fragments and the notification service as one shared object.
   */
  public Provider<PreferencesRepository> preferencesStoreProvider;

  public Provider<FirebaseCrashlytics> crashlyticsProvider;

  /**
   * Default Firestore instance, the main backing store for the repositories built in
   * SingletonSwitchingProvider.
   */
  public Provider<FirebaseFirestore> firestoreProvider;

  public Provider<FirebaseDatabase> databaseProvider;

  /**
   * Default FirebaseAuth, passed to the auth view models, AccountService, the user repository and
   * ProductFragment.
   */
  public Provider<FirebaseAuth> authProvider;

  /**
   * Functions client for the us-central1 region, used by OXXOPayService, ProcessCardService and
   * ActivationService.
   */
  public Provider<FirebaseFunctions> functionsProvider;

  public Provider<SubjectRepository> subjectRepositoryProvider;

  public Provider<ClassRepository> classRepositoryProvider;

  public Provider<ExamRepository> examRepositoryProvider;

  public Provider<LessonRepository> lessonRepositoryProvider;

  public Provider<QuestionRepository> questionRepositoryProvider;

  public Provider<ThumbnailRepository> thumbnailRepositoryProvider;

  public Provider<NoteRepository> notesRepositoryProvider;

  /**
   * Cached bundle of collaborators assembled in case 14, so every OXXOPayViewModel shares one
   * instance.
   */
  public Provider<ReferenceDependencies> referenceDependenciesProvider;

  public Provider<CourseRepository> courseRepositoryProvider;

  public Provider<UserTypeRepository> userTypeRepositoryProvider;

  public Provider<SimulatorRepository> simulatorRepositoryProvider;

  /**
   * initialize only installs providers and calls no get, so constructing the component does no
   * Firebase, disk or resource work; all of that waits for the first request.
   */
  public AppComponent(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);

  }

  /**
   * Builds a new FirebaseUserRepository on every call from the cached Crashlytics, Firestore,
   * Database and Auth singletons plus a freshly built AppConfig. Nothing caches the result, so
   * SplashActivity injection and each PlayerViewModel get their own repository.
   */
  public static FirebaseUserRepository createUserRepository(AppComponent appComponent) {
    return new FirebaseUserRepository(appComponent.crashlyticsProvider.get(),appComponent.firestoreProvider.get(),appComponent.databaseProvider.get(),appComponent.provideAppConfig(),appComponent.authProvider.get());
  }

  /**
   * Entry point: set the ApplicationContextModule on the returned builder, then call build.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  // Every singleton binding is wrapped in a caching provider unless it already is one.
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // Id 1 (SharedPreferences) is installed before id 0 (PreferencesRepository), but the order is
    // not load-bearing. Switch cases read these fields only inside get, after initialize has
    // returned. Each id must match the case in SingletonSwitchingProvider.get that builds the
    // field's type; a mismatch shows up only as a ClassCastException where the result is first
    // used.
    Provider provider = new SingletonSwitchingProvider<>(appComponent, 1);
    this.sharedPreferencesProvider = DoubleCheck.provider(provider);
    provider = new SingletonSwitchingProvider<>(appComponent, 0);
    this.preferencesStoreProvider = DoubleCheck.provider(provider);
    provider = new SingletonSwitchingProvider<>(appComponent, 2);
    this.crashlyticsProvider = DoubleCheck.provider(provider);
    provider = new SingletonSwitchingProvider<>(appComponent, 3);
    this.firestoreProvider = DoubleCheck.provider(provider);
    provider = new SingletonSwitchingProvider<>(appComponent, 4);
    this.databaseProvider = DoubleCheck.provider(provider);
    provider = new SingletonSwitchingProvider<>(appComponent, 5);
    this.authProvider = DoubleCheck.provider(provider);
    provider = new SingletonSwitchingProvider<>(appComponent, 6);
    this.functionsProvider = DoubleCheck.provider(provider);
    provider = new SingletonSwitchingProvider<>(appComponent, 7);
    // Ids 7 through 17 are repositories built from the providers above. Because DoubleCheck
    // caches, each is created once and they all share the same Firestore and preferences
    // instances.
    this.subjectRepositoryProvider = DoubleCheck.provider(provider);
    provider = new SingletonSwitchingProvider<>(appComponent, 8);
    this.classRepositoryProvider = DoubleCheck.provider(provider);
    provider = new SingletonSwitchingProvider<>(appComponent, 9);
    this.examRepositoryProvider = DoubleCheck.provider(provider);
    provider = new SingletonSwitchingProvider<>(appComponent, 10);
    this.lessonRepositoryProvider = DoubleCheck.provider(provider);
    provider = new SingletonSwitchingProvider<>(appComponent, 11);
    this.questionRepositoryProvider = DoubleCheck.provider(provider);
    provider = new SingletonSwitchingProvider<>(appComponent, 12);
    this.thumbnailRepositoryProvider = DoubleCheck.provider(provider);
    provider = new SingletonSwitchingProvider<>(appComponent, 13);
    this.notesRepositoryProvider = DoubleCheck.provider(provider);
    provider = new SingletonSwitchingProvider<>(appComponent, 14);
    this.referenceDependenciesProvider = DoubleCheck.provider(provider);
    provider = new SingletonSwitchingProvider<>(appComponent, 15);
    this.courseRepositoryProvider = DoubleCheck.provider(provider);
    provider = new SingletonSwitchingProvider<>(appComponent, 16);
    this.userTypeRepositoryProvider = DoubleCheck.provider(provider);
    provider = new SingletonSwitchingProvider<>(appComponent, 17);
    this.simulatorRepositoryProvider = DoubleCheck.provider(provider);
  }

  @Override
  public void injectApp(App app) {
  }

  /**
   * Each call returns a new builder; the component it builds injects FirebaseNotificationService.
   */
  @Override
  public ServiceComponentBuilder newServiceComponentBuilder() {
    return new ServiceCBuilder(appComponent);
  }

  /**
   * Each call returns a new builder, and each ActivityRetainedCImpl it builds has its own
   * lifecycle provider, so retained state is per built component, not per application.
   */
  @Override
  public ActivityRetainedComponentBuilder newActivityRetainedComponentBuilder() {
    return new ActivityRetainedCBuilder(appComponent);
  }

  /**
   * Builds a new AppConfig on every call. It carries the app name, a HomeActivity intent, a
   * SplashActivity intent given new-task flags, and an OnboardingActivity intent with
   * change_university set to true. It also receives a null, the literal "UNIVERSITY" and two
   * zeros. Nothing is cached, so each caller gets its own Intent objects and changing one does not
   * affect another caller's copy.
   */
  public final AppConfig provideAppConfig() {
    Context context = ContextProviders.provideContext(applicationContextModule);
    // Resource lookup happens on every call to provideAppConfig, through the application Context.
    String appName = context.getString(R.string.app_name);
    Intent homeIntent = new Intent(context, HomeActivity.class);
    Intent splashIntent = new Intent(context, SplashActivity.class);
    ExtensionUtils.withNewTaskFlags(splashIntent);
    Intent changeUniversityIntent = new Intent(context, OnboardingActivity.class);
    changeUniversityIntent.putExtra("change_university", true);
    return new AppConfig(appName, null, "UNIVERSITY", 0, 0, homeIntent, splashIntent, changeUniversityIntent);
  }

  /**
   * Not cached: each call wraps the cached Firestore in a new FirestorePurchaseApi. Case 14 here
   * and view-model cases 2, 15 (twice) and 17 therefore each hold their own wrapper.
   */
  public final PurchaseApi providePurchaseApi() {
    FirebaseFirestore firestore = firestoreProvider.get();
    return new FirestorePurchaseApi(firestore);
  }

  /**
   * Builds the application singletons by id. Each get constructs a new object or calls a Firebase
   * getInstance; caching comes only from the DoubleCheck wrappers in AppComponent.initialize, so
   * calling get on an unwrapped instance creates a duplicate.
   */
  public static final class SingletonSwitchingProvider<T> implements Provider<T> {
    public final AppComponent appComponent;

    /**
     * Chooses the case in get; valid values are 0 through 17, and any other value throws
     * AssertionError.
     */
    public final int switchId;

    public SingletonSwitchingProvider(AppComponent appComponent, int switchId) {
      this.appComponent = appComponent;
      this.switchId = switchId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Dependencies are pulled through the AppComponent's cached providers. For example, the
      // first get for id 7 (SubjectRepository) triggers id 0, which triggers id 1, then ids 2 and
      // 3; later requests reuse all four instances.
      switch (switchId) {
        case 0:
        return (T) new PreferencesRepository(appComponent.sharedPreferencesProvider.get());

        case 1: {
          // Uses the application Context, so the preferences object is not tied to any activity.
          // MODE_PRIVATE limits the file to this app.
          Context context = ContextProviders.provideContext(appComponent.applicationContextModule);
          SharedPreferences sharedPreferences = context.getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE);
          return (T) sharedPreferences;
        }

        // Cases 2 through 6 return Firebase SDK instances from getInstance; case 6 passes a region
        // name to pick the Functions endpoint.
        case 2:
        return (T) FirebaseCrashlytics.getInstance();

        case 3:
        return (T) FirebaseFirestore.getInstance();

        case 4:
        return (T) FirebaseDatabase.getInstance();

        case 5:
        return (T) FirebaseAuth.getInstance();

        case 6:
        return (T) FirebaseFunctions.getInstance("us-central1");

        case 7:
        return (T) new SubjectRepository(appComponent.preferencesStoreProvider.get(),appComponent.crashlyticsProvider.get(),appComponent.firestoreProvider.get());

        case 8:
        // ClassRepository is shared between ClassesViewModel and PlayerViewModel through this
        // single cached instance.
        return (T) new ClassRepository(appComponent.preferencesStoreProvider.get(),appComponent.firestoreProvider.get());

        case 9:
        return (T) new ExamRepository(appComponent.preferencesStoreProvider.get());

        case 10:
        return (T) new LessonRepository(appComponent.firestoreProvider.get());

        case 11:
        return (T) new QuestionRepository(appComponent.firestoreProvider.get());

        case 12:
        return (T) new ThumbnailRepository(appComponent.preferencesStoreProvider.get(),appComponent.firestoreProvider.get());

        case 13:
        return (T) new NoteRepository(appComponent.firestoreProvider.get());

        case 14:
        // Composes ReferenceDependencies from a new FirestoreReferenceSource, a new
        // FirestorePurchaseApi, the shared preferences, a new OXXOPayService over the cached
        // Functions and Crashlytics clients, and a fresh AppConfig. Once DoubleCheck caches it,
        // these inner objects live as long as the component.
        return (T) new ReferenceDependencies(new FirestoreReferenceSource(appComponent.firestoreProvider.get(),appComponent.crashlyticsProvider.get()),appComponent.providePurchaseApi(),appComponent.preferencesStoreProvider.get(),new OXXOPayService(appComponent.functionsProvider.get(),appComponent.crashlyticsProvider.get()),appComponent.provideAppConfig());

        case 15:
        return (T) new CourseRepository(appComponent.preferencesStoreProvider.get(),appComponent.firestoreProvider.get());

        case 16:
        return (T) new UserTypeRepository(appComponent.firestoreProvider.get());

        case 17:
        return (T) new SimulatorRepository(appComponent.preferencesStoreProvider.get(),appComponent.firestoreProvider.get());

        // Reached only when a provider was created with an id that has no case.
        default: throw new AssertionError(switchId);
      }
    }
  }

  /**
   * Service-level component. Its one injection reads the application singleton, so every injected
   * service shares the same PreferencesRepository.
   */
  public static final class ServiceCImpl extends ServiceComponentBase {
    public final AppComponent appComponent;

    public ServiceCImpl(AppComponent appComponent, Service service) {
      this.appComponent = appComponent;
    }

    @Override
    public void injectFirebaseNotificationService(FirebaseNotificationService service) {
      // The service's preferences field receives the cached PreferencesRepository, the same object
      // activities and fragments receive.
      service.preferences = appComponent.preferencesStoreProvider.get();
    }
  }

  /**
   * Component for state kept across activity recreation. It passes its own reference to activity
   * builders, and from there to view-model builders, so both scopes see the same retained
   * instance.
   */
  public static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final AppComponent appComponent;

    /**
     * Raw Provider holding the DoubleCheck-wrapped lifecycle; read only by
     * activityRetainedLifecycle.
     */
    public Provider activityRetainedProvider;

    public ActivityRetainedCImpl(AppComponent appComponent) {
      this.appComponent = appComponent;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The switch id is ignored by ActivityRetainedSingletonProvider, which builds a new object
      // on every get(). Any reuse across calls has to come from the DoubleCheck wrapper applied here.
      Provider provider = new ActivityRetainedSingletonProvider<>(appComponent, activityRetainedCImpl, 0);
      this.activityRetainedProvider = DoubleCheck.provider(provider);
    }

    /**
     * Each call yields a new ActivityCBuilder bound to this retained component, so every activity
     * built from it shares the same retained lifecycle object.
     */
    @Override
    public ActivityComponentBuilder activityBuilder() {
      return new ActivityCBuilder(appComponent, activityRetainedCImpl);
    }

    /**
     * Repeated calls return the same lifecycle object for this component because of the
     * DoubleCheck wrapper; a different ActivityRetainedCImpl returns a different one.
     */
    @Override
    public ActivityRetainedLifecycle activityRetainedLifecycle() {
      // Unchecked cast of the provider's result. It must stay assignable to
      // ActivityRetainedLifecycle, or this throws ClassCastException.
      return (ActivityRetainedLifecycle) activityRetainedProvider.get();
    }

    public static final class ActivityRetainedSingletonProvider<T> implements Provider<T> {
      public ActivityRetainedSingletonProvider(AppComponent appComponent,
          ActivityRetainedCImpl activityRetainedCImpl, int switchId) {
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  /**
   * View-model scope built by ViewModelCBuilder. It exposes a class-name-to-provider map from
   * which Hilt's view-model factory creates view models.
   */
  public static final class ViewModelCImpl extends ViewModelComponentBase {
    public final ViewModelCImpl viewModelCImpl = this;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Provider<AnonymousViewModel> anonymousViewModelProvider;

    public Provider<AuthViewModel> authViewModelProvider;

    public Provider<CardViewModel> cardViewModelProvider;

    public Provider<ChatViewModel> chatViewModelProvider;

    public Provider<ClassesViewModel> classesViewModelProvider;

    public Provider<ConfirmationViewModel> confirmationViewModelProvider;

    public Provider<ExamViewModel> examViewModelProvider;

    public Provider<ForumViewModel> forumViewModelProvider;

    public Provider<HomeViewModel> homeViewModelProvider;

    public Provider<LearnViewModel> learnViewModelProvider;

    public Provider<LessonViewModel> lessonViewModelProvider;

    public Provider<NoteDialogViewModel> noteDialogViewModelProvider;

    public Provider<NotesDialogViewModel> notesDialogViewModelProvider;

    public Provider<NotesViewModel> notesViewModelProvider;

    public Provider<OXXOPayViewModel> oXXOPayViewModelProvider;

    public Provider<PaymentMethodViewModel> paymentMethodViewModelProvider;

    public Provider<PlayerViewModel> playerViewModelProvider;

    public Provider<ProductViewModel> productViewModelProvider;

    public Provider<QuestionViewModel> questionViewModelProvider;

    public Provider<ResourcesViewModel> resourcesViewModelProvider;

    public Provider<ResultsViewModel> resultsViewModelProvider;

    public Provider<SeasonViewModel> seasonViewModelProvider;

    public Provider<SettingsPanelViewModel> settingsPanelViewModelProvider;

    public Provider<SimulatorViewModel> simulatorViewModelProvider;

    public Provider<NortaRiaViewModel> nortaRiaViewModelProvider;

    public Provider<SubjectViewModel> subjectViewModelProvider;

    public Provider<UniversitiesViewModel> universitiesViewModelProvider;

    /**
     * Every provider field is set in initialize, so getHiltViewModelMap can be used as soon as the
     * constructor returns.
     */
    public ViewModelCImpl(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Unlike the app-level fields, these providers are not wrapped in DoubleCheck, and each get()
      // constructs a new view model. Ids 0..26 must match the cases in
      // ViewModelSwitchingProvider.get and the order of entries in getHiltViewModelMap.
      this.anonymousViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 0);
      this.authViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 1);
      this.cardViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 2);
      this.chatViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 3);
      this.classesViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 4);
      this.confirmationViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 5);
      this.examViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 6);
      this.forumViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 7);
      this.homeViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 8);
      this.learnViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 9);
      this.lessonViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 10);
      this.noteDialogViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 11);
      this.notesDialogViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 12);
      this.notesViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 13);
      this.oXXOPayViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 14);
      this.paymentMethodViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 15);
      this.playerViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 16);
      this.productViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 17);
      this.questionViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 18);
      this.resourcesViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 19);
      this.resultsViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 20);
      this.seasonViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 21);
      this.settingsPanelViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 22);
      this.simulatorViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 23);
      this.nortaRiaViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 24);
      this.subjectViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 25);
      this.universitiesViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 26);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names, and the expected size 27 matches the 27 puts below.
      // Guava's build throws IllegalArgumentException if two puts share a key, so each view model
      // may appear once. The raw builder lets providers of different view-model types go into one
      // Map of Provider of ViewModel.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(27);
      builder.put("com.elvevo.auth.ui.anonymous.AnonymousViewModel", anonymousViewModelProvider);
      builder.put("com.elvevo.auth.ui.auth.AuthViewModel", authViewModelProvider);
      builder.put("com.elvevo.pay.ui.card.CardViewModel", cardViewModelProvider);
      builder.put("com.elvevo.classes.ui.chat.ChatViewModel", chatViewModelProvider);
      builder.put("com.elvevo.classes.ui.classes.ClassesViewModel", classesViewModelProvider);
      builder.put("com.elvevo.pay.ui.confirmation.ConfirmationViewModel", confirmationViewModelProvider);
      builder.put("com.elvevo.exam.ui.exam.ExamViewModel", examViewModelProvider);
      builder.put("com.elvevo.classes.ui.forum.ForumViewModel", forumViewModelProvider);
      builder.put("com.ixsalio.android.guiaunamvg.ui.home.HomeViewModel", homeViewModelProvider);
      builder.put("com.elvevo.learn.ui.learn.LearnViewModel", learnViewModelProvider);
      builder.put("com.elvevo.lesson.ui.lesson.LessonViewModel", lessonViewModelProvider);
      builder.put("com.elvevo.notes.ui.note.NoteDialogViewModel", noteDialogViewModelProvider);
      builder.put("com.elvevo.notes.ui.notesDialog.NotesDialogViewModel", notesDialogViewModelProvider);
      builder.put("com.elvevo.notes.ui.notes.NotesViewModel", notesViewModelProvider);
      builder.put("com.elvevo.pay.ui.oxxoPay.OXXOPayViewModel", oXXOPayViewModelProvider);
      builder.put("com.elvevo.pay.ui.paymentMethod.PaymentMethodViewModel", paymentMethodViewModelProvider);
      builder.put("com.elvevo.classes.ui.player.PlayerViewModel", playerViewModelProvider);
      builder.put("com.elvevo.pay.ui.product.ProductViewModel", productViewModelProvider);
      builder.put("com.elvevo.exam.ui.question.QuestionViewModel", questionViewModelProvider);
      builder.put("com.elvevo.learn.ui.resources.ResourcesViewModel", resourcesViewModelProvider);
      builder.put("com.elvevo.exam.ui.results.ResultsViewModel", resultsViewModelProvider);
      builder.put("com.elvevo.classes.ui.season.SeasonViewModel", seasonViewModelProvider);
      builder.put("com.elvevo.settings.ui.settingsPanel.SettingsPanelViewModel", settingsPanelViewModelProvider);
      builder.put("com.elvevo.exam.ui.simulator.SimulatorViewModel", simulatorViewModelProvider);
      builder.put("com.elvevo.core.ui.nortaRia.NortaRiaViewModel", nortaRiaViewModelProvider);
      builder.put("com.elvevo.core.ui.subject.SubjectViewModel", subjectViewModelProvider);
      builder.put("com.elvevo.onboarding.ui.universities.UniversitiesViewModel", universitiesViewModelProvider);
      // The returned map is immutable and built anew on each call, though the providers inside are
      // the same fields set in initialize.
      return builder.build();
    }

    /**
     * New ChatRepository per call from the shared preferences and Realtime Database, so
     * ChatViewModel (case 3) and ForumViewModel (case 7) never share one.
     */
    public final ChatRepository provideChatRepository() {
      return new ChatRepository(appComponent.preferencesStoreProvider.get(),appComponent.databaseProvider.get());
    }

    /**
     * Builds one view model per get according to switchId. Application singletons are shared
     * across view models, while objects created inline here belong to a single view model.
     */
    public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      public final ViewModelCImpl viewModelCImpl;

      public final int switchId;

      public ViewModelSwitchingProvider(AppComponent appComponent,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
          int switchId) {
        this.viewModelCImpl = viewModelCImpl;
        this.switchId = switchId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Read from the enclosing component at call time rather than stored in this provider.
        AppComponent appComponent = viewModelCImpl.appComponent;
        switch (switchId) {
          case 0:
          return (T) new AnonymousViewModel(appComponent.authProvider.get(),appComponent.crashlyticsProvider.get());

          case 1:
          return (T) new AuthViewModel(appComponent.authProvider.get());

          case 2:
          // PaymentUseCase combines a new FirestorePurchaseApi, a new ProcessCardService over the
          // cached Functions client, the shared preferences and a new AppConfig. It is created
          // alongside a new Tokenizer and a new CardRepository for each CardViewModel.
          return (T) new CardViewModel(new Tokenizer(),new PaymentUseCase(appComponent.providePurchaseApi(),new ProcessCardService(appComponent.functionsProvider.get(),appComponent.crashlyticsProvider.get()),appComponent.preferencesStoreProvider.get(),appComponent.provideAppConfig()),new CardRepository());

          case 3:
          return (T) new ChatViewModel(viewModelCImpl.provideChatRepository());

          case 4:
          // The subject and class repositories are singletons, but UniversitySeasonRepository is
          // built inline, so ClassesViewModel and SeasonViewModel (case 21) each get their own.
          return (T) new ClassesViewModel(appComponent.subjectRepositoryProvider.get(),new UniversitySeasonRepository(appComponent.firestoreProvider.get()),appComponent.classRepositoryProvider.get());

          case 5:
          // Three layers built per view model: a Firestore-backed source, wrapped in
          // OrderConfirmationUseCase, handed to ConfirmationViewModel.
          return (T) new ConfirmationViewModel(new OrderConfirmationUseCase(new FirestoreOrderConfirmationSource(appComponent.firestoreProvider.get(),appComponent.crashlyticsProvider.get())));

          case 6:
          // All three repositories are application singletons. The lesson repository is also
          // shared with LessonViewModel and ResourcesViewModel, and the exam repository with
          // SettingsPanelViewModel.
          return (T) new ExamViewModel(appComponent.examRepositoryProvider.get(),appComponent.lessonRepositoryProvider.get(),appComponent.questionRepositoryProvider.get());

          case 7:
          return (T) new ForumViewModel(viewModelCImpl.provideChatRepository());

          case 8:
          // FirebaseSubscriptionRepository and UserSession are new per view model, but both hold
          // the one cached PreferencesRepository.
          return (T) new HomeViewModel(new FirebaseSubscriptionRepository(appComponent.firestoreProvider.get(),appComponent.crashlyticsProvider.get(),appComponent.preferencesStoreProvider.get()),new UserSession(appComponent.preferencesStoreProvider.get()));

          case 9:
          // Both repositories are cached singletons shared with other view models;
          // SubjectRepository, for instance, also feeds cases 4, 24 and 25.
          return (T) new LearnViewModel(appComponent.subjectRepositoryProvider.get(),appComponent.thumbnailRepositoryProvider.get());

          case 10:
          return (T) new LessonViewModel(appComponent.lessonRepositoryProvider.get());

          case 11:
          return (T) new NoteDialogViewModel(appComponent.notesRepositoryProvider.get());

          case 12:
          return (T) new NotesDialogViewModel(appComponent.notesRepositoryProvider.get());

          case 13:
          // Cases 11, 12 and 13 all receive the one cached NoteRepository, so the note dialog,
          // notes dialog and notes list view models share it.
          return (T) new NotesViewModel(appComponent.notesRepositoryProvider.get());

          case 14:
          // Receives the cached ReferenceDependencies from singleton id 14, so every
          // OXXOPayViewModel shares one OXXOPayService and one purchase API wrapper.
          return (T) new OXXOPayViewModel(appComponent.referenceDependenciesProvider.get());

          case 15:
          // providePurchaseApi is called twice here, so ProductRepository and
          // ActivatePurchaseUseCase each hold a separate FirestorePurchaseApi.
          return (T) new PaymentMethodViewModel(ContextProviders.provideContext(appComponent.applicationContextModule),new ProductRepository(appComponent.providePurchaseApi()),new ActivatePurchaseUseCase(appComponent.providePurchaseApi(),appComponent.preferencesStoreProvider.get(),new ActivationService(appComponent.functionsProvider.get(),appComponent.crashlyticsProvider.get()),appComponent.provideAppConfig()));

          case 16:
          // createUserRepository runs once per view model, so each PlayerViewModel's UserAccessUseCase
          // has its own FirebaseUserRepository.
          return (T) new PlayerViewModel(appComponent.classRepositoryProvider.get(),appComponent.preferencesStoreProvider.get(),new UserAccessUseCase(AppComponent.createUserRepository(appComponent)));

          case 17:
          // Builds a ProductRepository over a new purchase API wrapper, and a PriceRepository
          // given the shared preferences and two fixed string keys.
          return (T) new ProductViewModel(new ProductRepository(appComponent.providePurchaseApi()),new PriceRepository(appComponent.preferencesStoreProvider.get(),"UNIVERSITY_FREE_GENIO","UNIVERSITY_PROMO24_GENIO"));

          case 18:
          // Cases 18 and 20 take no constructor arguments.
          return (T) new QuestionViewModel();

          case 19:
          // Lesson data comes from the cached repository, while FirebaseVideoRepository is created
          // per view model over the shared Firestore.
          return (T) new ResourcesViewModel(appComponent.lessonRepositoryProvider.get(),new FirebaseVideoRepository(appComponent.firestoreProvider.get()));

          case 20:
          return (T) new ResultsViewModel();

          case 21:
          return (T) new SeasonViewModel(new UniversitySeasonRepository(appComponent.firestoreProvider.get()));

          case 22:
          // The last argument is only the school value from a freshly built AppConfig, not the
          // whole config. AccountRepository wraps a new AccountService over the cached Auth and
          // Crashlytics clients.
          return (T) new SettingsPanelViewModel(appComponent.courseRepositoryProvider.get(),appComponent.userTypeRepositoryProvider.get(),new AccountRepository(new AccountService(appComponent.authProvider.get(),appComponent.crashlyticsProvider.get())),appComponent.preferencesStoreProvider.get(),appComponent.authProvider.get(),appComponent.examRepositoryProvider.get(),appComponent.provideAppConfig().getSchool());

          case 23:
          // Both repositories are singletons; the course repository is the same object
          // UniversitiesViewModel (case 26) and SettingsPanelViewModel (case 22) receive.
          return (T) new SimulatorViewModel(appComponent.simulatorRepositoryProvider.get(),appComponent.courseRepositoryProvider.get());

          case 24:
          // Shares the cached SubjectRepository and PreferencesRepository with the other view
          // models that take them.
          return (T) new NortaRiaViewModel(appComponent.subjectRepositoryProvider.get(),appComponent.preferencesStoreProvider.get());

          case 25:
          return (T) new SubjectViewModel(appComponent.subjectRepositoryProvider.get());

          case 26:
          return (T) new UniversitiesViewModel(appComponent.courseRepositoryProvider.get());

          // Thrown for an id outside 0 through 26.
          default: throw new AssertionError(switchId);
        }
      }
    }
  }

  /**
   * Activity-level component. It holds the Activity so the Google sign-in client can be bound to
   * it, and it is where fragment components and the view-model factory come from.
   */
  public static final class ActivityCImpl extends ActivityComponentBase {
    public final ActivityCImpl activityCImpl = this;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final Activity activity;

    /**
     * The Activity is kept for getGoogleSignInClient; the retained component is passed on to
     * fragment and view-model builders.
     */
    public ActivityCImpl(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
    }

    // Builds the Google sign-in client requesting an ID token for the web client id.
    @SuppressWarnings("unchecked")
    public static GoogleSignInClient getGoogleSignInClient(ActivityCImpl activityCImpl) {
      Activity activity = activityCImpl.activity;
      Context context = ContextProviders.provideContext(activityCImpl.appComponent.applicationContextModule);
      // The web client id is read from a string resource through the application Context, while
      // the client itself is bound to the Activity.
      String webClientId = context.getString(com.ixsalio.android.guiaunamvg.R.string.default_web_client_id);
      GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
          .requestIdToken(webClientId).requestEmail().build();
      // Returns a new client on each call, so LoginFragment and CreateAccountFragment each get
      // their own.
      return GoogleSignIn.getClient(activity, options);
    }

    /**
     * New FragmentCBuilder per call, carrying all three parent levels so fragment injection can
     * reach activity-bound bindings such as the sign-in client.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(appComponent, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactory() {
      // findApplication resolves the Application from the application Context; requireNonNull
      // throws NullPointerException with that message if the result is null.
      Application application = CoroutineUtilsKt.findApplication(ContextProviders.provideContext(appComponent.applicationContextModule));
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      // Together with the six keys set below, this list must hold the same 27 class names as
      // getHiltViewModelMap, so adding a view model means editing both places.
      String[] remainingKeys = {"com.elvevo.exam.ui.exam.ExamViewModel", "com.elvevo.classes.ui.forum.ForumViewModel",
          "com.ixsalio.android.guiaunamvg.ui.home.HomeViewModel",
          "com.elvevo.learn.ui.learn.LearnViewModel", "com.elvevo.lesson.ui.lesson.LessonViewModel",
          "com.elvevo.notes.ui.note.NoteDialogViewModel",
          "com.elvevo.notes.ui.notesDialog.NotesDialogViewModel",
          "com.elvevo.notes.ui.notes.NotesViewModel", "com.elvevo.pay.ui.oxxoPay.OXXOPayViewModel",
          "com.elvevo.pay.ui.paymentMethod.PaymentMethodViewModel",
          "com.elvevo.classes.ui.player.PlayerViewModel", "com.elvevo.pay.ui.product.ProductViewModel",
          "com.elvevo.exam.ui.question.QuestionViewModel",
          "com.elvevo.learn.ui.resources.ResourcesViewModel",
          "com.elvevo.exam.ui.results.ResultsViewModel", "com.elvevo.classes.ui.season.SeasonViewModel",
          "com.elvevo.settings.ui.settingsPanel.SettingsPanelViewModel",
          "com.elvevo.exam.ui.simulator.SimulatorViewModel",
          "com.elvevo.core.ui.nortaRia.NortaRiaViewModel",
          "com.elvevo.core.ui.subject.SubjectViewModel",
          "com.elvevo.onboarding.ui.universities.UniversitiesViewModel"};
      // Filled in two parts: six keys written directly at indexes 0 to 5, then 21 copied from
      // remainingKeys into 6 to 26. That gives 6 + 21 = 27 slots with none left null.
      String[] keys = new String[27];
      keys[0] = "com.elvevo.auth.ui.anonymous.AnonymousViewModel";
      keys[1] = "com.elvevo.auth.ui.auth.AuthViewModel";
      keys[2] = "com.elvevo.pay.ui.card.CardViewModel";
      keys[3] = "com.elvevo.classes.ui.chat.ChatViewModel";
      keys[4] = "com.elvevo.classes.ui.classes.ClassesViewModel";
      keys[5] = "com.elvevo.pay.ui.confirmation.ConfirmationViewModel";
      // If remainingKeys held fewer than 21 entries, arraycopy would throw
      // IndexOutOfBoundsException; entries past the 21st would be left out without error.
      System.arraycopy(remainingKeys, 0, keys, 6, 21);
      // copyOf keeps insertion order, throws NullPointerException on a null slot, and collapses
      // duplicates, so a repeated name would shrink the set below 27 without any error.
      ImmutableSet<String> keySet = ImmutableSet.copyOf(keys);
      // Bound to this activity's retained component, so view models created through the factory
      // are built from that same retained level.
      ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(appComponent, activityRetainedCImpl);
      // A new factory is returned per call; FragmentCImpl delegates here, so fragments get the
      // same keys and retained component as their activity.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelCBuilder);
    }

    @Override
    public void injectHomeActivity(HomeActivity activity) {
      // HomeActivity receives its own freshly built AppConfig.
      activity.appConfig = appComponent.provideAppConfig();
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
      activity.preferences = appComponent.preferencesStoreProvider.get();
      // Receives its own FirebaseUserRepository from createUserRepository rather than a cached
      // one.
      activity.accountRepository = AppComponent.createUserRepository(appComponent);
    }

    @Override
    public void injectOnboardingActivity(OnboardingActivity onboardingActivity) {
    }
  }

  /**
   * Fragment-level component. It keeps the AppComponent for singletons and the ActivityCImpl for
   * the sign-in client and view-model factory.
   */
  public static final class FragmentCImpl extends FragmentComponentBase {
    public final AppComponent appComponent;

    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.appComponent = appComponent;
      this.activityCImpl = activityCImpl;

    }

    @Override
    public void injectLearnFragment(LearnFragment fragment) {
      // LearnFragment gets the shared preferences and nav options from NavOptionsProvider.
      fragment.preferencesRepository = appComponent.preferencesStoreProvider.get();
      fragment.navOptions = NavOptionsProvider.provideNavOptions();
      appComponent.provideAppConfig();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactory() {
      return activityCImpl.getHiltViewModelFactory();
    }

    @Override
    public void injectSettingsPanelFragment(SettingsPanelFragment fragment) {
      fragment.appConfig = appComponent.provideAppConfig();
    }

    @Override
    public void injectCoverFragment(CoverFragment fragment) {
      // Custom-scheme deep links. Uri.parse does not validate its input, so a typo here shows up
      // only when navigation is attempted.
      Uri chooseUniversityUri = Uri.parse("elvevo://choose-university");
      Uri loginUri = Uri.parse("elvevo://login");
      // Arguments in order are the logo drawable, the title and subtitle string resources, null,
      // the choose-university link, null, and the login link.
      fragment.viewData = new CoverViewData(com.ixsalio.android.guiaunamvg.R.drawable.elvevo_universidades_horizontal_logo,
          com.ixsalio.android.guiaunamvg.R.string.cover_title_university,
          com.ixsalio.android.guiaunamvg.R.string.cover_subtitle_university, null, chooseUniversityUri, null, loginUri);
      // Two option sets: NavOptionsProvider for the slide-in field and FadeNavOptionsProvider for
      // the fade-in field.
      fragment.slideInNavOptions = NavOptionsProvider.provideNavOptions();
      fragment.fadeInNavOptions = FadeNavOptionsProvider.provideFadeNavOptions();
    }

    @Override
    public void injectResourcesFragment(ResourcesFragment fragment) {
      fragment.navOptions = NavOptionsProvider.provideNavOptions();
      appComponent.provideAppConfig();
    }

    @Override
    public void injectProductFragment(ProductFragment fragment) {
      fragment.auth = appComponent.authProvider.get();
    }

    @Override
    public void injectSimulatorFragment(SimulatorFragment fragment) {
      // The same PreferencesRepository object that the cached SimulatorRepository was built with.
      fragment.preferencesRepository = appComponent.preferencesStoreProvider.get();
    }

    @Override
    public void injectUniversityFragment(UniversityFragment fragment) {
      // AppConfig is fresh per injection, while the preferences are the shared singleton.
      fragment.appConfig = appComponent.provideAppConfig();
      fragment.preferencesRepository = appComponent.preferencesStoreProvider.get();
    }

    @Override
    public void injectLoginFragment(LoginFragment fragment) {
      // The link carries navigateTo=home as a query parameter; injectCreateAccountFragment builds
      // an AuthConfig of the same shape.
      Uri uri = Uri.parse("elvevo://choose-university?navigateTo=home");
      fragment.authConfig = new AuthConfig(null, uri);
      // Each injection builds a new GoogleSignInClient bound to the host activity, and
      // CallbackManager.Factory.create gives each fragment its own Facebook callback manager.
      fragment.googleSignInClient = ActivityCImpl.getGoogleSignInClient(activityCImpl);
      fragment.callbackManager = CallbackManager.Factory.create();
      fragment.loginManager = ContextProviders.provideLoginManager();
      fragment.crashlytics = appComponent.crashlyticsProvider.get();
    }

    /**
     * Builds an Intent to HomeActivity from the application Context, passes it through
     * withNewTaskFlags, and wraps it in NameViewData with a null second argument.
     */
    @Override
    public void injectNameFragment(NameFragment fragment) {
      Context context = ContextProviders.provideContext(appComponent.applicationContextModule);
      Intent intent = new Intent(context, HomeActivity.class);
      ExtensionUtils.withNewTaskFlags(intent);
      fragment.viewData = new NameViewData(intent, null);
    }

    /**
     * Same sign-in wiring as injectLoginFragment, plus fade navigation options, so changes to
     * sign-in setup need to be made in both methods.
     */
    @Override
    public void injectCreateAccountFragment(CreateAccountFragment fragment) {
      Uri uri = Uri.parse("elvevo://choose-university?navigateTo=home");
      fragment.authConfig = new AuthConfig(null, uri);
      fragment.navOptions = FadeNavOptionsProvider.provideFadeNavOptions();
      fragment.googleSignInClient = ActivityCImpl.getGoogleSignInClient(activityCImpl);
      fragment.callbackManager = CallbackManager.Factory.create();
      fragment.loginManager = ContextProviders.provideLoginManager();
      fragment.crashlytics = appComponent.crashlyticsProvider.get();
    }

    @Override
    public void injectClassesFragment(ClassesFragment fragment) {
    }

    @Override
    public void injectCardFragment(CardFragment fragment) {
    }

    @Override
    public void injectPlayerFragment(PlayerFragment fragment) {
    }

    @Override
    public void injectLessonFragment(LessonFragment fragment) {
    }

    @Override
    public void injectForumFragment(ForumFragment fragment) {
    }

    @Override
    public void injectNoteDialog(NoteDialog dialog) {
    }

    @Override
    public void injectOXXOPayFragment(OXXOPayFragment fragment) {
    }

    @Override
    public void injectPaymentMethodFragment(PaymentMethodFragment fragment) {
    }

    @Override
    public void injectFullscreenPlayerFragment(FullscreenPlayerFragment fragment) {
    }

    @Override
    public void injectQuestionFragment(QuestionFragment fragment) {
    }

    @Override
    public void injectNotesFragment(NotesFragment fragment) {
    }

    @Override
    public void injectDialog(NortaRiaFragment fragment) {
    }

    @Override
    public void injectExamFragment(ExamFragment fragment) {
    }

    @Override
    public void injectBuyDialog(BuyDialog dialog) {
    }

    @Override
    public void injectAnonymousFragment(AnonymousFragment fragment) {
    }

    @Override
    public void injectChatFragment(ChatFragment fragment) {
    }

    @Override
    public void injectNotesDialog(NotesDialog dialog) {
    }

    @Override
    public void injectConfirmationFragment(ConfirmationFragment fragment) {
    }
  }

  /**
   * service() stores the Service for build to hand to ServiceCImpl; if build runs first, null is
   * passed.
   */
  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    public Service service;

    public final AppComponent appComponent;

    public ServiceCBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = service;
      return this;
    }

    @Override
    public ServiceComponentBase build() {
      return new ServiceCImpl(appComponent, service);
    }
  }

  /**
   * Holds the SavedStateHandle set through savedStateHandle() and the retained component from
   * ActivityCImpl. Each build creates a new ViewModelCImpl with its own set of view-model
   * providers.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCBuilder(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      return new ViewModelCImpl(appComponent, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Each build creates a new FragmentCImpl; the Fragment set through fragment() is passed along,
   * or null if fragment() was never called.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public Fragment fragment;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCBuilder(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      return new FragmentCImpl(appComponent, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * activity() stores the Activity, and build pairs it with the retained component in a new
   * ActivityCImpl.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public Activity activity;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCBuilder(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      return new ActivityCImpl(appComponent, activityRetainedCImpl, activity);
    }
  }

  /**
   * Takes no inputs: each build creates a new ActivityRetainedCImpl with its own cached lifecycle
   * object.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public ActivityRetainedCBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      return new ActivityRetainedCImpl(appComponent);
    }
  }

  /**
   * Collects the one input the application component needs, the ApplicationContextModule.
   */
  public static final class AppComponentBuilder {
    public ApplicationContextModule applicationContextModule;

    public AppComponentBuilder() {
    }

    public AppComponentBuilder setApplicationContextModule(
        ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    public AppComponentBase build() {
      // Called with the module and its class before construction; the constructor itself stores
      // whatever value is here without checking it.
      UtilsKt.requireFieldSet(applicationContextModule,ApplicationContextModule.class);
      return new AppComponent(applicationContextModule);
    }
  }
}
