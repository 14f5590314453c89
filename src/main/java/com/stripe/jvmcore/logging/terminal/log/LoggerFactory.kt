/*
 * Hands out one SimpleLogger per class.
 */
package com.stripe.jvmcore.logging.terminal.log

import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult
import javax.inject.Inject

/**
 * Gives each class its own logger.
 */
open class LoggerFactory @Inject constructor() {
    /**
     * The method is open so a subclass can return another SimpleLogger. The default is a Log named
     * by the class's full name.
     */
    open fun create(clazz: Class<*>): SimpleLogger<ApplicationTrace, ApplicationTraceResult> = Log.getLogger(clazz)
}
