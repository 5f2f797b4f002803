/*
 * Concrete video parent fragment that inherits all of its behavior from BaseVideoParentFragment.
 */
package ade.tv.main.ui.videoParent

import app.videoparent.BaseVideoParentFragment

class VideoParentFragment : BaseVideoParentFragment()
