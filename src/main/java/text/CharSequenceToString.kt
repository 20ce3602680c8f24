/*
 * Function object turning any CharSequence into a String through toString.
 */
package text

object CharSequenceToString : Function1<CharSequence, String> {
    override fun invoke(it: CharSequence): String {
        return it.toString()
    }
}
