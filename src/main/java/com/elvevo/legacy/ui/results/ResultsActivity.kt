/*
 * Lays out a finished exam: score, time, optional career title and minimum score, and one row per
 * subject. onCreate reads the extras and hands them to ResultsPresenter.showResults, which calls
 * back the ContentView methods here; tapping a subject row opens SubjectResultsActivity with that
 * row's subject and questions.
 */
package com.elvevo.legacy.ui.results

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.adapter.SubjectScoreAdapter
import app.legacy.results.ContentView
import app.ui.NavClickListener
import com.elvevo.legacy.ui.subjectResults.SubjectResultsActivity
import databinding.ActivityResultsBinding
import exam.Career
import exam.Question
import exam.Subject2
import java.util.TreeMap
import ui.base.BaseActivity

/**
 * Results of a legacy exam: extras QUESTIONS (the answered questions), TIME (milliseconds) and,
 * when the exam was a career's simulation, CAREER. A subject row opens that subject's results.
 */
class ResultsActivity : BaseActivity(), ContentView, SubjectScoreAdapter.OnSubjectClickListener {

    private lateinit var binding: ActivityResultsBinding

    private lateinit var mPresenter: ResultsPresenter

    private lateinit var mAdapter: SubjectScoreAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mPresenter = ResultsPresenter(this)
        setLifecycleObserver(mPresenter)

        mAdapter = SubjectScoreAdapter(this, this)
        binding.vRecycler.adapter = mAdapter
        binding.navBack.setOnClickListener(NavClickListener(this))

        @Suppress("UNCHECKED_CAST")
        val questions = intent.getSerializableExtra("QUESTIONS") as ArrayList<Question>
        val time = intent.getLongExtra("TIME", 0)
        val career: Career? = intent.getParcelableExtra("CAREER")
        // Runs after the adapter is set, since showResults calls showGroupedItems at once.
        mPresenter.showResults(questions, time, career)
    }

    override fun onSubjectClick(questions: ArrayList<Question>, subject: Subject2) {
        Intent(this, SubjectResultsActivity::class.java).apply {
            putExtra("SUBJECT", subject)
            putExtra("QUESTIONS", questions)
        }.also(::startActivity)
    }

    override fun showTitle(title: String) {
        binding.ttTitle.text = title
    }

    override fun showSubtitle(fileName: String) {
        binding.ttSubtitle.text = fileName
        // Only made visible here, and showResults calls this only when the career has a subtitle.
        binding.ttSubtitle.visibility = View.VISIBLE
    }

    override fun showItems(content: ArrayList<Question>) {}

    override fun showGroupedItems(groupedQuestions: TreeMap<String, ArrayList<Question>>) {
        // Keys are subject ids in sorted order, each holding that subject's questions; questions
        // without a subject id are not in the map.
        mAdapter.subjects = groupedQuestions
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The score out of the total, e.g. 8/11.
     */
    override fun showProgress(index: Int, total: Int, score: Int) {
        // showResults passes the question count as both index and total.
        binding.ttScore.text = "$score/$total"
    }

    override fun showCount(quizCount: Int) {}

    override fun showErrorMessage(message: String) = showToast(message)

    /**
     * The career's minimum score; hidden without a career.
     */
    override fun showCard(key: Career?) {
        val minScore = key?.minScore
        // A null career and a null minScore both hide the line.
        binding.ttMinScore.visibility = if (minScore == null) View.GONE else View.VISIBLE
        binding.ttMinScore.text = "Puntaje mínimo: $minScore"
    }

    override fun showDateRange(day: Int, month: Int, year: Int) {}

    override fun showMessage(message: String) {
        // The presenter sends the elapsed time here as "Tiempo: " plus the formatted value.
        binding.ttTime.text = message
    }

    override fun scrollToPosition(primaryScrollPosition: Int, secondaryScrollPosition: Int) {}
}
