package com.google.android.datatransport.runtime.scheduling.jobscheduling

import clicks.ClickGuard

/** The delayed release that ActionClickListener posts (kind 5): frees the shared click lock. */
class a_2(private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 5) ClickGuard.lock.locked = false
    }
}
