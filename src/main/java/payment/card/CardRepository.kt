package payment.card

/**
 * The receiver payWithCard tokenizes the card on; the tokenization itself is done by the card
 * processor's tokenizer, so this holds nothing.
 */
class CardRepository
