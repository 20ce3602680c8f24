/*
 * Checks two String extensions used by search and sign-up: removeAccents, which the asserts show
 * strips diacritics and lowercases, and isValidEmail, which needs a local part, an @, and a domain
 * with a dot.
 */
package app.auth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ExtensionUtilsTest {

    @Test
    fun removeAccentsStripsMarksAndLowercases() {
        assertEquals("cancion", "Canción".removeAccents())
        assertEquals("unam - universidad nacional autonoma de mexico", "UNAM - Universidad Nacional Autónoma de México".removeAccents())
        // Both ü and ñ lose their marks, and the capitals become lowercase, giving "pinguino
        // nino".
        assertEquals("pinguino nino", "Pingüino Niño".removeAccents())
    }

    @Test
    fun searchMatchesWhateverAccentsTheQueryOrNameCarry() {
        // Course.searchable and the university search both compare accent-free text.
        val searchable = "IPN" + "Instituto Politécnico Nacional"
        // Both sides are normalized, so an accented query and a plain query hit the same name,
        // while an unrelated word still misses.
        assertTrue(searchable.removeAccents().contains("politecnico".removeAccents()))
        assertTrue(searchable.removeAccents().contains("Politécnico".removeAccents()))
        assertFalse(searchable.removeAccents().contains("autonoma".removeAccents()))
    }

    @Test
    fun isValidEmailAcceptsAddressesWithADomainAndTopLevelDomain() {
        assertTrue("ana.lopez@correo.com".isValidEmail())
        assertTrue("ana_lopez+unam@correo.unam.mx".isValidEmail())
        // A domain without a dot, a missing @, a space in the local part and empty text are each
        // refused.
        assertFalse("ana.lopez@correo".isValidEmail())
        assertFalse("ana.lopez.correo.com".isValidEmail())
        assertFalse("ana lopez@correo.com".isValidEmail())
        assertFalse("".isValidEmail())
    }
}
