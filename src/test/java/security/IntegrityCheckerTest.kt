/*
 * Plants a hand-built model in the Facebook SDK's ModelManager so that IntegrityChecker.verify
 * runs text through it. A weight map is wrapped in a Model through its declared constructor, made
 * accessible, and attached to a TaskHandler built by reflection. The handler goes into
 * ModelManager's static taskHandlers map under the integrity-detect use case. It is removed in
 * finally, so the static map holds no test model afterwards.
 */
package security

import com.facebook.appevents.ml.MTensor
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IntegrityCheckerTest {

    /**
     * Builds a zeroed tensor of the given shape and lets the caller write into its flat data
     * array.
     */
    private fun tensor(vararg shape: Int, fill: (FloatArray) -> Unit = {}) = MTensor(shape).also { fill(it.data) }

    @Test
    fun flagsTextTheIntegrityModelLabels() {
        // A tiny MTML model: only '@' lights the embedding, and that pushes the "address" class
        // (index 1) over its threshold; without it the three classes stay even and the result is "none".
        val weights = mapOf(
            "embed.weight" to tensor(256, 1) { it['@'.code] = 1f },
            "convs.0.weight" to tensor(1, 1, 1) { it[0] = 1f },
            "convs.1.weight" to tensor(1, 1, 1) { it[0] = 1f },
            "convs.2.weight" to tensor(1, 1, 1) { it[0] = 1f },
            "convs.0.bias" to tensor(1),
            "convs.1.bias" to tensor(1),
            "convs.2.bias" to tensor(1),
            "fc1.weight" to tensor(1, 33) { it[0] = 1f },
            "fc1.bias" to tensor(1),
            "fc2.weight" to tensor(1, 1) { it[0] = 1f },
            "fc2.bias" to tensor(1),
            "integrity_detect.weight" to tensor(3, 1) { it[1] = 10f },
            "integrity_detect.bias" to tensor(3)
        )
        val model = Model::class.java.getDeclaredConstructor(Map::class.java)
            .apply { isAccessible = true }.newInstance(weights)
        val handlerClass = Class.forName("com.facebook.appevents.ml.ModelManager\$TaskHandler")
        // The last argument holds one threshold per class, three here to match the three integrity
        // classes.
        val handler = handlerClass.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, FloatArray::class.java)
            .apply { isAccessible = true }.newInstance("MTML", "", null, 1, floatArrayOf(0f, 0.5f, 1.1f))
        // setModel hands the prepared model to the handler directly.
        handlerClass.getMethod("setModel", Model::class.java).apply { isAccessible = true }.invoke(handler, model)
        // taskHandlers is a static field, so whatever is put in it is seen by every caller of
        // ModelManager in this JVM until it is removed.
        @Suppress("UNCHECKED_CAST")
        val handlers = ModelManager::class.java.getDeclaredField("taskHandlers")
            .apply { isAccessible = true }.get(null) as MutableMap<String, Any>
        handlers[ModelManager.Task.MTML_INTEGRITY_DETECT.toUseCase()] = handler
        try {
            assertTrue(IntegrityChecker.verify("escríbeme a ana@correo.mx"))
            assertFalse(IntegrityChecker.verify("¿Cuál es la derivada de x al cuadrado?"))
        } finally {
            handlers.remove(ModelManager.Task.MTML_INTEGRITY_DETECT.toUseCase())
        }
    }
}
