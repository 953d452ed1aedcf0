/*
 * Builds a String-keyed pair of the shape ActivityNavigator.open takes as an extra.
 */
package tuples

object PairFactory {

    fun pair(key: String, value: Any?): Pair<String, Any?> = key to value
}
