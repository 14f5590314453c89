package com.stripe.jvmcore.storage

/** The program's shared preferences. */
interface SharedPrefs
