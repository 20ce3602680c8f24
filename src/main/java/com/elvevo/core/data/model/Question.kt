/*
 * Parcelable quiz question with an id, optional lesson and subject ids, a flag count, the
 * question's elements and its answers. The derived properties scan the answer list to report
 * correctness and the positions of the correct and selected answers. The parcel constructor reads
 * fields in the same order writeToParcel writes them, with each list preceded by its size.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Question(
    var id: String = "",
    var lessonId: String? = null,
    var subjectId: String? = null,
    var numberOfFlags: Int = 0,
    var question: ArrayList<Element> = ArrayList(),
    var answers: ArrayList<Answer> = ArrayList()
) : Parcelable {
    /**
     * The id must have been written non-null, since the !! throws on a null read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        ArrayList<Element>().apply {
            // Reads the count written first, then that many elements; a count of 0 gives an empty
            // list.
            repeat(parcel.readInt()) { add(Element.CREATOR.createFromParcel(parcel)) }
        },
        ArrayList<Answer>().apply {
            repeat(parcel.readInt()) { add(Answer.CREATOR.createFromParcel(parcel)) }
        }
    )

    /**
     * True if any answer is both correct and selected; an empty answer list gives false.
     */
    val isCorrect: Boolean
        get() {
            for (answer in this.answers)
                if (answer.isCorrect && answer.isSelected)
                    return true
            return false
        }

    val indexOfCorrect: Int
        get() {
            for (i in this.answers.indices)
                if (this.answers[i].isCorrect)
                    return i
            return -1
        }

    /**
     * With no selection this returns 0, the same as when the first answer is selected; for
     * example, [unselected, selected] gives 1.
     */
    val indexOfSelected: Int
        get() {
            for (i in this.answers.indices)
                if (this.answers[i].isSelected)
                    return i
            return 0
        }

    /**
     * Shuffles in place, so indexOfCorrect and indexOfSelected change afterwards.
     */
    fun shuffleAnswers() = this.answers.shuffle()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(lessonId)
        dest.writeString(subjectId)
        dest.writeInt(numberOfFlags)
        // The size goes before the items so the constructor knows how many to read back.
        dest.writeInt(this.question.size)
        this.question.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(this.answers.size)
        this.answers.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Question> {
            override fun createFromParcel(parcel: Parcel) = Question(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Question?>(size)
        }
    }
}
