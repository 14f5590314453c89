package com.stripe.jvmcore.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

/** A JSON adapter of the enum that reads an unknown name as the fallback. */
fun <T : Enum<T>> createEnumJsonAdapterWithFallback(enumType: Class<T>, fallback: T?): JsonAdapter<T> =
    EnumJsonAdapter.create(enumType).withUnknownFallback(fallback)
