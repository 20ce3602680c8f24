@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.learn

import com.elvevo.core.data.model.Subject
import com.elvevo.learn.ui.learn.LearnViewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Holds the suspended state of getSubjects (LearnViewModel.ensureSubjects). L$0 and L$1 keep
 * values across the suspension, and label records where to resume.
 */
@DebugMetadata(c = "com.elvevo.learn.ui.learn.LearnViewModel", f = "LearnViewModel.kt", l = [60], m = "getSubjects")
internal class SubjectsContinuation(
    learnViewModel: LearnViewModel,
    continuation: Continuation<in SubjectsContinuation>,
) : ContinuationImpl(continuation as Continuation<Any?>) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    val viewModel: LearnViewModel = learnViewModel

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this call as a resume. ensureSubjects starts over, and
        // answers from its cache once the subjects are loaded.
        this.label = this.label or Int.MIN_VALUE
        return (this.viewModel::ensureSubjects).startCoroutineUninterceptedOrReturn(this as Continuation<List<Subject>>)
    }
}
