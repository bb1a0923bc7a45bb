/*
 * Runs tasks on named background queues. The first use of a tag makes a single-thread scheduled
 * executor whose daemon thread is named after the tag, and later uses reuse it. So tasks under one
 * tag run one at a time, and these threads never keep the JVM from exiting.
 */
package com.tencent.luggage.SaaAMgr

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

// Each tag is one serial queue on its own background thread.
private val workQueues = ConcurrentHashMap<String, ScheduledExecutorService>()

private fun workQueue(tag: String): ScheduledExecutorService =
    workQueues.computeIfAbsent(tag) {
        Executors.newSingleThreadScheduledExecutor { r -> Thread(r, tag).apply { isDaemon = true } }
    }

fun runOnWorkThread(runnable: Runnable, tag: String) {
    workQueue(tag).execute(runnable)
}

fun runOnWorkThread(runnable: Runnable, delayMs: Long, tag: String) {
    workQueue(tag).schedule(runnable, delayMs, TimeUnit.MILLISECONDS)
}
