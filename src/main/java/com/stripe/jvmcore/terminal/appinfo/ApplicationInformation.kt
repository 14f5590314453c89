package com.stripe.jvmcore.terminal.appinfo

/**
 * What the point-of-sale application tells about itself.
 */
interface ApplicationInformation
