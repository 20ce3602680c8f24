/*
 * Carries a product's catalogue fields and implements Parcelable by hand. writeToParcel writes all
 * ten properties in declaration order, and createFromParcel reads them back in that same order.
 * Reordering or adding a property in only one of the two methods corrupts every field read after
 * it.
 */
package checkout.model

import android.os.Parcel
import android.os.Parcelable

data class Product(
    var id: String? = null,

    var image: String? = null,

    var name: String? = null,

    var sku: String? = null,

    var upgradeTo: String? = null,

    var hasDiscount: Boolean = false,

    var description: String? = null,

    var accessMonths: Int = 0,

    var cheapestPrice: Int = 0,

    var price: Int = 0
) : Parcelable {
    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android's Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product {
                // Positional arguments must match the write order exactly. For example, the first
                // readInt is the discount flag, so any nonzero value becomes true.
                return Product(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(image)
        out.writeString(name)
        out.writeString(sku)
        out.writeString(upgradeTo)
        // Parcel has no boolean writer here, so the flag is encoded as 1 or 0.
        out.writeInt(if (hasDiscount) 1 else 0)
        out.writeString(description)
        out.writeInt(accessMonths)
        out.writeInt(cheapestPrice)
        out.writeInt(price)
    }
}
