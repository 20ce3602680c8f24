/*
 * Outcomes of an exam step: a correct answer, an incorrect answer, or the exam finishing.
 */
package com.elvevo.exam.data.model

sealed class ExamState {

    data class OnIsCorrect(val correctIndex: Int) : ExamState()

    data class OnIsIncorrect(val correctIndex: Int, val incorrectIndex: Int) : ExamState()

    object OnFinishExam : ExamState()
}
