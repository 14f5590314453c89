/*
 * Names the accessibility operations callable over the AIDL RPC channel: install and connection
 * checks, language packs and settings, spoken messages, speaker sessions and talkback.
 */
package com.stripe.core.aidlrpc.accessibility

import com.stripe.core.aidlrpc.AidlMethods

@Suppress("EnumEntryName")
enum class AccessibilityMethods: AidlMethods {
    IsAccessibilityApplicationInstalledAndConnected,
    IsAccessibilityApplicationInstalled,
    GetLastAppliedUberLanguagePackSettingsFileVersion,
    ApplySettings,
    UpdateLanguage,
    SpeakInstructionalMessage,
    StartSpeakerSession,
    StopSpeakerSession,
    RemoveLanguage,
    GetInstalledLanguages,
    IsAccessibilitySettingsInstalled,
    SetAccessibilityTalkback,
    IsAccessibilityTalkbackEnabled
}
