/*
 * Launches a coroutine whose job is attached to a JobWrapper, sending uncaught failures to onCatch
 * and completion to onFinally.
 */
package com.dorrevex.homeworkmaster.ktx

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.launch2(block: suspend CoroutineScope.() -> Unit):IJob {
    val jobWrapper = JobWrapper(this)

    val handler = CoroutineExceptionHandler { _, throwable ->
        launch {
            jobWrapper.onCatch(throwable)
        }
    }

    val job = launch(handler) {
        block()
    }
    job.invokeOnCompletion {
        launch {
            jobWrapper.onFinally()
        }
    }

    jobWrapper.attach(job)

    return jobWrapper
}

fun IJob.catch(block: suspend (Throwable) -> Unit): IJob = catch_(block)

fun IJob.finally(block: suspend () -> Unit): IJob = finally_(block)
