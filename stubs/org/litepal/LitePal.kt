// Stand-in for the LitePal database library: one SQLite table per entity class,
// columns from its fields, conditions and values passed as SQL parameters.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.util.CursorMapper
import org.litepal.crud.LitePalSupport
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Date

object LitePal {
    private var database: SQLiteDatabase? = null
    private val tables = HashSet<String>()

    @JvmStatic
    fun initialize(context: Context) {
        database?.close()
        // The database file name is fixed here; LitePal itself takes the database name and version
        // from litepal.xml.
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null)
        tables.clear()
    }

    @JvmStatic
    fun where(vararg conditions: String): FluentQuery = FluentQuery(conditions)

    @JvmStatic
    fun <T : Any> find(clazz: Class<T>, id: Long): T? = where("id = ?", id.toString()).find(clazz).firstOrNull()

    @JvmStatic
    fun deleteAll(clazz: Class<*>, vararg conditions: String): Int =
        db(clazz).delete(clazz.simpleName, conditions.firstOrNull(), conditions.drop(1).toTypedArray())

    /** The database, with the class's table created on first use. */
    @Synchronized
    internal fun db(clazz: Class<*>): SQLiteDatabase {
        val db = database!!
        if (tables.add(clazz.simpleName)) {
            val cols = columns(clazz).joinToString("") {
                ", ${it.name} " + when (it.type) {
                    String::class.java -> "TEXT"
                    Double::class.java, Double::class.javaObjectType,
                    Float::class.java, Float::class.javaObjectType -> "REAL"
                    else -> "INTEGER"
                }
            }
            // A table that already exists is kept as it is, so fields added to a class later get
            // no column; LitePal itself upgrades tables when the version in litepal.xml rises.
            db.execSQL("CREATE TABLE IF NOT EXISTS ${clazz.simpleName} (id INTEGER PRIMARY KEY AUTOINCREMENT$cols)")
        }
        return db
    }

    internal fun columns(clazz: Class<*>): List<Field> = clazz.declaredFields.filter {
        !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic && it.name != "id"
    }.onEach { it.isAccessible = true }

    internal fun values(obj: Any): ContentValues = ContentValues().apply {
        for (f in columns(obj.javaClass)) {
            when (val v = f[obj]) {
                null -> putNull(f.name)
                is Int -> put(f.name, v)
                is Long -> put(f.name, v)
                is Double -> put(f.name, v)
                is Float -> put(f.name, v)
                is Boolean -> put(f.name, if (v) 1 else 0)
                is Date -> put(f.name, v.time)
                else -> put(f.name, v.toString())
            }
        }
    }
}

class FluentQuery internal constructor(private val conditions: Array<out String>) {
    private var order: String? = null
    private var limit: Int? = null

    fun order(column: String): FluentQuery = apply { order = column }

    fun limit(value: Int): FluentQuery = apply { limit = value }

    fun <T : Any> find(clazz: Class<T>): List<T> = LitePal.db(clazz).query(
        clazz.simpleName, null, conditions.firstOrNull(), conditions.drop(1).toTypedArray(),
        null, null, order, limit?.toString()
    ).use { c ->
        val list = CursorMapper.mapCursor(c, clazz.kotlin, false)
        // Second pass: remember each object's row id so a later save() updates it.
        val idCol = c.getColumnIndexOrThrow("id")
        c.moveToPosition(-1)
        list.forEach { c.moveToNext(); (it as? LitePalSupport)?.baseObjId = c.getLong(idCol) }
        list
    }
}
