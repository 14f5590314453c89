/*
 * Checks the conversions between SDK enums and their proto counterparts. Network status and
 * offline behavior must round-trip for every SDK entry. The proto-only invalid values map to null
 * for network status and to REQUIRE_ONLINE for offline behavior. Routing priority converts in both
 * directions, and a proto priority with no SDK counterpart throws JsonDataException.
 */
package com.stripe.jvmcore.terminal.extensions

import com.squareup.moshi.JsonDataException
import com.stripe.jvmcore.terminal.requestfactories.ProtoConverter.toProtoPriority
import com.stripe.jvmcore.terminal.requestfactories.ProtoConverter.toSdkPriority
import com.stripe.proto.api.sdk.CreatePaymentIntentOptions
import com.stripe.proto.model.rest.PaymentMethodOptions
import com.stripe.stripeterminal.external.models.NetworkStatus
import com.stripe.stripeterminal.external.models.OfflineBehavior
import com.stripe.stripeterminal.external.models.RoutingPriority
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import com.stripe.proto.api.sdk.NetworkStatus as ProtoNetworkStatus

class SdkProtoMappingTest {
    @Test
    fun networkStatusMapsBothWaysAndInvalidHasNoSdkValue() {
        // Runs SDK to proto and back for every entry, so an SDK value added without a mapping in
        // either direction fails here.
        NetworkStatus.entries.forEach { assertEquals(it, it.toProtoNetworkStatus().toSdkNetworkStatus()) }
        assertNull(ProtoNetworkStatus.NETWORK_STATUS_INVALID.toSdkNetworkStatus())
    }

    @Test
    fun offlineBehaviorMapsBothWaysAndInvalidRequiresOnline() {
        OfflineBehavior.entries.forEach { assertEquals(it, it.toOfflineBehaviorProto().toOfflineBehavior()) }
        // The invalid proto behavior falls back to REQUIRE_ONLINE instead of null, unlike network
        // status above.
        assertEquals(OfflineBehavior.REQUIRE_ONLINE, CreatePaymentIntentOptions.OfflineBehavior.BEHAVIOR_INVALID.toOfflineBehavior())
    }

    @Test
    fun routingPriorityConvertsByName() {
        assertEquals(PaymentMethodOptions.RoutingPriority.INTERNATIONAL, RoutingPriority.INTERNATIONAL.toProtoPriority())
        assertEquals(RoutingPriority.DOMESTIC, PaymentMethodOptions.RoutingPriority.DOMESTIC.toSdkPriority())
    }

    @Test(expected = JsonDataException::class)
    fun protoPriorityWithoutSdkTwinThrows() {
        // The test passes only if this call throws JsonDataException, as declared on the
        // annotation.
        PaymentMethodOptions.RoutingPriority.ROUTING_PRIORITY_INVALID.toSdkPriority()
    }
}
