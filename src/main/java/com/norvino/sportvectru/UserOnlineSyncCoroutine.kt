/*
 * A suspend block, run as a two-argument coroutine body, that obtains a SportvectruUser through a
 * call built with GetUserProfileContinuation and the view model. If the user is null or has an
 * empty uid, it makes a second call built with UpdateMyProfileContinuation. invokeSuspend is a
 * state machine that resumes at label 1 after the first call suspends. create makes a fresh
 * instance holding the same view model, and invoke runs that instance starting with Unit.
 */
package com.norvino.sportvectru

import com.norvino.sportvectru.data.models.user.SportvectruUser
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import app.coroutines.GetUserProfileContinuation
import app.coroutines.UpdateMyProfileContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the view model used by both calls. The continuation given here is the one resumed when the
 * block completes.
 */
@DebugMetadata(c = "com.norvino.sportvectru.MainActivity\$onCreate$1\$1\$6\$1\$1\$2", f = "MainActivity.kt", l = [264], m = "invokeSuspend")
class UserOnlineSyncCoroutine(val viewModel: UserOnlineDataSourceViewModel, continuation: Continuation<in UserOnlineSyncCoroutine>?) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Records the resume point: 0 before the first run and 1 after suspending on the user result.
     * Any other value throws.
     */
    var label = 0

    // Loads the user profile and, when it has no uid, starts the profile update.
    override fun invokeSuspend(`$result`: Any?): Any? {
        val `$COROUTINE_SUSPENDED` = COROUTINE_SUSPENDED
        var `$result` = `$result`
        val viewModel = this.viewModel
        when (label) {
            0 -> {
                hm.k_2.b(`$result`)

                val deferred = a0.m_2.i(a0.m_2.D(viewModel), null, GetUserProfileContinuation(viewModel, null), 3)

                // The label is set before awaiting, so when the method is resumed it enters branch
                // 1 with the awaited value as $result.
                this.label = 1
                `$result` = deferred.l0(this)
                // If the call suspended, the marker is returned and this method runs again later.
                // Otherwise execution falls through with the value immediately.
                if (`$result` === `$COROUTINE_SUSPENDED`) return `$COROUTINE_SUSPENDED`
            }
            1 -> hm.k_2.b(`$result`)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // The value is cast to a nullable user, so either a null user or an empty uid leads to the
        // update call.
        val user = `$result` as SportvectruUser?
        val uid = user?.uid
        if ((uid == null) || uid.isEmpty()) {
            // The return value of this call is dropped, and the block finishes with Unit right
            // after it.
            a0.m_2.i(a0.m_2.D(viewModel), null, UpdateMyProfileContinuation(viewModel, null), 3)
        }
        return Unit
    }

    /**
     * Builds a new instance that shares the same view model, so every run starts again from label
     * 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return UserOnlineSyncCoroutine(this.viewModel, completion as Continuation<UserOnlineSyncCoroutine>) as Continuation<Unit>
    }

    /**
     * Casts the scope and continuation, builds a fresh instance through create, and runs it
     * immediately with Unit as the first result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as UserOnlineSyncCoroutine).invokeSuspend(Unit)
    }
}
