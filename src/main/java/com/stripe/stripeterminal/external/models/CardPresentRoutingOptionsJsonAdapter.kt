/*
 * Converts CardPresentRoutingOptions to and from a JSON object with two optional keys: one
 * RoutingPriority and a list of them. It follows the same key-index matching as the other options
 * adapters, and unknown keys are skipped. toJson always names both keys.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class CardPresentRoutingOptionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardPresentRoutingOptions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requestedPriority", "computedPriority")

  private val nullableRoutingPriorityAdapter: JsonAdapter<RoutingPriority?> =
      moshi.adapter(RoutingPriority::class.java, emptySet(), "requestedPriority")

  /**
   * The parameterized type lets Moshi find the element adapter, so the list is read from and
   * written to a JSON array of priorities.
   */
  private val nullableListOfRoutingPriorityAdapter: JsonAdapter<List<RoutingPriority>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoutingPriority::class.java),
      emptySet(), "computedPriority")

  public override fun fromJson(reader: JsonReader): CardPresentRoutingOptions {
    reader.beginObject()
    var requestedPriority: RoutingPriority? = null
    var computedPriority: List<RoutingPriority>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> requestedPriority = nullableRoutingPriorityAdapter.fromJson(reader)
        // A missing key or a JSON null leaves computedPriority null rather than an empty list.
        1 -> computedPriority = nullableListOfRoutingPriorityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CardPresentRoutingOptions(
        requestedPriority = requestedPriority,
        computedPriority = computedPriority
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CardPresentRoutingOptions?) {
    // A null argument throws; nullable writes need nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestedPriority")
    nullableRoutingPriorityAdapter.toJson(writer, value_.requestedPriority)
    writer.name("computedPriority")
    nullableListOfRoutingPriorityAdapter.toJson(writer, value_.computedPriority)
    writer.endObject()
  }

  /**
   * The capacity of 47 is the exact length of the resulting string.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CardPresentRoutingOptions").append(')')
  }
}
