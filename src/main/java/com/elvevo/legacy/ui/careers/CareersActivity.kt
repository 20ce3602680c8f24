/*
 * Shows the chosen course's careers in a list that the search field filters, and opens the
 * simulation of a tapped career. onCreate builds the views and the presenter, then asks it to
 * load; the presenter answers through showCareers.
 */
package com.elvevo.legacy.ui.careers

import android.content.Intent
import android.os.Bundle
import careers.CareersListView
import careers.CareersSearchWatcher
import com.elvevo.legacy.ui.exam.ExamActivity
import databinding.ActivityCareersBinding
import dorravan.ClickListeners
import exam.Career
import exam.SimulationExam
import ui.base.BaseActivity
import ui.career.CareerAdapter
import universities.UniversityPreferences

/**
 * The simulator's career chooser: the picked career's simulation opens in ExamActivity.
 */
class CareersActivity : BaseActivity(), CareersListView, CareerAdapter.CareerClickListener {

    lateinit var binding: ActivityCareersBinding

    lateinit var mPresenter: CareersPresenter

    private lateinit var mAdapter: CareerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCareersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mPresenter = CareersPresenter(this)
        // Handed over before loadCareers, since the presenter shows an answer only while isActive,
        // which its lifecycle callbacks set.
        setLifecycleObserver(mPresenter)

        mAdapter = CareerAdapter(this, this)
        binding.vRecycler.adapter = mAdapter
        binding.navBack.setOnClickListener(ClickListeners.backPressListener)
        binding.etSearch.addTextChangedListener(CareersSearchWatcher(this))
        // An empty setText reaches CareersSearchWatcher like any typed change.
        binding.clearIcon.setOnClickListener { binding.etSearch.setText("") }

        mPresenter.loadCareers()
    }

    override fun showCareers(careers: ArrayList<Career>) {
        // Replaces the whole list each time, so a reload shows only the newest answer.
        mAdapter.items = careers
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The exam is the career's simulation of the chosen course. IS_ALLOWED is the stored plan's
     * paid access, which ExamPresenter checks before the exam starts.
     */
    override fun onCareerSelected(career: Career?) {
        // Without a stored course no exam is opened and the tap does nothing.
        val courseId = mPresenter.getDataSource().preferences.courseId ?: return
        Intent(this, ExamActivity::class.java).apply {
            putExtra("EXAM", SimulationExam(courseId, career?.simulationId))
            putExtra("IS_ALLOWED", UniversityPreferences(this@CareersActivity).hasPaidAccess())
            // A null career still opens an exam, with a null simulation id and no CAREER extra.
            if (career != null) {
                putExtra("CAREER", career)
            }
        }.also(::startActivity)
    }
}
