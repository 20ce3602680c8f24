package text

// Maps a range to the matching substring of [input].
internal class RangeToSubstring(private val input: CharSequence) : (IntRange) -> CharSequence {
    /**
     * The range end is inclusive; an empty range such as 2..1 yields an empty string.
     */
    override fun invoke(range: IntRange): CharSequence = input.substring(range)
}
