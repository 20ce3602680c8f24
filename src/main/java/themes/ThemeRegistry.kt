package themes

/**
 * The registry that ThemeManager holds; ThemeManager only creates it, with no arguments.
 */
class ThemeRegistry
