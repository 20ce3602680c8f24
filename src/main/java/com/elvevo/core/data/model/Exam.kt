/*
 * Exam tracks progress through a list of question ids. downloadIndex points at the next id to
 * fetch, and position counts up toward length. shuffleQuestions reorders the ids in place of
 * downloadIndex, so calling it after downloading has started changes which id comes next. The
 * Parcel form stores answeredQuestions as a count followed by each Question's own fields.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.elvevo.core.exceptions.RunnedOutOfQuestions
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties

/**
 * Unknown Firestore fields are ignored, and the defaults give the no-argument constructor that
 * Firestore needs.
 */
@IgnoreExtraProperties
data class Exam(var id: String = "",
                var length: Int = 10,
                var isRandom: Boolean = true,
                var position: Int = 1,
                var downloadIndex: Int = 0,
                var questionIds: List<String> = listOf(),
                var answeredQuestions: List<Question> = listOf()) : Parcelable {

    /**
     * This throws an index exception when questionIds is empty or downloadIndex is past the last
     * id.
     */
    @get:Exclude
    val nextDownloadableQuestionId get() = questionIds[downloadIndex]

    /**
     * This is true only when position equals length exactly. Because position starts at 1, a
     * length of 10 is reached after nine advances.
     */
    @get:Exclude
    val isFinished get() = position == length

    fun advanceQuestionPosition() {
        position++
    }

    fun advanceDownloadIndex() {
        // The last index cannot be passed. With 3 ids, downloadIndex goes from 0 to 1 to 2, and
        // the next call throws.
        if (downloadIndex == questionIds.size - 1) {
            throw RunnedOutOfQuestions(id, questionIds.size, length)
        } else {
            downloadIndex++
        }
    }

    /**
     * A shuffled copy replaces questionIds, so the previous list is not modified and downloadIndex
     * keeps its value.
     */
    fun shuffleQuestions() {
        if (isRandom) {
            val mutableQuestions = questionIds.toMutableList()
            mutableQuestions.shuffle()
            questionIds = mutableQuestions
        }
    }

    companion object CREATOR : Parcelable.Creator<Exam> {
        override fun createFromParcel(parcel: Parcel): Exam {
            return Exam(parcel)
        }

        override fun newArray(size: Int): Array<Exam?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This is the smaller of length and the id count. For example, length 10 with 7 ids gives 7.
     */
    @get:Exclude
    val total get() = if (length <= questionIds.size) length else questionIds.size

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        // answered questions come as a count followed by each question's own fields
        parcel.readInt().let { count ->
            ArrayList<Question>(count).apply {
                repeat(count) { add(Question.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(length)
        // The Boolean is stored as 1 or 0 and read back as a check for non-zero.
        parcel.writeInt(if (isRandom) 1 else 0)
        parcel.writeInt(position)
        parcel.writeInt(downloadIndex)
        parcel.writeStringList(questionIds)
        parcel.writeInt(answeredQuestions.size)
        for (question in answeredQuestions) {
            question.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
