/*
 * Merges every JSONObject among socket event arguments into one map that keeps insertion order,
 * skipping other argument types and logging any exception.
 */
package socket

import logging.Logger2
import org.json.JSONObject

object JsonArgumentParser {

    fun parseArguments(arrayItems: Array<Any?>, loggerService: Logger2): MutableMap<Any, Any> {
        // On duplicate keys the later object wins: the arguments {a:1}, "x", {a:2,b:3} give {a=2,
        // b=3}.
        val tMap: MutableMap<Any, Any> = LinkedHashMap()

        try {
            val chosen = ArrayList<JSONObject>()

            // Only JSONObject arguments are taken into account
            for (arg in arrayItems) {
                if (arg is JSONObject) chosen.add(arg)
            }

            // Merge all JSONObjects into tMap
            for (json in chosen) {
                val keys: Iterator<String> = json.keys() as Iterator<String>
                while (keys.hasNext()) {
                    val key = keys.next()
                    tMap[key] = json.get(key)
                }
            }
        } catch (e: Exception) {
            // A failure partway through still returns the entries copied so far.
            loggerService.logError(e)
        }

        return tMap
    }
}
