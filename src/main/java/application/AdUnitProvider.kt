package application

/**
 * An application that holds the ad unit its player fragments build their pause ads' unit ids
 * with; blank or null means no pause ad.
 */
interface AdUnitProvider {
    val adUnitId: String?
}
