/*
 * Builds a lesson body by turning each Element2 into an inflated view chosen by its type string,
 * appending the views to a given ViewGroup in list order. renderElements drives the work, with
 * helpers for links and lists. showBackground must be set before rendering to affect display
 * LaTeX. Video elements are added at once and filled in later by a Firestore query whose result
 * goes to LessonCardListener.
 */
package com.elvevo.legacy.business.lessonRenderer

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.ixsalio.android.guiaunamvg.R
import com.makeramen.roundedimageview.RoundedImageView
import com.elvevo.legacy.ui.base.BasePresenter
import exam.Element2
import katex.hourglass.`in`.mathlib.MathView
import app.anonymous.AnonymousClickListener
import app.lesson.render.LessonCardListener
import ui.base.BaseActivity
import ui.base.BaseView

class LessonRendererPresenter(val host: BaseView) : BasePresenter() {

    // region Constructors

    init {
        // The host must be a BaseActivity; any other BaseView throws a ClassCastException here.
        context = (host as BaseActivity).appContext
    }

    // endregion Constructors

    // region Properties

    var showBackground = true

    // endregion Properties

    // region Public functions

    fun inflate(layout: Int, container: ViewGroup): View {
        // The view is created with the container's layout params but not attached, so every caller
        // adds it to the container itself.
        return LayoutInflater.from(container.context).inflate(layout, container, false)
    }

    fun renderElements(elements: ArrayList<Element2>, vgBody: ViewGroup) {
        elements.forEach {
            val type = it.type
            val body = it.body
            // Types not listed here, and DOC, add no view.
            when (type) {
                "TEXT" -> {
                    // The layout root must be an AppCompatTextView, or the cast throws.
                    val ttText = inflate(layout = R.layout.element_text, container = vgBody) as AppCompatTextView
                    ttText.text = body
                    vgBody.addView(ttText)
                }
                "LINK" -> addLinkElement(body, vgBody)
                "SUBTITLE" -> {
                    val ttSubtitle = inflate(layout = R.layout.element_subtitle, container = vgBody) as AppCompatTextView
                    ttSubtitle.text = body
                    vgBody.addView(ttSubtitle)
                }
                "TITLE" -> {
                    val ttTitle = inflate(layout = R.layout.element_title, container = vgBody) as AppCompatTextView
                    ttTitle.text = body
                    vgBody.addView(ttTitle)
                }
                "BUY" -> {
                    // BUY adds the dialog layout as it is, while AUTH below reuses it with its own
                    // texts and a visible login button.
                    val vBuy = inflate(layout = R.layout.element_dialog, container = vgBody)
                    vgBody.addView(vBuy)
                }
                "DOC" -> {

                }
                "HTML" -> {
                    val ttText = inflate(layout = R.layout.element_text, container = vgBody) as AppCompatTextView
                    ttText.text = body
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // On API 24 and later compact mode is used; either branch replaces the raw
                        // text set just above.
                        ttText.text = Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        @Suppress("DEPRECATION")
                        ttText.text = Html.fromHtml(body)
                    }
                    vgBody.addView(ttText)
                }
                "AUTH" -> {
                    val vAuth = inflate(layout = R.layout.element_dialog, container = vgBody)
                    val ttMessage = vAuth.findViewById<AppCompatTextView>(R.id.ttText)
                    val ttAction = vAuth.findViewById<AppCompatTextView>(R.id.ttAction)
                    // These three ids must exist in element_dialog, or findViewById returns null
                    // and the assignments below throw.
                    val bttLogin = vAuth.findViewById<AppCompatTextView>(R.id.bttLogin)
                    ttMessage.text = "Crea una cuenta o inicia sesión para seguir leyendo este tutorial."
                    ttAction.text = "Crear cuenta"
                    bttLogin.visibility = View.VISIBLE
                    vgBody.addView(vAuth)
                }
                "IMG" -> {
                    val imgPicture = inflate(layout = R.layout.element_image_legacy, container = vgBody) as RoundedImageView
                    // Glide is asked for an image sized to the full screen width and height in
                    // pixels, each read from the default display's metrics.
                    @Suppress("DEPRECATION")
                    Glide.with(vgBody.context)
                        .load(body)
                        .override(
                            (vgBody.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let { manager ->
                                DisplayMetrics().also { manager.defaultDisplay.getMetrics(it) }.widthPixels
                            },
                            (vgBody.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let { manager ->
                                DisplayMetrics().also { manager.defaultDisplay.getMetrics(it) }.heightPixels
                            }
                        )
                        .into(imgPicture)
                    vgBody.addView(imgPicture)
                }
                "LIST" -> addListElement(body, vgBody)
                "QUOTE" -> {
                    val ttQuote = inflate(layout = R.layout.element_quote, container = vgBody) as AppCompatTextView
                    ttQuote.text = body
                    vgBody.addView(ttQuote)
                }
                "LATEX" -> {
                    val mathView = inflate(layout = R.layout.element_math_legacy, container = vgBody) as MathView
                    // Only display math honours showBackground; inline math below is always
                    // transparent.
                    if (!showBackground) mathView.setBackgroundResource(android.R.color.transparent)
                    // The body is wrapped in double-dollar delimiters, so a body of x^2 is shown
                    // as $$x^2$$.
                    mathView.setDisplayText("\$\$%s\$\$".format(body))
                    vgBody.addView(mathView)
                }
                "LATEX_INLINE" -> {
                    val mathView = inflate(layout = R.layout.element_math_legacy, container = vgBody) as MathView
                    mathView.setBackgroundResource(android.R.color.transparent)
                    // Inline LaTeX is passed on without added delimiters.
                    mathView.setDisplayText(body)
                    vgBody.addView(mathView)
                }
                "VIDEO" -> {
                    val vVideo = LayoutInflater.from(vgBody.context).inflate(R.layout.element_video, vgBody, false)
                    val ttTitle = vVideo.findViewById<AppCompatTextView>(R.id.ttTitle)
                    val ttTime = vVideo.findViewById<AppCompatTextView>(R.id.ttTime)
                    val imgThumbnail = vVideo.findViewById<ImageView>(R.id.imgThumbnail)
                    // The view is added before the query returns, so it keeps its place among the
                    // elements; LessonCardListener gets the views to fill in.
                    vgBody.addView(vVideo)
                    // Queries the videos collection for documents whose videoId equals the element
                    // body.
                    getDataSource().firestore.collection("videos")
                        .whereEqualTo("videoId", body)
                        .get()
                        .addOnCompleteListener(LessonCardListener(this, vVideo, vgBody, imgThumbnail, ttTitle, ttTime))
                }
            }
        }
    }

    // endregion Public functions

    // region Private functions

    private fun addLinkElement(link: String?, vgBody: ViewGroup) {
        val vLink = inflate(layout = R.layout.element_link, container = vgBody)
        val vRoot = vLink.findViewById<View>(R.id.vRoot)
        val ttLink = vLink.findViewById<AppCompatTextView>(R.id.ttLink)
        // OR-ing in the underline flag keeps the paint flags already set.
        ttLink.paintFlags = ttLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        ttLink.text = link
        // The click target is the whole link root, not just the text.
        vRoot.setOnClickListener (AnonymousClickListener(this, link))
        vgBody.addView(vLink)
    }

    private fun addListElement(list: String?, vgBody: ViewGroup) {
        val vList = inflate(layout = R.layout.element_list, container = vgBody)
        val ttList = vList.findViewById<AppCompatTextView>(R.id.ttList)
        // The whole list body goes into one text view without splitting.
        ttList.text = list
        vgBody.addView(vList)
    }

    // endregion Private functions

}
