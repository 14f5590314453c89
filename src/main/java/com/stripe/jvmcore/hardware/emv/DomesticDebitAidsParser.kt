package com.stripe.jvmcore.hardware.emv

import com.stripe.jvmcore.logging.terminal.log.LoggerFactory

/**
 * Reads the application identifiers (AIDs) of domestic debit schemes.
 */
interface DomesticDebitAidsParser

class DefaultDomesticDebitAidsParser(loggerFactory: LoggerFactory) : DomesticDebitAidsParser {
    private val logger = loggerFactory.create(DefaultDomesticDebitAidsParser::class.java)
}
