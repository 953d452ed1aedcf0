/*
 * Pins the rules of CursorMapper.mapCursor. Columns fill same-named fields ignoring case, values
 * convert to each field's type, and fields without a column keep their defaults. The cursor is
 * closed afterwards unless close is false, even when mapping throws.
 */
package app.util

import android.database.MatrixCursor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CursorMapperTest {

    class Row {
        var name: String? = null
        var count = 0
        var done = false
        var untouched = "kept"
    }

    class Dated {
        var when_: Date? = null
    }

    class NoDefault(val name: String)

    private fun cursor(vararg columns: String, row: Array<Any?>) = MatrixCursor(columns).apply { addRow(row) }

    @Test
    fun columnsFillFieldsCaseInsensitivelyAndTheCursorIsClosedUnlessAskedNot() {
        // The 1 in done becomes true, and untouched keeps kept because no column names it.
        val c = cursor("NAME", "Count", "done", row = arrayOf("a", 3, 1))
        val row = CursorMapper.mapCursor(c, Row::class).single()
        assertEquals(listOf("a", 3, true, "kept"), listOf(row.name, row.count, row.done, row.untouched))
        assertTrue(c.isClosed)

        val open = cursor("name", row = arrayOf("b"))
        assertEquals("b", CursorMapper.mapCursor(open, Row::class, close = false).single().name)
        assertFalse(open.isClosed)
    }

    @Test
    fun unsupportedFieldsAndMissingNoArgConstructorsThrowAndStillClose() {
        val dated = cursor("when_", row = arrayOf(1L))
        // A Date field has no conversion, so mapping throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { CursorMapper.mapCursor(dated, Dated::class) }
        assertTrue(dated.isClosed)
        val named = cursor("name", row = arrayOf("a"))
        // NoDefault has no no-arg constructor to build rows with, which is also an
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { CursorMapper.mapCursor(named, NoDefault::class) }
        assertTrue(named.isClosed)
    }
}
