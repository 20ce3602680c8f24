package com.elvevo.legacy.ui.base

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.tasks.Task
import ui.base.BaseView

/**
 * Base of the legacy presenters. Its host registers it as a lifecycle observer, and it is active
 * from the host's creation until its destruction, so late Firestore answers are dropped after that.
 */
open class BasePresenter : DefaultLifecycleObserver {

    var context: Context? = null

    @JvmField
    var isActive = false

    private var dataSource: DataSource? = null

    fun attachContext(context: Context) {
        this.context = context
    }

    /**
     * Built on first use from the attached context.
     */
    fun getDataSource(): DataSource = dataSource ?: DataSource(context!!).also { dataSource = it }

    /**
     * A failed task is reported to the view with its error message.
     */
    fun isTaskSuccessful(task: Task<*>, view: BaseView): Boolean {
        if (!task.isSuccessful) {
            view.showError(task.exception?.message)
        }
        return task.isSuccessful
    }

    /**
     * True when the task succeeded and its host screen is still open to show the answer.
     */
    fun isCurrent(task: Task<*>, host: BaseView): Boolean =
        isTaskSuccessful(task, host) && !host.getHostActivity().isFinishing

    override fun onCreate(owner: LifecycleOwner) {
        isActive = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        isActive = false
    }
}
