/*
 * Holds the error and completion callbacks for one coroutine job. The running code reports
 * failures through onCatch and completion through onFinally, while catch_ and finally_ register
 * the handlers. If the event has already happened when a handler is registered, the handler is
 * replayed in a new coroutine on scope.
 */
package com.dorrevex.homeworkmaster.ktx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class JobWrapper(private val scope: CoroutineScope):IJob {

    private var onCatch: (suspend (Throwable) -> Unit)? = null

    var throwable: Throwable? = null

    suspend fun onCatch(t: Throwable) {
        // Without a handler yet, keep the error so a later catch_ can deliver it
        onCatch?.invoke(t) ?: run {
            throwable = t
        }
        t.printStackTrace()
    }


    private var onFinally:(suspend () -> Unit)? = null
    /**
     * Set only after any finally handler has run, so a finally_ registered later still runs its
     * block once.
     */
    private var isFinally = false

    suspend fun onFinally() {
        onFinally?.invoke()
        isFinally = true
    }


    private var job: Job? = null

    fun attach(job: Job) {
        this.job = job
    }


    override fun catch_(block: suspend (Throwable) -> Unit): JobWrapper {
        onCatch = block
        throwable?.let {
            scope.launch {
                block(it)
                throwable = null
            }
        }
        return this
    }


    override fun finally_(block: suspend () -> Unit): JobWrapper {
        onFinally = block

        if(isFinally) {
            scope.launch {
                block()
            }
        }

        return this
    }

    override fun job(): Job {
        // Requires attach to have been called first.
        return job!!
    }

}
