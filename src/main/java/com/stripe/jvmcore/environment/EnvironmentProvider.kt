package com.stripe.jvmcore.environment

/**
 * The backend the code talks to.
 */
data class Environment(val armadaApiUrl: String)

/**
 * Gives the environment in use.
 */
interface EnvironmentProvider {
    val environment: Environment
}
