/*
 * Button callbacks for the carousel overlay, chosen by connection state.
 */
package toolbox.multicontent.compose

interface CarouselOverlayClickListener {

    fun onPrimaryClick()

    fun onSecondaryClick()
}
