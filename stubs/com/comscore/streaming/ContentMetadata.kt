// Stand-in for comScore's ContentMetadata (com.comscore:android-analytics, not served here): the
// custom labels of the content being played, built as the SDK's builder builds them.
package com.comscore.streaming

class ContentMetadata private constructor(val customLabels: Map<String, String>) {
    class Builder {
        private val labels = LinkedHashMap<String, String>()

        fun customLabels(labels: Map<String, String>): Builder = apply { this.labels.putAll(labels) }

        fun build(): ContentMetadata = ContentMetadata(LinkedHashMap(labels))
    }
}
