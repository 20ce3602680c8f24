/*
 * Lists careers in a RecyclerView: each row inflates item_career, shows the career's name and
 * reports a tap on the row's root view to the listener passed in. Rows read their career from the
 * base adapter's items by position.
 */
package ui.career

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsalio.android.guiaunamvg.R
import exam.Career
import ui.base.BaseListAdapter
import ui.base.BaseViewHolder

class CareerAdapter(context: Context?, val listener: CareerClickListener) : BaseListAdapter<Career>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        return CareerViewHolder(inflater.inflate(R.layout.item_career, parent, false))
    }

    open interface CareerClickListener {

        fun onCareerSelected(career: Career?)
    }

    inner class CareerViewHolder(view: View) : BaseViewHolder(view) {

        private val name: AppCompatTextView
        private val root: View

        public override fun bindContent() {
            name.setText("")
        }

        public override fun bind(position: Int) {
            bindContent()
            val career: Career = items.get(position)
            name.setText(career.name)

            // The listener receives the Career captured at bind time, so the row reports that
            // career until it is bound again.
            root.setOnClickListener { listener.onCareerSelected(career) }
        }

        /**
         * Both views are looked up once per holder, so bind only sets text and the click handler
         * on reused rows.
         */
        init {
            name = itemView.findViewById(R.id.ttName)

            root = itemView.findViewById(R.id.vRoot)
        }
    }

    companion object {
        const val viewType: Int = 0
    }
}
