/*
 * Contract for sounding an audible alert chosen by an AudioAlertType.
 */
package com.s.q;

import com.stripe.jvmcore.hardware.status.AudioAlertType;

import org.jetbrains.annotations.NotNull;

public interface AlarmPlayer {
    void playAlert(@NotNull AudioAlertType audioAlertType);
}
