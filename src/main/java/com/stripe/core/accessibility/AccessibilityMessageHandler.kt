/*
 * Turns each AIDL call into one repository call. handleMessage finds the method by its name, and
 * respond decodes the request bytes for the methods that take any and builds a Wire message.
 * handleMessage then wraps that message's encoding in an RpcResponse. The back end's session
 * events arrive through the listener-wrapper callbacks and are pushed, encoded, to whichever
 * update listener is set at that moment.
 */
package com.stripe.core.accessibility

import com.squareup.wire.Message
import com.stripe.core.accessibility.api.AccessibilityListenerWrapper
import com.stripe.core.aidlrpc.accessibility.AccessibilityMethods
import com.stripe.core.aidlrpcserver.AidlRequestContext
import com.stripe.core.aidlrpcserver.AidlRequestException
import com.stripe.core.aidlrpcserver.AidlRpcMessageHandler
import com.stripe.proto.api.ipc.AccessibilityUpdate
import com.stripe.proto.api.ipc.AccessibilityUpdate.TalkbackSessionStatus
import com.stripe.proto.api.ipc.AccessibilityUpdate.TalkbackSessionStatus.SessionType
import com.stripe.proto.api.ipc.ApplySettingsRequest
import com.stripe.proto.api.ipc.ApplySettingsResponse
import com.stripe.proto.api.ipc.GetBooleanResponse
import com.stripe.proto.api.ipc.GetInstalledLanguagesResponse
import com.stripe.proto.api.ipc.GetStringResponse
import com.stripe.proto.api.ipc.RemoveLanguageRequest
import com.stripe.proto.api.ipc.RemoveLanguageResponse
import com.stripe.proto.api.ipc.SetAccessibilityTalkbackRequest
import com.stripe.proto.api.ipc.SpeakInstructionalMessageRequest
import com.stripe.proto.api.ipc.SpeakInstructionalMessageResponse
import com.stripe.proto.api.ipc.StartSpeakerSessionResponse
import com.stripe.proto.api.ipc.StopSpeakerSessionResponse
import com.stripe.proto.api.ipc.UpdateLanguageRequest
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcResponse
import java.io.File
import java.util.Locale
import kotlinx.coroutines.runBlocking

/**
 * Serves the accessibility methods over AIDL: decodes each request, calls the repository and
 * encodes its answer. Talkback session events are pushed to the client as AccessibilityUpdate.
 */
internal class AccessibilityMessageHandler(
    private val repository: AccessibilityRepository,
) : AidlRpcMessageHandler, AccessibilityListenerWrapper {
    /**
     * Volatile, so a listener set or cleared on one thread is seen by a session callback running
     * on another.
     */
    @Volatile
    private var listener: AidlRpcMessageHandler.Listener? = null

    override fun handleMessage(method: String, aidlRequestContext: AidlRequestContext, content: ByteArray): RpcResponse {
        // Matches the enum constant name exactly; an unknown name throws before any repository
        // call is made.
        val accessibilityMethod = AccessibilityMethods.entries.firstOrNull { it.name == method }
            ?: throw AidlRequestException("Unknown accessibility method: $method")
        // runBlocking holds the calling thread until the suspending repository call returns.
        val response = runBlocking { respond(accessibilityMethod, content) }
        // Each response built here reports RPC_OK and ApplicationEC.OK. A failed operation shows
        // only in the payload's own fields, and a thrown exception leaves this method with no
        // response.
        return RpcResponse(
            request_id = aidlRequestContext.requestId,
            rpc_error = RpcEC.RPC_OK,
            application_error = ApplicationEC.OK,
            response = response.encodeByteString(),
        )
    }

    private suspend fun respond(method: AccessibilityMethods, content: ByteArray): Message<*, *> = with(repository) {
        // The when is an exhaustive expression over the enum, so a method added to
        // AccessibilityMethods needs a branch here before this compiles.
        when (method) {
            AccessibilityMethods.IsAccessibilityApplicationInstalledAndConnected ->
                booleanResponse(isAccessibilityApplicationInstalledAndConnected())
            AccessibilityMethods.IsAccessibilityApplicationInstalled -> booleanResponse(isAccessibilityApplicationInstalled())
            AccessibilityMethods.IsAccessibilitySettingsInstalled -> booleanResponse(isAccessibilitySettingsInstalled())
            AccessibilityMethods.IsAccessibilityTalkbackEnabled -> booleanResponse(isAccessibilityTalkbackEnabled())
            AccessibilityMethods.GetLastAppliedUberLanguagePackSettingsFileVersion ->
                getLastAppliedUberLanguagePackSettingsFileVersion().let { GetStringResponse(it != null, it.orEmpty()) }
            AccessibilityMethods.ApplySettings -> ApplySettingsRequest.ADAPTER.decode(content).let {
                // valueOf throws IllegalArgumentException when the mode string names no
                // ApplySettingMode constant.
                ApplySettingsResponse(applySettings(it.version, File(it.absoluteFilePath), ApplySettingMode.valueOf(it.mode)))
            }
            AccessibilityMethods.UpdateLanguage -> UpdateLanguageRequest.ADAPTER.decode(content).let {
                // A missing country code gives a language-only Locale: language "fr" with no
                // country becomes Locale("fr", "").
                booleanResponse(updateLanguage(Locale(it.language, it.countryCode.orEmpty())))
            }
            AccessibilityMethods.SpeakInstructionalMessage -> SpeakInstructionalMessageRequest.ADAPTER.decode(content).let {
                // Only ASSERTIVE maps to Assertive; every other proto value falls back to Polite.
                val mode = if (it.processingMode == SpeakInstructionalMessageRequest.ProcessingMode.ASSERTIVE) {
                    ProcessingMode.Assertive
                } else {
                    ProcessingMode.Polite
                }
                SpeakInstructionalMessageResponse(speakInstructionalMessage(it.message, mode))
            }
            AccessibilityMethods.StartSpeakerSession -> startSpeakerSession().let {
                // isSuccess gives the flag; the session status is set only on success and is null
                // otherwise.
                StartSpeakerSessionResponse(it.isSuccess, it.getOrNull()?.let(::sessionStatus))
            }
            AccessibilityMethods.StopSpeakerSession -> stopSpeakerSession().let {
                StopSpeakerSessionResponse(it.isSuccess, it.getOrNull()?.let(::sessionStatus))
            }
            AccessibilityMethods.RemoveLanguage -> RemoveLanguageRequest.ADAPTER.decode(content).let {
                // The code is parsed as a BCP 47 language tag, such as "en-US".
                RemoveLanguageResponse(removeLanguage(Locale.forLanguageTag(it.language_code)))
            }
            AccessibilityMethods.GetInstalledLanguages -> getInstalledLanguages().let { locales ->
                GetInstalledLanguagesResponse(locales != null, locales.orEmpty().map { it.toLanguageTag() })
            }
            AccessibilityMethods.SetAccessibilityTalkback -> SetAccessibilityTalkbackRequest.ADAPTER.decode(content).let {
                booleanResponse(setAccessibilityTalkback(it.enable))
            }
        }
    }

    /**
     * success is always true here; the repository's answer travels in value_.
     */
    private fun booleanResponse(value: Boolean) = GetBooleanResponse(success = true, value_ = value)

    private fun sessionStatus(type: TalkbackSessionType) = TalkbackSessionStatus(
        when (type) {
            TalkbackSessionType.None -> SessionType.NONE
            TalkbackSessionType.Headphones -> SessionType.HEADPHONES
            TalkbackSessionType.Speaker -> SessionType.SPEAKER
        }
    )

    private fun push(type: TalkbackSessionType) {
        // With no listener set, the event is dropped, not kept for a later listener.
        listener?.onUpdate(UPDATE_METHOD, AccessibilityUpdate(sessionStatus(type)).encode())
    }

    override fun setUpdateListener(listener: AidlRpcMessageHandler.Listener) {
        this.listener = listener
    }

    override fun clearUpdateListener() {
        listener = null
    }

    override fun onSpeakerSessionStarted() = push(TalkbackSessionType.Speaker)
    override fun onHeadphoneSessionStarted() = push(TalkbackSessionType.Headphones)
    /**
     * Either kind of session stopping reports SessionType.NONE.
     */
    override fun onSpeakerSessionStopped() = push(TalkbackSessionType.None)
    override fun onHeadphoneSessionStopped() = push(TalkbackSessionType.None)
    /**
     * Errors are not pushed to the client.
     */
    override fun onError(error: Error, errorMessage: String) = Unit

    companion object {
        /**
         * The method name that each pushed update carries.
         */
        const val UPDATE_METHOD = "AccessibilityUpdate"
    }
}
