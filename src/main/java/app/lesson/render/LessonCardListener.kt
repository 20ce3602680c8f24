/*
 * Fills a lesson card from the first document of a Firestore query once that query's task
 * completes. The listener holds the card's views. onComplete turns the first result document into
 * a ClassSession and sizes the card from the screen metrics. It then loads the session image into
 * the thumbnail with Glide, sets the title and time text, and only then makes the card visible. An
 * empty result leaves the card untouched.
 */
package app.lesson.render

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.elvevo.legacy.business.lessonRenderer.LessonRendererPresenter
import exam.ClassSession
import kotlin.math.roundToInt

class LessonCardListener(
    val presenter: LessonRendererPresenter,
    val itemView: View,
    val container: ViewGroup,
    val thumbnail: ImageView,
    val titleView: AppCompatTextView,
    val timeView: AppCompatTextView
) : OnCompleteListener<QuerySnapshot> {
    override fun onComplete(task: Task<QuerySnapshot>) {
        // Results are applied only while the presenter is active and isCurrent accepts this task,
        // so a failed query, or one that ends after its screen has closed, leaves the card alone.
        if (presenter.isActive && presenter.isCurrent(task, presenter.host)) {
            // Only the first document is read; an empty result yields null and skips every view
            // change below.
            val session = task.result?.documents?.firstOrNull()?.toObject(ClassSession::class.java)
            if (session != null) {
                // The margins convert dp to pixels with the system density: at density 2.0, 16 dp
                // gives 32 px on the sides and 24 dp gives 48 px on top.
                val metrics = Resources.getSystem().displayMetrics
                val margin = Math.round(16f * metrics.density)
                val topMargin = Math.round(24f * metrics.density)
                val windowManager = itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val displayMetrics = DisplayMetrics()
                // The width is read from the window's default display, so a 1080 px wide screen
                // gives a card height of 540 px.
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                // Card height is half of the screen width
                val height = (displayMetrics.widthPixels.toDouble() * 0.5).roundToInt()

                val itemLayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
                )

                // The bottom margin is 0, so the space between stacked cards comes only from each
                // card's top margin.
                itemLayoutParams.setMargins(margin, topMargin, margin, 0)
                itemView.layoutParams = itemLayoutParams
                Glide.with(container.context)
                    .load(session.img)
                    .into(thumbnail)
                titleView.text = session.title
                timeView.text = session.time
                itemView.visibility = View.VISIBLE
            }
        }
    }
}
