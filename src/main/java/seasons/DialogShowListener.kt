/*
 * Styles bottom-sheet dialogs as they appear, with one OnShowListener serving seven different
 * fragment and dialog types. Each public constructor stores a kind code with its target, and
 * onShow switches on that code to cast the target back to its real type. Most branches give the
 * sheet's parent container a transparent background, either directly or through
 * clearBottomSheetBackground. Kinds 0 and 1 also lock a non-cancelable sheet open. Kind 2 also
 * starts observing and loading the resources view model.
 */
package seasons

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.auth.clearBottomSheetBackground
import app.player.sheet.ResourcesFragment
import app.player.sheet.SheetStateObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.notes.ui.note.NoteDialog
import com.elvevo.notes.ui.notesDialog.NotesDialog
import com.elvevo.pay.ui.buyDialog.BuyDialog
import com.elvevo.settings.ui.settingsPanel.SettingsPanelFragment
import nortaria.NortaRiaFragment

/**
 * The constructor is private, so only the typed constructors below can pair a kind with a target,
 * and each cast in onShow matches the stored type.
 */
class DialogShowListener private constructor(val kind: Int, val target: Any) : DialogInterface.OnShowListener {

    /**
     * The codes are not in declaration order: SeasonPickerFragment is 0 and
     * SettingsPanelFragment's 6 is reached through the else branch.
     */
    constructor(fragment: ResourcesFragment) : this(2, fragment)

    constructor(dialog: NoteDialog) : this(3, dialog)

    constructor(dialog: NotesDialog) : this(4, dialog)

    constructor(dialog: BuyDialog) : this(5, dialog)

    constructor(fragment: SettingsPanelFragment) : this(6, fragment)

    constructor(fragment: SeasonPickerFragment) : this(0, fragment)

    constructor(fragment: NortaRiaFragment) : this(1, fragment)

    override fun onShow(dialog: DialogInterface?) {
        when (kind) {
            0 -> {
                val fragment = target as SeasonPickerFragment
                val container = fragment.run {
                    // The fragment's view must exist and be attached when the dialog shows,
                    // because a null parent cast to ViewGroup throws.
                    view?.parent as ViewGroup
                }.apply {
                    background = ColorDrawable(Color.TRANSPARENT)
                }

                // Only non-cancelable sheets are locked: expanded and not draggable, so the sheet
                // cannot be swiped down.
                if (!fragment.isCancelable) {
                    container.run {
                        (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let {
                            BottomSheetBehavior.from(it).apply {
                                state = BottomSheetBehavior.STATE_EXPANDED
                                isDraggable = false
                            }
                        }
                    }
                }
            }

            // This branch repeats kind 0 for NortaRiaFragment.
            1 -> {
                val fragment = target as NortaRiaFragment
                val container = fragment.run {
                    view?.parent as ViewGroup
                }.apply {
                    background = ColorDrawable(Color.TRANSPARENT)
                }

                if (!fragment.isCancelable) {
                    container.run {
                        (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let {
                            BottomSheetBehavior.from(it).apply {
                                state = BottomSheetBehavior.STATE_EXPANDED
                                isDraggable = false
                            }
                        }
                    }
                }
            }

            2 -> {
                val fragment = target as ResourcesFragment
                fragment.view?.parent.run {
                    (this as ViewGroup).background = ColorDrawable(Color.TRANSPARENT)
                }
                // Both observers are bound to the view lifecycle, so they detach when the sheet's
                // view is destroyed.
                fragment.viewModel.run {
                    videos.observe(fragment.viewLifecycleOwner, SheetStateObserver(fragment, 0))
                    loading.observe(fragment.viewLifecycleOwner, SheetStateObserver(fragment, 1))
                    // thumbnail must be set before the sheet is shown, because the non-null
                    // assertion throws otherwise.
                    retrieve(viewModelScope, fragment.thumbnail!!)
                }
            }

            3 -> {
                val noteDialog = target as NoteDialog
                // Kinds 3 and 4 and the else branch delegate the background change to
                // clearBottomSheetBackground.
                noteDialog.clearBottomSheetBackground()
            }

            4 -> {
                val notesDialog = target as NotesDialog
                notesDialog.clearBottomSheetBackground()
            }

            5 -> {
                val buyDialog = target as BuyDialog
                buyDialog.run {
                    view?.parent
                }.apply {
                    (this as ViewGroup).background = ColorDrawable(Color.TRANSPARENT)
                }
            }

            else -> {
                // Code 6, and any other code, ends up here.
                val fragment = target as SettingsPanelFragment
                fragment.clearBottomSheetBackground()
            }
        }
    }
}
