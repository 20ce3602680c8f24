package app.session;

import app.session.b_2;

public final class SessionInitializer implements db.a_2.a_3 {
    @Override
    public void a() {
        gb.a_2 logger;
        h8.c_2 app;
        b_2 performance;

        logger = b_2.f;
        app = h8.c_2.c();
        // Runs before the component lookup below, which reads d on this app.
        app.a();
        // Looking the instance up from the app's components creates it.
        performance = app.d.a(b_2.class);
    }
}
