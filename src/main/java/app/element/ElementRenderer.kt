package app.element

import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.layout.LayoutBox
import app.layout.MathContext
import app.layout.TextLayout
import app.util.toPx

import com.agog.mathdisplay.parse.MathDisplayException
import com.bumptech.glide.Glide
import com.ixsalio.android.guiaunamvg.R
import com.ixsalio.android.guiaunamvg.databinding.ElementImageBinding
import com.ixsalio.android.guiaunamvg.databinding.ElementLinkBinding
import com.ixsalio.android.guiaunamvg.databinding.ElementListBinding
import com.ixsalio.android.guiaunamvg.databinding.ElementMathBinding
import com.ixsalio.android.guiaunamvg.databinding.ElementMathImageBinding
import com.ixsalio.android.guiaunamvg.databinding.ElementQuoteBinding
import com.ixsalio.android.guiaunamvg.databinding.ElementSubtitleBinding
import com.ixsalio.android.guiaunamvg.databinding.ElementTextBinding
import com.ixsalio.android.guiaunamvg.databinding.ElementTitleBinding
import com.ixsalio.android.guiaunamvg.databinding.ElementVideoBinding
import com.elvevo.core.data.model.Element

import kotlinx.coroutines.CoroutineScope

object ElementRenderer {

    // Inflates a LaTeX element rendered by MTMathView
    @Throws(MathDisplayException::class)
    fun inflateMath(latex: String, group: ViewGroup, inflater: LayoutInflater, withBackground: Boolean): View {
        val binding = ElementMathBinding.inflate(inflater, group, false)

        binding.ttMath.fontSize = toPx(18)
        binding.ttMath.textColor = ContextCompat.getColor(binding.ttMath.context, R.color.greyx)
        binding.ttMath.latex = ("\$\$" + latex + "\$\$").replace("dfrac", "frac").replace("\\space", "")

        if (!withBackground) {
            binding.root.letTouchesThrough = true
            binding.root.setBackgroundResource(android.R.color.transparent)
            binding.vPadding.setPadding(0, 0, 0, 0)
        }

        return binding.root
    }

    // Renders the elements into the group, replacing its current views
    fun renderElements(scope: CoroutineScope, group: ViewGroup?, elements: List<Element>?, withBackground: Boolean = true, onComplete: () -> Unit = {}) {

        if (group == null || elements == null) {
            onComplete()
            return
        }

        MathContext.context = group.context
        val paint = Paint();
        paint.style = Paint.Style.FILL_AND_STROKE;
        MathContext.paint = paint;
        paint.color = Color.BLACK;
        paint.strokeWidth = 0f;
        TextLayout.preload("{x^{2}+ x-1= 0 }")
        LayoutBox.enabled = false;

        val inflater = LayoutInflater.from(group.context)

        val views: List<View?> = elements.map { element ->
            val type = element.type
            val data = element.body
            when (type) {
                "TITLE" -> ElementTitleBinding.inflate(inflater, group, false).apply { root.text = data }.root
                "SUBTITLE" -> ElementSubtitleBinding.inflate(inflater, group, false).apply { root.text = data }.root
                "VIDEO" -> ElementVideoBinding.inflate(inflater, group, false).run { root }
                "LINK" -> ElementLinkBinding.inflate(inflater, group, false).apply { root.text = data }.root
                "IMG" -> ElementImageBinding.inflate(inflater, group, false).apply { data.replace("http://", "https://").let { Glide.with(root).load(it).into(root) } }.root
                "QUOTE" -> ElementQuoteBinding.inflate(inflater, group, false).apply { root.text = data }.root
                "LIST" -> ElementListBinding.inflate(inflater, group, false).apply { ttText.text = data }.root
                "LATEX" -> try {
                    inflateMath(data, group, inflater, withBackground)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    ElementMathImageBinding.inflate(inflater, group, false).apply {
                        if (!withBackground)
                            root.setBackgroundResource(android.R.color.transparent)
                        Glide.with(root.context)
                            .load("https://latex.codecogs.com/png.image?\\dpi{350}$data")
                            .into(vImage)
                    }.root
                }
                else -> ElementTextBinding.inflate(inflater, group, false).apply { root.text = data }.root
            }
        }
        group.removeAllViews()
        views.forEach {
            if (it != null)
                group.addView(it)
        }
        onComplete()
    }
}
