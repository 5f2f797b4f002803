/*
 * Describes a speaker by title, subtitle, icon URL and string id.
 */
package ads.di

interface SpeakerDetails {
    val title: String
    val subtitle: String
    val iconUrl: String
    val id: String
}
