package com.bumptech.glide

/** Glide's builder, under the name the app's Glide module (f_2.c) receives it by. */
typealias j_2 = GlideBuilder
