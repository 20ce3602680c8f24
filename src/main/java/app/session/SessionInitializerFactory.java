/*
 * Dependency-injection factory for FirebasePerformance: the constructor stores seven providers,
 * and get() resolves each one and hands the seven values to
 * FirebasePerformance_Factory.newInstance.
 */
package app.session;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.FirebasePerformance_Factory;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import javax.inject.Provider;

/**
 * Provider of FirebasePerformance that builds a new instance on every get() and caches nothing,
 * so callers that need one shared instance must keep it.
 */
public final class SessionInitializerFactory implements Provider {
    public final Provider<FirebaseApp> appProvider;

    /**
     * Yields a Firebase deferred provider of RemoteConfigComponent rather than the component
     * itself, and get() passes that inner provider on without calling its get().
     */
    public final Provider<com.google.firebase.inject.Provider<RemoteConfigComponent>> configProvider;

    public final Provider<FirebaseInstallationsApi> installationsProvider;

    /**
     * Like configProvider, yields a Firebase provider wrapping TransportFactory, which get()
     * forwards to newInstance without resolving it.
     */
    public final Provider<com.google.firebase.inject.Provider<TransportFactory>> transportProvider;

    /**
     * These three are resolved again on each get(), so whether instances share a manager, resolver
     * or session manager depends only on what these providers return.
     */
    public final Provider<RemoteConfigManager> remoteConfigManagerProvider;

    public final Provider<ConfigResolver> configResolverProvider;

    public final Provider<SessionManager> sessionManagerProvider;

    /**
     * Stores the providers as given without null checks, so a null provider only fails when get()
     * dereferences it.
     */
    public SessionInitializerFactory(Provider<FirebaseApp> appProvider, Provider<com.google.firebase.inject.Provider<RemoteConfigComponent>> configProvider, Provider<FirebaseInstallationsApi> installationsProvider, Provider<com.google.firebase.inject.Provider<TransportFactory>> transportProvider, Provider<RemoteConfigManager> remoteConfigManagerProvider, Provider<ConfigResolver> configResolverProvider, Provider<SessionManager> sessionManagerProvider) {
        this.appProvider = appProvider;
        this.configProvider = configProvider;
        this.installationsProvider = installationsProvider;
        this.transportProvider = transportProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.configResolverProvider = configResolverProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Returns Object because the class implements the raw javax.inject.Provider, so callers cast
     * the result to FirebasePerformance.
     */
    @Override
    public Object get() {
        // Arguments follow the FirebasePerformance constructor's parameter order, and each provider's get() is
        // called once per call.
        return FirebasePerformance_Factory.newInstance(appProvider.get(), configProvider.get(), installationsProvider.get(), transportProvider.get(), remoteConfigManagerProvider.get(), configResolverProvider.get(), sessionManagerProvider.get());
    }
}
