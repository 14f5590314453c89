/*
 * Drives AccessibilityRpcServer through its bound AidlRpc binder under Robolectric. Each request
 * is sent as encoded RpcRequest bytes, and the test decodes the RpcResponse handed to the
 * completion listener. One test expects the service's known methods to be routed and answered with
 * data. Another expects malformed bytes, unknown services, unknown methods and a throwing handler
 * to come back as error responses rather than exceptions. A third expects session events from the
 * server's own component to be pushed to an update listener only while that listener is set.
 */
package com.stripe.core.accessibility

import android.content.Intent
import com.stripe.core.accessibility.dagger.AccessibilityServerComponent
import com.stripe.core.aidlrpc.AidlRpc
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.proto.api.ipc.AccessibilityUpdate
import com.stripe.proto.api.ipc.ApplySettingsRequest
import com.stripe.proto.api.ipc.GetBooleanResponse
import com.stripe.proto.api.ipc.GetInstalledLanguagesResponse
import com.stripe.proto.api.ipc.SpeakInstructionalMessageRequest
import com.stripe.proto.api.ipc.SpeakInstructionalMessageResponse
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccessibilityRpcServerTest {
    /**
     * create() runs the service's onCreate before onBind is called, as it would for a started
     * service.
     */
    private val server = Robolectric.buildService(AccessibilityRpcServer::class.java).create().get()
    private val rpc = AidlRpc.Stub.asInterface(server.onBind(Intent()))
    private val service = AccessibilityServiceHandlerMapper.SERVICE_NAME

    /**
     * Relies on the listener firing before makeRequest returns. If the answer came later, response
     * would still be null and the !! would throw.
     */
    private fun send(bytes: ByteArray): RpcResponse {
        var response: RpcResponse? = null
        rpc.makeRequest(bytes, object : AidlRpcListener.Stub() {
            override fun onComplete(bytes: ByteArray) {
                response = RpcResponse.ADAPTER.decode(bytes)
            }
        })
        return response!!
    }

    /**
     * By default the request goes to the accessibility service name with empty content. The
     * service parameter lets a test address a name the server does not know.
     */
    private fun call(method: String, content: ByteString = ByteString.EMPTY, service: String = this.service) =
        send(RpcRequest(service = service, method = method, content = content).encode())

    @Test
    fun accessibilityMethodsAreRoutedAndAnswered() {
        val installed = call("IsAccessibilityApplicationInstalled")
        assertEquals(ApplicationEC.OK, installed.application_error)
        // The server is expected to assign a nonzero request id, even though the request set none.
        assertTrue(installed.request_id != 0L)
        assertEquals(GetBooleanResponse(success = true, value_ = false), GetBooleanResponse.ADAPTER.decode(installed.response))
        val languages = GetInstalledLanguagesResponse.ADAPTER.decode(call("GetInstalledLanguages").response)
        // Expects an unsuccessful answer with an empty list, still delivered as a normal response.
        assertEquals(GetInstalledLanguagesResponse(success = false, list = emptyList()), languages)
        val request = SpeakInstructionalMessageRequest("Insert card", SpeakInstructionalMessageRequest.ProcessingMode.POLITE)
        val spoken = call("SpeakInstructionalMessage", request.encodeByteString())
        assertEquals(SpeakInstructionalMessageResponse(success = false), SpeakInstructionalMessageResponse.ADAPTER.decode(spoken.response))
    }

    @Test
    fun badInputIsAnsweredWithAnErrorResponse() {
        // Two bytes that do not decode as an RpcRequest are expected to give INVALID_REQUEST, not
        // an exception.
        assertEquals(ApplicationEC.INVALID_REQUEST, send(byteArrayOf(0x0a, 0x7f)).application_error)
        val unknownService = call("IsAccessibilityApplicationInstalled", service = "NoSuchService")
        assertEquals(ApplicationEC.SERVER_ERROR, unknownService.application_error)
        assertTrue(unknownService.error_message.contains("NoSuchService"))
        assertEquals(ApplicationEC.SERVER_ERROR, call("NoSuchMethod").application_error)
        // ApplySettings with these arguments is expected to throw inside its handler. The
        // transport still reports RPC_OK, and the failure shows only in error_message.
        val throwing = call("ApplySettings", ApplySettingsRequest("1", "/tmp/settings", "Sideways").encodeByteString())
        assertEquals(RpcEC.RPC_OK, throwing.rpc_error)
        assertTrue(throwing.error_message.startsWith("An unknown error has occurred"))
    }

    @Test
    fun sessionEventsArePushedUntilTheListenerIsCleared() {
        val updates = mutableListOf<RpcRequest>()
        // Each push is answered with an encoded RPC_OK response, so the server sees the update as
        // delivered.
        rpc.setUpdateListener(service, object : AidlRpcUpdateListener.Stub() {
            override fun onUpdate(request: ByteArray): ByteArray {
                updates += RpcRequest.ADAPTER.decode(request)
                return RpcResponse(rpc_error = RpcEC.RPC_OK).encode()
            }
        })
        // Events are raised on the wrapper held by the running server's component, not on a newly
        // built one.
        val events = (server.component as AccessibilityServerComponent).accessibilityListenerWrapper
        events.onSpeakerSessionStarted()
        rpc.clearUpdateListener(service)
        events.onSpeakerSessionStopped()

        // Only the started event is pushed. The stopped event comes after clearUpdateListener and
        // must not arrive.
        assertEquals(1, updates.size)
        // The pushed request's content is an encoded AccessibilityUpdate, and the request is
        // addressed back to the same service name.
        val update = AccessibilityUpdate.ADAPTER.decode(updates[0].content)
        assertEquals(AccessibilityUpdate.TalkbackSessionStatus.SessionType.SPEAKER, update.talkbackSessionStatus?.sessionType)
        assertEquals(service, updates[0].service)
    }
}
