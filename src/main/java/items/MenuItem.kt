package items

/**
 * One row of a MenuAdapter list.
 */
data class MenuItem(val title: String)
