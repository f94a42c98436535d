package com.sdk.growthbook.network

/** The name the app's callers use for SwitchedFunction0, the same action selected by id. */
class a_2(id: Int, first: Any?, second: Any?) : SwitchedFunction0(id, first, second)
