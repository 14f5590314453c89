/*
 * Converts routing priority between the SDK model and the proto model by writing one type to JSON
 * and parsing it as the other, using one shared Moshi instance.
 */
package com.stripe.jvmcore.terminal.requestfactories

import com.squareup.moshi.Moshi
import com.squareup.wire.WireJsonAdapterFactory
import com.stripe.jvmcore.json.createEnumJsonAdapterWithFallback
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.RoutingPriority
import com.stripe.proto.model.rest.PaymentMethodOptions.RoutingPriority as RoutingPriority_PMO

/**
 * Wire's factory is set to write identity values, so fields equal to their defaults still appear
 * in the JSON.
 */
internal object ProtoConverter {
  // The wire Moshi json adapter
  val moshi: Moshi = Moshi
    .Builder()
    .add(WireJsonAdapterFactory(writeIdentityValues = true))
    .add(
      PaymentIntentStatus::class.java,
      createEnumJsonAdapterWithFallback(PaymentIntentStatus::class.java, null)
    )
    .build()

  // Converts between types by serializing to JSON and parsing it back as the output type
  private inline fun <Input : Any, Output> Input.convert(
    outputType: Class<Output>
  ): Output {
    // Takes the adapter from the receiver's runtime class, not the generic Input type.
    val json = moshi.adapter(this.javaClass).toJson(this)

    // The assertion throws if parsing yields null, so a failed conversion never returns null.
    return moshi.adapter(outputType).fromJson(json)!!
  }

  fun RoutingPriority.toProtoPriority(): RoutingPriority_PMO = convert(
    RoutingPriority_PMO::class.java
  )

  fun RoutingPriority_PMO.toSdkPriority(): RoutingPriority = convert(
      RoutingPriority::class.java
  )
}
