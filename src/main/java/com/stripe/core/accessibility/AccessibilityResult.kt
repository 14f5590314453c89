/*
 * Status codes for accessibility operations, with Success as the only positive outcome.
 */
package com.stripe.core.accessibility

enum class AccessibilityResult {
    Unknown,
    ActiveSessionNotFound,
    AlwaysOnActive,
    ApplyModeNotSupported,
    EmptyMessage,
    HeadphonesNotConnected,
    InternalError,
    InvalidSettingsFormat,
    JawsKioskNotFound,
    LanguageInUse,
    LanguageNotInstalled,
    LanguageNotSupported,
    MandatoryLanguage,
    MethodInUse,
    MethodNotAllowed,
    MethodNotSupported,
    NoData,
    NoPausedSessionFound,
    PrivacyScreenDisabled,
    PrivacyScreenEnabled,
    ServiceConnectionDenied,
    ServiceNotConnected,
    ServiceUnableToBind,
    SessionAlreadyActive,
    SessionAlreadyPaused,
    SessionNotReady,
    SettingsFileNotFound,
    SpeakTypeNotSupported,
    Success,
    WriteError;

    /**
     * Success maps to Result.success(Unit). Every other constant, including Unknown, becomes a
     * failure wrapping that constant in AccessibilityException.AccessibilityError, so callers can
     * recover the exact code.
     */
    fun toResult(): Result<Unit> = if (this == Success) {
        Result.success(value = Unit)
    } else {
        Result.failure(exception = AccessibilityException.AccessibilityError(this))
    }
}
