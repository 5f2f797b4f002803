/*
 * Holds socket settings; isConfigured needs a non-blank url and tokenPath and ignores appChannels.
 */
package app.config2

data class SocketConfigDto(
    val url: String = "",
    val tokenPath: String = "",
    val appChannels: Map<String, String> = HashMap()
) {
    fun isConfigured(): Boolean = url.isNotBlank() && tokenPath.isNotBlank()
}
