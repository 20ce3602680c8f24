/*
 * Shows Course items in a RecyclerView, using one of two row layouts chosen by the constructor's
 * viewType for every row. onCreateViewHolder inflates the layout, looks up its required child
 * views and wraps them in a holder, throwing if any is absent. onBindViewHolder fills the name,
 * loads the icon with Glide, applies the item's colours and sets a click callback. onViewRecycled
 * clears the Glide request on the icon so a reused row does not keep the previous image.
 */
package course.list

import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.IconTextBinding
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.core.data.model.Course
import diff.DiffCallback
import viewholder.CourseViewHolder
import viewholder.PopularCourseViewHolder
import viewholder.cardView
import viewholder.imageView
import viewholder.textView
import app.core.TaggedHolder

class CourseAdapter(
    private val onClick: (Course) -> Unit,
    private val viewType: Int = 1
) : ListAdapter<Course, RecyclerView.ViewHolder>(DiffCallback(1) as DiffUtil.ItemCallback<Course>) {

    /**
     * Every position returns the same constructor value, so one adapter never mixes the two
     * layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Names the view whose lookup failed, for the exception message: it starts at vIcon,
        // becomes vIconBackground once the icon is found, and becomes ttName when the name view is
        // missing.
        var missingId = R.id.vIcon

        // Only 0 selects the popular layout; any other value, including the default 1, falls to
        // the plain layout.
        return when (viewType) {
            0 -> {
                val view = layoutInflater.inflate(R.layout.item_university_popular, parent, false)
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.ttName)
                if (textView != null) {
                    val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.vIcon)
                    if (imageView != null) {
                        missingId = R.id.vIconBackground
                        val cardView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.vIconBackground)
                        if (cardView != null) {
                            val binding = TaggedHolder(view as LinearLayout, textView, imageView, cardView)
                            return PopularCourseViewHolder(binding)
                        }
                    }
                } else {
                    missingId = R.id.ttName
                }
                // Reached only when one of the lookups above returned null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                val view = layoutInflater.inflate(R.layout.item_university, parent, false)
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.ttName)
                if (textView != null) {
                    val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.vIcon)
                    if (imageView != null) {
                        val binding = IconTextBinding(view as LinearLayout, textView, imageView, 2)
                        return CourseViewHolder(binding)
                    }
                } else {
                    missingId = R.id.ttName
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The holder's class, not the position, decides which fields are bound, since it matches
        // the layout created for it.
        if (holder is PopularCourseViewHolder) {
            holder.binding?.apply {
                (textView as TextView).text = item.name

                Glide.with(getRoot()).load(item.whiteIcon)
                    .into(imageView as ImageView)

                // On older devices the tints are not set, so the card and icon keep the colours
                // from the layout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // In popular rows the card gets the dark colour and the icon background gets
                    // the regular colour.
                    val color = ColorStateList.valueOf(item.colorPack.getColor(getRoot().context))
                    val darkColor = ColorStateList.valueOf(item.colorPack.getDarkColor(getRoot().context))
                    (cardView as MaterialCardView).backgroundTintList = darkColor
                    (imageView as ImageView).backgroundTintList = color
                }

                // The listener is replaced on each bind, so a recycled row reports the item it
                // currently shows.
                getRoot().setOnClickListener {
                    onClick(item)
                }
            }
        } else if (holder is CourseViewHolder) {
            holder.binding?.apply {
                // Plain rows show fullName, whereas popular rows show name.
                textView.text = item.fullName

                Glide.with(getRoot()).load(item.whiteIcon)
                    .into(imageView)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imageView.backgroundTintList = ColorStateList.valueOf(item.colorPack.getColor(getRoot().context))
                }

                getRoot().setOnClickListener {
                    onClick(item)
                }
            }
        }
    }

    /**
     * Clearing stops any pending or finished load into this ImageView before the row is reused for
     * another item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is PopularCourseViewHolder -> {
                holder.binding?.apply {
                    Glide.with(getRoot()).clear(imageView as ImageView)
                }
            }

            is CourseViewHolder -> {
                holder.binding?.apply {
                    Glide.with(getRoot()).clear(imageView)
                }
            }
        }
    }
}
