package com.elvevo.pay.domain.useCases.exceptions

/**
 * A card form field that is blank or malformed; the message tells the user which one.
 */
class InvalidCard(message: String) : Exception(message)
