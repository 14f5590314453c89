package com.stripe.jvmcore.hardware.status

/** The alerts a reader plays: a success tone or an alert tone. */
enum class AudioAlertType {
    SUCCESS,
    ALERT,
}
