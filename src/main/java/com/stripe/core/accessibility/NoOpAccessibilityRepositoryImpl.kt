/*
 * Implements the repository with fixed answers so callers can use it with no accessibility
 * backend. Every check and action reports false, getters report null, and session calls succeed
 * with TalkbackSessionType.None. init does nothing, so no call order is needed.
 */
package com.stripe.core.accessibility

import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class NoOpAccessibilityRepositoryImpl :
    AccessibilityRepository {

    /**
     * asStateFlow gives a read-only view, and no reference to the mutable flow is kept, so this
     * stays None forever.
     */
    override val talkbackSessionType: StateFlow<TalkbackSessionType> =
        MutableStateFlow(TalkbackSessionType.None).asStateFlow()

    /**
     * Stays false forever, for the same reason as talkbackSessionType.
     */
    override val isTalkbackSessionActive = MutableStateFlow(false).asStateFlow()

    override fun isAccessiblePinSupported(): Boolean {
        return false
    }

    override fun isAccessibilityModeActive(): Boolean {
        return false
    }

    override fun init() {
    }

    /**
     * Returns null rather than an empty list, so callers can tell "no answer" apart from "no
     * languages".
     */
    override suspend fun getInstalledLanguages(): List<Locale>? {
        return null
    }

    /**
     * Start and stop succeed rather than fail, so callers that check the Result see no error, only
     * a None session type.
     */
    override suspend fun startSpeakerSession(): Result<TalkbackSessionType> {
        return Result.success(TalkbackSessionType.None)
    }

    override suspend fun stopSpeakerSession(): Result<TalkbackSessionType> {
        return Result.success(TalkbackSessionType.None)
    }

    override suspend fun isAccessibilityTalkbackEnabled(): Boolean {
        return false
    }

    /**
     * False is returned whatever enable is, so callers see the request as not applied.
     */
    override suspend fun setAccessibilityTalkback(enable: Boolean): Boolean {
        return false
    }

    override suspend fun updateLanguage(locale: Locale): Boolean {
        return false
    }

    override suspend fun removeLanguage(locale: Locale): Boolean {
        return false
    }

    override suspend fun speakInstructionalMessage(message: String, processingMode: ProcessingMode): Boolean {
        return false
    }

    override suspend fun isAccessibilityApplicationInstalled(): Boolean {
        return false
    }

    override suspend fun isAccessibilityApplicationInstalledAndConnected(): Boolean {
        return false
    }

    override suspend fun isAccessibilitySettingsInstalled(): Boolean {
        return false
    }

    override suspend fun getLastAppliedUberLanguagePackSettingsFileVersion(): String? {
        return null
    }

    override suspend fun applySettings(version: String, file: File, mode: ApplySettingMode): Boolean {
        return false
    }
}
