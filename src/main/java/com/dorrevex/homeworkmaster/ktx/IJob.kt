/*
 * Chainable handle for adding error and completion callbacks to a coroutine job.
 */
package com.dorrevex.homeworkmaster.ktx

import kotlinx.coroutines.Job

interface IJob {
    fun catch_(block: suspend (Throwable) -> Unit):IJob

    fun finally_(block: suspend () -> Unit):IJob

    fun job():Job
}
