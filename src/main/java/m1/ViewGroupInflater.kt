package m1

import android.view.LayoutInflater
import android.view.ViewGroup

/** The inflater of the group's context (for rows inflated into a RecyclerView). */
val ViewGroup.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)
