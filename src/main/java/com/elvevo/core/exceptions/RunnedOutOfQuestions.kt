/*
 * Exception reporting that an exam used up its questions before reaching its length.
 */
package com.elvevo.core.exceptions

class RunnedOutOfQuestions(examId: String, questionsCount: Int, examLength: Int) :
    Exception(
        "Exam with id: $examId finished all $questionsCount questions " +
                "before finishing exam with length of $examLength"
    )
