/*
 * Feeds a RecyclerView with LearnChunk rows. The chunks list sets the row count and view types,
 * and onCreateViewHolder inflates one of three layouts and checks its child views before building
 * a holder. onBindViewHolder then fills that holder from the chunk at the position. Taps on a
 * stack unit go to onUnitClick and taps on a trophy go to onTrophyClick, each wrapped in a
 * ClickListener. Binding only ever hides stack slots that have no unit, so onViewRecycled must
 * make all three slots visible again and clear their titles before a holder is reused.
 */
package app.learn

import android.os.Build
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import answer.ItemUnitStackBinding

import app.core.TaggedHolder
import app.learn.adapter.ClickListener
import app.learn.adapter.StackHolder
import app.learn.adapter.TitleHolder
import app.learn.adapter.TrophyHolder
import app.learn.binding.ItemUnitTitleBinding

import com.bumptech.glide.Glide
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.core.data.model.Thumbnail

import java.util.Objects

import learn.LearnChunk

import androidx.viewbinding.ViewBindings

/**
 * Shows LearnChunk rows in three forms chosen by type: 0 is a title, 1 is a stack of up to
 * three units, and any other value is a trophy row.
 */
class UnitAdapter(
    onUnitClick: (Thumbnail) -> Unit,
    onTrophyClick: (Thumbnail) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the Thumbnail of whichever stack slot is tapped; the three slots of every stack row
     * share this one handler.
     */
    val onUnitClick: (Thumbnail) -> Unit = onUnitClick
    /**
     * Receives the exam Thumbnail of a trophy row when its button is tapped.
     */
    val onTrophyClick: (Thumbnail) -> Unit = onTrophyClick

    /**
     * Source of every row. Assigning a new list only swaps the reference and does not notify
     * RecyclerView, so the caller must notify the adapter afterwards or the count and the rows
     * fall out of step.
     */
    var chunks: List<LearnChunk> = emptyList()

    override fun getItemCount(): Int {
        return chunks.size
    }

    /**
     * type is used directly as the view type. onCreateViewHolder maps 0 to a title, 1 to a
     * stack and every other value to a trophy, so the two must stay in step.
     */
    override fun getItemViewType(position: Int): Int {
        return chunks.get(position).type
    }

    /**
     * Chooses the branch by the holder's class, not by the chunk's type, so each chunk is read in
     * the form its holder was created for. A holder of any other class is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chunk: LearnChunk
        val secondUnit: Thumbnail?
        val thirdUnit: Thumbnail?
        val exam: Thumbnail?
        val trophyClickHandler: (Thumbnail) -> Unit
        when (holder) {
            is TitleHolder -> {
                chunk = chunks.get(position)
                // With no binding, the title is simply not set.
                holder.binding?.content?.text = chunk.title
                return
            }

            is StackHolder -> {
                chunk = chunks.get(position)
                val stackHolder: StackHolder = holder
                val clickHandler: (Thumbnail) -> Unit = onUnitClick
                // getOrNull turns a missing index into null. A chunk with one unit hides the
                // second and third slots, and a chunk with no units hides all three.
                val firstUnit: Thumbnail? = chunk.units.getOrNull(0)
                if (firstUnit == null) {
                    val binding: ItemUnitStackBinding? = stackHolder.binding
                    if (binding != null) {
                        // This only hides the slot. Nothing in binding makes a slot visible again,
                        // which is why onViewRecycled restores it.
                        binding.vFirst.visibility = View.GONE
                    }
                } else {
                    val binding: ItemUnitStackBinding? = stackHolder.binding
                    if (binding != null) {
                        binding.ttFirstTitle.text = firstUnit.title
                        // Loads the subject's icon into the foreground medal; when subject is
                        // null, null is passed to Glide.
                        Glide.with(binding.vFirstMedalForeground)
                            .load(firstUnit.subject?.icon)
                            .into(binding.vFirstMedalForeground)
                        // backgroundTintList is only available from API 21, so older devices skip
                        // the tinting.
                        if ((Build.VERSION.SDK_INT >= 21)) {
                            val color = firstUnit.colorPack.getColor(stackHolder.binding.root.context)
                            val darkColor = firstUnit.colorPack.getDarkColor(stackHolder.binding.root.context)
                            // The background medal takes the dark shade and the foreground medal
                            // the normal shade of the same colour pack.
                            binding.vFirstMedalBackground.backgroundTintList = ColorStateList.valueOf(darkColor)
                            binding.vFirstMedalForeground.backgroundTintList = ColorStateList.valueOf(color)
                        }
                        // A new ClickListener is attached on every bind, so a present slot always
                        // reports the unit of the row it now shows.
                        binding.vFirst.setOnClickListener(ClickListener(clickHandler,
                            firstUnit, 1))
                    }
                }
                secondUnit = chunk.units.getOrNull(1)
                if (secondUnit == null) {
                    val binding: ItemUnitStackBinding? = stackHolder.binding
                    if (binding != null) {
                        binding.vSecond.visibility = View.GONE
                    }
                } else {
                    val binding: ItemUnitStackBinding? = stackHolder.binding
                    if (binding != null) {
                        binding.ttSecondTitle.text = secondUnit.title
                        Glide.with(binding.vSecondMedalForeground)
                            .load(secondUnit.subject?.icon)
                            .into(binding.vSecondMedalForeground)
                        if ((Build.VERSION.SDK_INT >= 21)) {
                            val colorPack = secondUnit.colorPack
                            // Same tinting as the first slot, using the second unit's colour pack.
                            val context: Context = stackHolder.binding.root.context
                            val color = colorPack.getColor(context)
                            val darkColor = secondUnit.colorPack.getDarkColor(stackHolder.binding.root.context)
                            binding.vSecondMedalBackground.backgroundTintList = ColorStateList.valueOf(darkColor)
                            binding.vSecondMedalForeground.backgroundTintList = ColorStateList.valueOf(color)
                        }
                        binding.vSecond.setOnClickListener(
                            ClickListener(clickHandler, secondUnit, 2))
                    }
                }
                thirdUnit = chunk.units.getOrNull(2)
                if (thirdUnit == null) {
                    val binding: ItemUnitStackBinding? = stackHolder.binding
                    // The ?. chain leaves the slot alone when there is no binding, just as the
                    // explicit checks above do.
                    binding?.vThird?.visibility = View.GONE
                } else {
                    val binding: ItemUnitStackBinding? = stackHolder.binding
                    if (binding != null) {
                        binding.ttThirdTitle.text = thirdUnit.title
                        Glide.with(binding.vThirdMedalForeground)
                            .load(thirdUnit.subject?.icon)
                            .into(binding.vThirdMedalForeground)
                        if ((Build.VERSION.SDK_INT >= 21)) {
                            val color = thirdUnit.colorPack.getColor(
                                stackHolder.binding.root.context)
                            val darkColor = thirdUnit.colorPack.getDarkColor(stackHolder.binding.root.context)
                            binding.vThirdMedalBackground.backgroundTintList = ColorStateList.valueOf(darkColor)
                            binding.vThirdMedalForeground.backgroundTintList = ColorStateList.valueOf(color)
                        }
                        binding.vThird.setOnClickListener(
                            ClickListener(clickHandler, thirdUnit, 0))
                    }
                }
                // Sizes not listed here, such as 0 or 4, leave vLeft and vRight as they are. For
                // example, a chunk with two units has its third slot hidden above and both vLeft
                // and vRight shown here. Sizes 1 and 3 go to hideUnusedSlots instead.
                when (chunk.units.size) {
                    1 -> stackHolder.hideUnusedSlots()
                    // vLeft and vRight are set only in this when block and are not reset in
                    // onViewRecycled, so their visibility carries over to the next row bound to
                    // this holder unless this block changes it.
                    2 -> stackHolder.binding?.apply {
                        this.vLeft.visibility = View.VISIBLE
                        this.vRight.visibility = View.VISIBLE
                    }

                    3 -> stackHolder.hideUnusedSlots()
                }
                Unit
            }

            is TrophyHolder -> {
                // exam may be null. The trophy text then reads "null", because toString on a null
                // Int? gives that string, and a click does nothing.
                exam = chunks.get(position).exam
                trophyClickHandler = onTrophyClick
                // With no binding, neither the text nor the listener is set. tertiary is read as a
                // TextView and secondary as a RelativeLayout, and onCreateViewHolder builds the
                // TaggedHolder to match.
                holder.binding?.apply {
                    (tertiary as TextView).text = (exam?.index).toString()
                    (secondary as RelativeLayout).setOnClickListener(ClickListener(exam,
                        trophyClickHandler))
                }
                Unit
            }

            else -> {}
        }
    }

    /**
     * viewType is the chunk's type from getItemViewType. Each branch inflates without attaching to
     * parent, because RecyclerView attaches the view itself, and then checks the expected children
     * before it builds the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_unit_title, parent, false)
                // Throws NullPointerException with the message rootView if inflation returned no
                // view.
                Objects.requireNonNull(view, "rootView")
                // The layout's root must itself be a TextView or this cast throws
                // ClassCastException. The same view is passed twice to the binding.
                val textView = view as TextView
                TitleHolder(ItemUnitTitleBinding(textView, textView, 5))
            }

            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_unit_stack, parent, false)
                // Tracks the id of the child view that is looked up next, for the error message
                var missingId = R.id.ttFirstTitle
                // Children are looked up in a fixed order, and the first one missing stops the
                // chain, so the thrown message names exactly that view. For example, if vLeft is
                // absent, missingId was set to R.id.vLeft just before its lookup, and the error
                // reports that id's resource name.
                val ttFirstTitle = ViewBindings.findChildViewById(view, R.id.ttFirstTitle) as TextView?
                if (ttFirstTitle != null) {
                    missingId = R.id.ttSecondTitle
                    val ttSecondTitle = ViewBindings.findChildViewById(view, R.id.ttSecondTitle) as TextView?
                    if (ttSecondTitle != null) {
                        missingId = R.id.ttThirdTitle
                        val ttThirdTitle = ViewBindings.findChildViewById(view, R.id.ttThirdTitle) as TextView?
                        if (ttThirdTitle != null) {
                            missingId = R.id.vFirst
                            val vFirst = ViewBindings.findChildViewById(view, R.id.vFirst) as LinearLayout?
                            if (vFirst != null) {
                                missingId = R.id.vFirstMedalBackground
                                val vFirstMedalBackground: View? = ViewBindings.findChildViewById(view, R.id.vFirstMedalBackground)
                                if (vFirstMedalBackground != null) {
                                    missingId = R.id.vFirstMedalForeground
                                    val vFirstMedalForeground = ViewBindings.findChildViewById(view, R.id.vFirstMedalForeground) as ImageView?
                                    if (vFirstMedalForeground != null) {
                                        missingId = R.id.vLeft
                                        val vLeft: View? = ViewBindings.findChildViewById(view, R.id.vLeft)
                                        if (vLeft != null) {
                                            missingId = R.id.vRight
                                            val vRight: View? = ViewBindings.findChildViewById(view, R.id.vRight)
                                            if (vRight != null) {
                                                missingId = R.id.vSecond
                                                val vSecond = ViewBindings.findChildViewById(view, R.id.vSecond) as LinearLayout?
                                                if (vSecond != null) {
                                                    missingId = R.id.vSecondMedalBackground
                                                    val vSecondMedalBackground: View? = ViewBindings.findChildViewById(view, R.id.vSecondMedalBackground)
                                                    if (vSecondMedalBackground != null) {
                                                        missingId = R.id.vSecondMedalForeground
                                                        val vSecondMedalForeground = ViewBindings.findChildViewById(view,
                                                            R.id.vSecondMedalForeground) as ImageView?
                                                        if (vSecondMedalForeground != null) {
                                                            missingId = R.id.vThird
                                                            val vThird = ViewBindings.findChildViewById(view,
                                                                R.id.vThird) as LinearLayout?
                                                            if (vThird != null) {
                                                                missingId = R.id.vThirdMedalBackground
                                                                val vThirdMedalBackground: View? = ViewBindings.findChildViewById(view, R.id.vThirdMedalBackground)
                                                                if (vThirdMedalBackground != null) {
                                                                    missingId = R.id.vThirdMedalForeground
                                                                    val vThirdMedalForeground = ViewBindings.findChildViewById(view,
                                                                        R.id.vThirdMedalForeground) as ImageView?
                                                                    if (vThirdMedalForeground != null) {
                                                                        // Reached only when all fourteen children were
                                                                        // found. The root must be a LinearLayout or the cast
                                                                        // throws.
                                                                        return StackHolder(ItemUnitStackBinding(view as LinearLayout,
                                                                            ttFirstTitle, ttSecondTitle, ttThirdTitle, vFirst,
                                                                            vFirstMedalBackground, vFirstMedalForeground, vLeft,
                                                                            vRight, vSecond, vSecondMedalBackground,
                                                                            vSecondMedalForeground, vThird,
                                                                            vThirdMedalBackground, vThirdMedalForeground))
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the full package:type/entry name of the id that was being
                // looked up when the chain broke.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> {
                // Any type other than 0 or 1 lands here, so an unexpected type still gets a trophy
                // row rather than an error.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_unit_trophy, parent, false)
                // Tracks the id of the child view that is looked up next, for the error message
                var missingId = R.id.bttStartUnitExam
                val bttStartUnitExam = ViewBindings.findChildViewById(view, R.id.bttStartUnitExam) as RelativeLayout?
                if (bttStartUnitExam != null) {
                    missingId = R.id.ttTrophyNumber
                    val ttTrophyNumber = ViewBindings.findChildViewById(view, R.id.ttTrophyNumber) as TextView?
                    if (ttTrophyNumber != null) {
                        missingId = R.id.vTrophyImage
                        val vTrophyImage = ViewBindings.findChildViewById(view, R.id.vTrophyImage) as ImageView?
                        if (vTrophyImage != null) {
                            // onBindViewHolder casts secondary to RelativeLayout and tertiary to
                            // TextView, so TaggedHolder must hold bttStartUnitExam and
                            // ttTrophyNumber in those slots. The root must be a RelativeLayout or
                            // this cast throws.
                            return TrophyHolder(TaggedHolder(view as RelativeLayout,
                                bttStartUnitExam, ttTrophyNumber, vTrophyImage))
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    /**
     * Returns a stack holder to its unbound look. onBindViewHolder only hides slots and only
     * writes titles for units that exist, so without this reset a reused holder would keep slots
     * hidden from an earlier row. Title and trophy holders need no reset, since binding rewrites
     * their text and listener each time.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is TitleHolder) {
        } else if (holder is StackHolder) {
            val binding: ItemUnitStackBinding? = holder.binding
            if (binding != null) {
                binding.vFirst.visibility = View.VISIBLE
                binding.vSecond.visibility = View.VISIBLE
                binding.vThird.visibility = View.VISIBLE
                binding.ttFirstTitle.setText("")
                binding.ttSecondTitle.setText("")
                binding.ttThirdTitle.setText("")
            }
        } else if (holder is TrophyHolder) {
        }
    }
}
