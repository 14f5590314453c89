/*
 * Contract for talkback sessions, installed languages, spoken messages and settings files. Session
 * type and activity are exposed as StateFlows, so observers always see a current value. It extends
 * AccessibilityModeCheck, so the non-suspending checks come with it. Session calls report a
 * Result, most other operations a Boolean flag, and the language list and settings version can be
 * null.
 */
package com.stripe.core.accessibility

import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.StateFlow

internal interface AccessibilityRepository : AccessibilityModeCheck {

    val talkbackSessionType: StateFlow<TalkbackSessionType>

    val isTalkbackSessionActive: StateFlow<Boolean>

    fun init()

    suspend fun startSpeakerSession(): Result<TalkbackSessionType>

    suspend fun stopSpeakerSession(): Result<TalkbackSessionType>

    suspend fun isAccessibilityTalkbackEnabled(): Boolean

    suspend fun setAccessibilityTalkback(enable: Boolean): Boolean

    suspend fun updateLanguage(locale: Locale): Boolean

    suspend fun removeLanguage(locale: Locale): Boolean

    suspend fun speakInstructionalMessage(message: String, processingMode: ProcessingMode): Boolean

    suspend fun getInstalledLanguages(): List<Locale>?

    suspend fun isAccessibilityApplicationInstalled(): Boolean

    suspend fun isAccessibilityApplicationInstalledAndConnected(): Boolean

    suspend fun isAccessibilitySettingsInstalled(): Boolean

    suspend fun getLastAppliedUberLanguagePackSettingsFileVersion(): String?

    suspend fun applySettings(version: String, file: File, mode: ApplySettingMode): Boolean

    /**
     * Companion constants can be read as compile-time strings without any repository instance.
     */
    companion object {
        const val JAWS_TALKBACK_PACKAGE = "com.freedomsci.jawskiosk"
        const val JAWS_SERVICE_ACTIVITY = "com.freedomsci.jawstalkback.accessibility.talkback.JawsTalkBackService"
    }
}
