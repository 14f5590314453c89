/*
 * Declares the parameter and base result types of collect inputs.
 */
package com.stripe.kmpcore.jackrabbitclient.models

class KmpCollectInputsParameters

open class KmpCollectInputsResult
