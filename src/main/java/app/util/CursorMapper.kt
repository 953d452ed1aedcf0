/*
 * Turns every remaining row of a Cursor into a new object of the given class by reflection,
 * filling each field declared on the class from the column whose name matches it ignoring case,
 * converted by the field's type. Reading starts from the cursor's current position, and by default
 * the cursor is closed afterwards, even when mapping throws.
 */
package app.util

import android.database.Cursor
import java.lang.reflect.Field
import kotlin.reflect.KClass

/**
 * 文件描述：
 * - 将 [Cursor] 的数据映射成对应的类的查询结果
 *
 */
object CursorMapper {
    /**
     * 将 [Cursor] 的数据映射成指定的类对象
     * @param T       映射的类型
     * @param cursor  查询结果
     * @param clazz   映射的 KClass
     * @param close   是否关闭 [Cursor]
     * @return 对应类的查询结果集
     */
    fun <T : Any> mapCursor(cursor: Cursor, clazz: KClass<T>, close: Boolean = true): List<T> {
        val list = ArrayList<T>()
        try {
            val colNames = cursor.columnNames
            // declaredFields holds only the class's own fields, so inherited ones are never
            // filled.
            val fields = clazz.java.declaredFields
            while (cursor.moveToNext()) {
                val obj = try {
                    // Needs a no-argument constructor; a Kotlin class gets one when every primary
                    // constructor parameter has a default.
                    clazz.java.newInstance()
                } catch (e: InstantiationException) {
                    throw IllegalArgumentException("${clazz.java.simpleName} 需要无参构造函数，请检查数据类声明", e)
                }
                for (field in fields) {
                    val fieldName = getFieldName(field)
                    // The first column equal to the field name ignoring case wins, so field
                    // userName takes column USERNAME; a field with no such column keeps the
                    // constructor's value.
                    val colIndex = colNames.indexOfFirst { it.equals(fieldName, ignoreCase = true) }
                    if (colIndex != -1) {
                        field.isAccessible = true
                        field[obj] = readColumnValue(cursor, colIndex, field.type)
                    }
                }
                list.add(obj)
            }
        } finally {
            if (close && !cursor.isClosed) cursor.close()
        }
        return list
    }

    private fun getFieldName(field: Field): String {
        return field.name
    }

    private fun readColumnValue(cursor: Cursor, colIndex: Int, type: Class<*>): Any? {
        return when {
            type == String::class.java -> cursor.getString(colIndex)
            type == Int::class.java || type == Int::class.javaObjectType -> cursor.getInt(colIndex)
            type == Long::class.java || type == Long::class.javaObjectType -> cursor.getLong(colIndex)
            type == Double::class.java || type == Double::class.javaObjectType -> cursor.getDouble(colIndex)
            type == Float::class.java || type == Float::class.javaObjectType -> cursor.getFloat(colIndex)
            type == Short::class.java || type == Short::class.javaObjectType -> cursor.getShort(colIndex)
            // A Boolean is true for any nonzero integer, so 2 reads as true. Any other field type
            // with a matching column throws and ends the whole mapping.
            type == Boolean::class.java || type == Boolean::class.javaObjectType -> cursor.getInt(colIndex) != 0
            type == ByteArray::class.java -> cursor.getBlob(colIndex)
            else -> throw IllegalArgumentException("Unsupported type: ${type.name}")
        }
    }
}
