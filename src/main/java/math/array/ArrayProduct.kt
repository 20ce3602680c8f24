/*
 * Sizes a float buffer to the product of the given dimensions, computed once at construction;
 * reassigning values later leaves size and buffer unchanged.
 */
package math.array

class ArrayProduct(var values: IntArray) {

    var size: Int = product(values)
    var buffer: FloatArray = FloatArray(size)

    companion object {

        fun product(intArray: IntArray): Int {
            if (intArray.isEmpty())
                throw UnsupportedOperationException("Empty array can't be reduced.")
            var value = intArray[0]
            val lastIndex = intArray.size - 1
            // For [2, 3, 4]: 2*3 = 6, then 6*4 = 24; a one-element array skips the loop.
            for (i in 1..lastIndex)
                value *= intArray[i]
            return value
        }

    }

}
