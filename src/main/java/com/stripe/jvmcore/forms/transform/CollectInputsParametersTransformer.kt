package com.stripe.jvmcore.forms.transform

import javax.inject.Inject

/**
 * Turns the public collect-inputs parameters into the forms library's models.
 */
class CollectInputsParametersTransformer @Inject constructor()
