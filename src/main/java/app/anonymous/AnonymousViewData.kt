/*
 * Holds the single name value carried by the Init event.
 */
package app.anonymous

data class AnonymousViewData(val name: String)
