/*
 * Keeps one main-thread scope shared across the app. Before each launch, a cancelled scope is
 * swapped for a fresh MainScope, so later launches still run.
 */
package com.dorrevex.homeworkmaster.ktx

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object GlobalMainScope {
    var mainScope = MainScope()
        private set

    fun launch(task: suspend () -> Unit): IJob {
        if(!mainScope.isActive) {
            mainScope = MainScope()
        }
        return mainScope.launch2 {
            task.invoke()
        }
    }

    /**
     * Unlike the first overload, this one returns nothing, so callers cannot attach catch or
     * finally handlers.
     */
    fun launch(context: CoroutineContext, task: suspend () -> Unit) {
        if(!mainScope.isActive) {
            mainScope = MainScope()
        }
        mainScope.launch(context) {
            task.invoke()
        }
    }
}
