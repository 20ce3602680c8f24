package com.elvevo.legacy.ui.careers

import careers.CareersListView
import com.elvevo.legacy.ui.base.BasePresenter
import exam.Career
import ui.base.BaseActivity

/**
 * Loads the careers of the chosen course; CareersSearchWatcher filters them.
 */
class CareersPresenter(val listView: CareersListView) : BasePresenter() {

    var careers = ArrayList<Career>()

    init {
        // The view must be a BaseActivity, or this cast throws ClassCastException.
        attachContext((listView as BaseActivity).appContext)
    }

    /**
     * Reads courses/{courseId}/careers, sorted by name. With no course chosen there is nothing to
     * list.
     */
    fun loadCareers() {
        val courseId = getDataSource().preferences.courseId ?: return
        getDataSource().getCourse(courseId).collection("careers").get().addOnCompleteListener { task ->
            if (isActive && isTaskSuccessful(task, listView)) {
                careers = ArrayList(task.result!!.toObjects(Career::class.java).sortedBy { it.name })
                listView.showCareers(careers)
            }
        }
    }
}
