package com.dranero.android.rewards.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> CoroutineScope.debounce(
        time: Long,
        targetFunction: (T) -> Unit
): (T) -> Unit {
    var job: Job? = null
    return { value ->
        // Calls made while a delayed invocation is still pending replace it with the latest value
        job?.cancel()
        job = launch {
            delay(time)
            targetFunction(value)
        }
    }
}
