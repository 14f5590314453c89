/*
 * Builds HealthLogger instances that nest a scope proto inside a domain proto inside a
 * HealthMetric and pass the result to the EventLogger. The outer builder holds the EventLogger.
 * DomainedBuilder fixes the domain builder class and where the domain goes in the metric. Its
 * inner ScopedBuilder fixes the scope builder class and where the scope goes in the domain, and
 * build() captures all of these. Each send builds the scope first, then the domain around it, then
 * the tagged metric.
 */
package com.stripe.jvmcore.logging

import com.squareup.wire.Message
import com.stripe.proto.terminal.clientlogger.pub.message.HealthMetric
import javax.inject.Inject

/**
 * Builds a HealthLogger for one domain and scope: the setters say where the domain goes in the
 * metric and where the scope goes in the domain. They are given as receiver or two-argument lambdas.
 */
class HealthLoggerBuilder @Inject constructor(private val eventLogger: EventLogger) {
    /**
     * A fun interface, so Java callers and the setter-taking constructors can pass a plain lambda.
     */
    fun interface Setter<B, V> {
        fun set(builder: B, value: V)
    }

    /**
     * An inner class, so every logger it builds shares the outer builder's EventLogger.
     */
    inner class DomainedBuilder<D : Message<D, DB>, DB : Message.Builder<D, DB>>(
        private val domainBuilderClass: Class<DB>,
        private val setDomain: Setter<HealthMetric.Builder, D>,
    ) {
        /**
         * Adapts a receiver lambda such as `{ domain(it) }` into a Setter, so both calling styles
         * meet in the primary constructor.
         */
        constructor(domainClass: Class<D>, domainBuilderClass: Class<DB>, setDomain: HealthMetric.Builder.(D) -> Unit) :
            this(domainBuilderClass, Setter { builder, domain -> builder.setDomain(domain) })

        constructor(domainClass: Class<D>, domainBuilderClass: Class<DB>, setDomain: Setter<HealthMetric.Builder, D>) :
            this(domainBuilderClass, setDomain)

        /**
         * Nested inside DomainedBuilder, so the scope setter can be typed against that domain's
         * builder DB.
         */
        inner class ScopedBuilder<S : Message<S, SB>, SB : Message.Builder<S, SB>>(
            private val scopeBuilderClass: Class<SB>,
            private val setScope: Setter<DB, S>,
        ) {
            constructor(scopeClass: Class<S>, scopeBuilderClass: Class<SB>, setScope: DB.(S) -> Unit) :
                this(scopeBuilderClass, Setter { builder, scope -> builder.setScope(scope) })

            constructor(scopeClass: Class<S>, scopeBuilderClass: Class<SB>, setScope: Setter<DB, S>) :
                this(scopeBuilderClass, setScope)

            // Nothing is sent when the HealthLogger is built. Every log or incrementCounter call
            // runs this whole lambda again with fresh builders.
            fun build(): HealthLogger<D, DB, S, SB> = HealthLogger { tags, fillScope, placeScope ->
                val scope = scopeBuilderClass.getDeclaredConstructor().newInstance().apply(fillScope).build()
                val domainBuilder = domainBuilderClass.getDeclaredConstructor().newInstance()
                // If placeScope is given, it places the scope, and since invoke returns Unit the
                // elvis never runs setScope. incrementCounter passes null, so its counter always
                // goes through setScope.
                placeScope?.invoke(domainBuilder, scope) ?: setScope.set(domainBuilder, scope)
                // The tags map is the only caller data outside the domain. An empty map gives a
                // metric with no tags.
                val metric = HealthMetric.Builder().tags(tags)
                setDomain.set(metric, domainBuilder.build())
                eventLogger.logHealthMetric(metric.build())
            }
        }
    }
}
