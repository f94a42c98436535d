package dialogs

import android.content.Context
import androidx.fragment.app.FragmentManager

/** The cart already holds the most products an order may have. */
fun Context.showProductLimitExceededDialog(manager: FragmentManager) = com.bumptech.glide.g_2.m0(this, manager)
