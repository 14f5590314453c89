package com.stripe.jvmcore.logginginterceptors

import com.stripe.jvmcore.loggingmodels.TimedMetric
import com.stripe.jvmcore.loggingmodels.Trace

/**
 * The trace and timed metric of a call in progress.
 */
data class PendingCall(val trace: Trace, val metric: TimedMetric)
