package text

// Identity transform: returns each line unchanged.
internal object LineIdentity : (String) -> String {
    /**
     * Returns the same String instance, so no copy is made.
     */
    override fun invoke(line: String): String = line
}
