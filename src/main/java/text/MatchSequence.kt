package text

/**
 * Sequence of the ranges of [input] that lie between the matches found by [nextFunction].
 *
 * @param input The char sequence to split.
 * @param startIndex The index to start searching from.
 * @param limit The maximum number of ranges to return, or zero or less for no limit.
 * @param nextFunction Returns the index and length of the next match from the given index, or null if there is none.
 */
internal class MatchSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextFunction: (CharSequence, Int) -> Pair<Int, Int>?,
) : Sequence<IntRange> {
    /**
     * Each call starts a fresh iterator, so the sequence can be iterated more than once.
     */
    override fun iterator(): Iterator<IntRange> = MatchIterator()

    private inner class MatchIterator : Iterator<IntRange> {

        // -1 for unknown, 0 for done, 1 for continue
        private var state: Int
        private var nextRange: IntRange? = null

        /** The start of the next range, inclusive **/
        private var currentStartIndex: Int

        /** The index to continue search at **/
        private var nextSearchIndex: Int

        /** How many ranges have been produced **/
        private var foundCount: Int = 0

        init {
            state = -1
            currentStartIndex = startIndex.coerceIn(0, input.length)
            nextSearchIndex = currentStartIndex
        }

        private fun calcNext() {
            if (nextSearchIndex < 0) {
                state = 0
                nextRange = null
            } else {
                // With limit 2 on "a,b,c", the second range is 2..4, holding the unsplit rest.
                if ((limit > 0 && ++foundCount >= limit) || nextSearchIndex > input.length) {
                    nextRange = currentStartIndex..input.lastIndex
                    // -1 marks that the final range is out; the next call ends the sequence.
                    nextSearchIndex = -1
                } else {
                    val match = nextFunction(input, nextSearchIndex)

                    if (match == null) {
                        // Empty input with no match still yields one empty range, 0..-1.
                        nextRange = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val index = match.first
                        val length = match.second
                        // A match of "," at 1 in "a,b" yields 0..0, then the search resumes at 2.
                        nextRange = currentStartIndex until index

                        currentStartIndex = index + length
                        // Without this step, an empty match would be found again at the same index
                        // forever.
                        nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                    }
                }
                state = 1
            }
        }

        override fun hasNext(): Boolean {
            if (state == -1)
                calcNext()
            return state == 1
        }

        override fun next(): IntRange {
            if (state == -1)
                calcNext()

            if (state == 0) {
                throw NoSuchElementException()
            }
            val result = nextRange as IntRange
            nextRange = null
            state = -1
            return result
        }
    }
}
