package com.stripe.jvmcore.terminal.api

import com.stripe.jvmcore.terminal.appinfo.ApplicationInformation
import javax.inject.Inject

/**
 * Makes the point-of-sale information sent with requests, from what the application tells about itself.
 */
class PosInfoFactory @Inject constructor(val appInfo: ApplicationInformation)
