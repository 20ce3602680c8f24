package app.session;

import app.session.b_2;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import g4.g_2;

import qb.e_2;

/**
 * Provider of b_2 that builds a new instance on every get() and caches nothing, so callers that
 * need one shared instance must keep it.
 */
public final class SessionInitializerFactory implements ai.a_2 {
    public final ai.a_2<h8.c_2> appProvider;

    public final ai.a_2<ua.b_2<e_2>> configProvider;

    public final ai.a_2<va.d_2> installationsProvider;

    public final ai.a_2<ua.b_2<g_2>> transportProvider;

    public final ai.a_2<RemoteConfigManager> remoteConfigManagerProvider;

    public final ai.a_2<eb.b_2> performanceProvider;

    public final ai.a_2<SessionManager> sessionManagerProvider;

    public SessionInitializerFactory(ai.a_2<h8.c_2> appProvider, ai.a_2<ua.b_2<e_2>> configProvider, ai.a_2<va.d_2> installationsProvider, ai.a_2<ua.b_2<g_2>> transportProvider, ai.a_2<RemoteConfigManager> remoteConfigManagerProvider, ai.a_2<eb.b_2> performanceProvider, ai.a_2<SessionManager> sessionManagerProvider) {
        this.appProvider = appProvider;
        this.configProvider = configProvider;
        this.installationsProvider = installationsProvider;
        this.transportProvider = transportProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.performanceProvider = performanceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public Object get() {
        // Arguments follow the b_2 constructor's parameter order, and each provider's get() is
        // called once per call.
        return new b_2(appProvider.get(), configProvider.get(), installationsProvider.get(), transportProvider.get(), remoteConfigManagerProvider.get(), performanceProvider.get(), sessionManagerProvider.get());
    }
}
