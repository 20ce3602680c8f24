/*
 * Top bar layout that inflates its child views once in init and exposes properties whose setters
 * push each value straight into those views. The title, icon and iconUrl setters also hide their
 * view when the value is null or blank, so clearing a value collapses its space. The icon and
 * iconUrl setters both write the same image view, so whichever is set last decides what is shown.
 */
package com.elvevo.core.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import app.auth.setTint
import databinding.LayoutTopBarBinding

class TopBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var title: String? = null
        set(value) {
            binding?.ttTitle?.visibility =
                if (value.isNullOrBlank()) GONE else VISIBLE
            binding?.ttTitle?.text = value
            field = value
        }

    var icon: Int? = null
        set(value) {
            binding?.vIcon?.visibility = if (value == null) GONE else VISIBLE
            value?.let { binding?.vIcon?.setImageResource(it) }
            field = value
        }

    var iconUrl: String? = null
        set(value) {
            binding?.vIcon?.visibility =
                if (value.isNullOrBlank()) GONE else VISIBLE
            // Glide loads the URL into the icon asynchronously; a null value only hides the view
            // and leaves any old image in place.
            value?.let { binding?.vIcon?.apply { Glide.with(this).load(it).into(this) } }
            field = value
        }

    var tint: Int? = null
        set(value) {
            if (value == null) binding?.vIcon?.clearColorFilter()
            else binding?.vIcon?.let { setTint(it, value) }
            field = value
        }

    var showExpand: Boolean = false
        set(value) {
            binding?.vExpand?.visibility = if (value) VISIBLE else GONE
            field = value
        }

    var titleIsVisible: Boolean = true
        set(value) {
            binding?.vTitle?.visibility = if (value) VISIBLE else GONE
            field = value
        }

    /**
     * Null until init attaches the inflated layout. Every setter reaches views through safe calls,
     * so a value set while it is null is stored but never shown.
     */
    var binding: LayoutTopBarBinding? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Passing false and calling addView by hand makes the inflated root one child of this
        // LinearLayout.
        val binding_ = LayoutTopBarBinding.inflate(inflater, this, false)
        addView(binding_.root)
        binding = binding_
    }

    val actionIcon: ImageView? get() = binding?.vActionIcon

    fun setActionClickListener(clickListener: View.OnClickListener) {
        binding?.bttAction?.setOnClickListener(clickListener)
    }

    fun setMainClickListener(clickListener: View.OnClickListener) {
        binding?.vTitle?.setOnClickListener(clickListener)
    }
}
