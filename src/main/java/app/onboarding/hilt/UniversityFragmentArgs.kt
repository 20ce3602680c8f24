/*
 * Navigation arguments for the university screen, carrying one navigateTo string that defaults to
 * "anonymous". fromBundle first checks the key through BundleHelper.hasBundleKey. If the key is
 * present it must hold a non-null string, and if it is missing the default is used.
 */
package app.onboarding.hilt

import android.os.Bundle
import androidx.navigation.NavArgs
import chat.BundleHelper

data class UniversityFragmentArgs(

    val navigateTo: String = "anonymous",

) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(

            bundle: Bundle

        ): UniversityFragmentArgs {

            return UniversityFragmentArgs(

                navigateTo =

                    if (

                        BundleHelper.hasBundleKey(

                            bundle,
                            "bundle",
                            UniversityFragmentArgs::class.java,
                            "navigateTo",
                        )
                    ) {

                        // If the key is present but its value is null, this throws rather than
                        // falling back to "anonymous".
                        bundle.getString("navigateTo")

                            ?: throw IllegalArgumentException(

                                "Argument \"navigateTo\" is marked as non-null but was passed a null value.",
                            )

                    } else {

                        "anonymous"
                    }
            )
        }
    }
}
