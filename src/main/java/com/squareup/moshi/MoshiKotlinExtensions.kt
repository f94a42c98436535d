@file:JvmName("_MoshiKotlinExtensionsKt")

package com.squareup.moshi

import com.squareup.moshi.internal.NonNullJsonAdapter
import com.squareup.moshi.internal.NullSafeJsonAdapter
import kotlin.ExperimentalStdlibApi
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * A reified convenience function. Java code should use Moshi's [Moshi.adapter] API that takes a
 * `Type`.
 */
@ExperimentalStdlibApi
public inline fun <reified T : Any> Moshi.adapter(): JsonAdapter<T> = adapter<T>(typeOf<T>())

/**
 * Returns an adapter for `ktype`: null-safe when the type is marked nullable, non-null otherwise.
 *
 * @see Moshi.adapter
 */
@ExperimentalStdlibApi
public fun <T : Any> Moshi.adapter(ktype: KType): JsonAdapter<T> {
  // The Java type carries no nullability, so the KType decides the wrapping below.
  val jsonAdapter: JsonAdapter<T> = adapter(ktype.javaType)
  return when {
    // Adapters that are already null-safe or non-null are returned unchanged, so they are never
    // wrapped twice.
    jsonAdapter is NullSafeJsonAdapter || jsonAdapter is NonNullJsonAdapter -> jsonAdapter
    // A nullable type maps JSON null to null. Otherwise nonNull makes a JSON null fail instead of
    // passing through.
    ktype.isMarkedNullable -> jsonAdapter.nullSafe()
    else -> jsonAdapter.nonNull()
  }
}

/**
 * A reified convenience function. Java code should use [Moshi.Builder.add] with a `Type`.
 */
@ExperimentalStdlibApi
public inline fun <reified T : Any> Moshi.Builder.addAdapter(adapter: JsonAdapter<T>): Moshi.Builder =
  add(typeOf<T>().javaType, adapter)
