/*
 * Holds a named simulation and a map from question keys to Long values, parceled for passing
 * between components. A leading int flag marks whether the map is null: 0 means null, and 1 means
 * a size and that many key-value pairs follow. Reading follows that layout exactly.
 */
package exam

import android.os.Parcel
import android.os.Parcelable

data class Simulation(
        val id: String? = null,
        val name: String? = null,
        val questions: HashMap<String, Long>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // The flag lets a null map come back as null rather than as an empty map.
        if (questions == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(questions.size)
            // Pairs are written in HashMap iteration order, and the reader puts them into a new
            // map, so their order does not matter.
            for ((k, v) in questions){
                parcel.writeString(k)
                parcel.writeLong(v)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Simulation> {
        override fun createFromParcel(parcel: Parcel): Simulation {
            return Simulation(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // The map is built with nullable keys because readString is nullable, then
                        // cast to the declared non-null key type.
                        @Suppress("UNCHECKED_CAST")
                        (HashMap<String?, Long>(size).apply {
                            repeat(size) {
                                put(parcel.readString(), parcel.readLong())
                            }
                        } as HashMap<String, Long>)
                    })
        }

        override fun newArray(size: Int): Array<Simulation?> {
            return arrayOfNulls(size)
        }
    }
}
