/*
 * Models one quiz question: its prompt as a list of Element2 and its choices as a list of Answer,
 * each with correct and selected flags. The index helpers and isCorrect scan answers in their
 * current order, so shuffleAnswers changes the indexes they return. Each list is parceled as a
 * count followed by its items, and CREATOR reads the counts and items back in that order.
 */
package exam

import android.os.Parcel
import android.os.Parcelable
import java.util.Collections

data class Question (
        var id:String = "",
        var lessonId:String? = null,
        var subjectId:String? = null,
        var numberOfFlags:Int = 0,
        var question: ArrayList<Element2> = arrayListOf(),
        var answers: ArrayList<Answer> = arrayListOf()) : Parcelable{

    /**
     * Returns the first correct answer's index; with no correct answer or an empty list it also
     * returns 0.
     */
    fun indexOfCorrect():Int{
        for (i in 0 until answers.size){
            if (answers[i].isCorrect){
                return i
            }
        }
        return 0
    }

    /**
     * With nothing selected it returns 0, the same value as when the first answer is selected.
     */
    fun indexOfSelected():Int{
        for (i in 0 until answers.size){
            if (answers[i].isSelected){
                return i
            }
        }
        return 0
    }

    /**
     * True when any single answer is both correct and selected, so with several correct answers,
     * selecting one of them is enough.
     */
    fun isCorrect():Boolean{
        for (answer in answers){
            if (answer.isCorrect && answer.isSelected){
                return true
            }
        }
        return false
    }

    fun shuffleAnswers(){
        // Reorders the list in place.
        Collections.shuffle(answers)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(lessonId)
        parcel.writeString(subjectId)
        parcel.writeInt(numberOfFlags)
        // The count comes before the items so the reader knows how many elements to rebuild.
        parcel.writeInt(question.size)
        question.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(answers.size)
        answers.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt().let { size ->
                        ArrayList<Element2>(size).apply {
                            // Each element's creator reads its own fields from the same parcel
                            // position, so these reads must follow the same order as the writes.
                            repeat(size) {
                                add(Element2.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readInt().let { size ->
                        ArrayList<Answer>(size).apply {
                            repeat(size) {
                                add(Answer.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
