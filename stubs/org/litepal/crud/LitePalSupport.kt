// Stand-in for LitePal's entity base class: save() inserts the object's row, or updates it
// once the object was saved or loaded.
package org.litepal.crud

import org.litepal.LitePal

/**
 * A positive id field, read reflectively, forces an update; a failed insert returns false and
 * leaves both ids unchanged.
 */
abstract class LitePalSupport {
    internal var baseObjId = 0L

    fun save(): Boolean {
        val idField = javaClass.declaredFields.firstOrNull { it.name == "id" }?.apply { isAccessible = true }
        idField?.getLong(this)?.let { if (it > 0) baseObjId = it }
        val db = LitePal.db(javaClass)
        val values = LitePal.values(this)
        if (baseObjId > 0) {
            return db.update(javaClass.simpleName, values, "id = ?", arrayOf(baseObjId.toString())) > 0
        }
        val rowId = db.insert(javaClass.simpleName, null, values)
        if (rowId == -1L) return false
        baseObjId = rowId
        idField?.setLong(this, rowId)
        return true
    }
}
