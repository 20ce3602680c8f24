/*
 * Calls refreshSession once per process start, after base application setup.
 */
package com.ixsalio.android.guiaunamvg

import base.BaseApplication
import app.auth.refreshSession

class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        refreshSession()
    }

}
