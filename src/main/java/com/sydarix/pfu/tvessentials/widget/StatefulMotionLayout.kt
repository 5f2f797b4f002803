/*
 * Keeps a MotionLayout's transition and position across instance-state saves. On save, the
 * superclass state, the current start and end state ids and a position are packed into SavedState.
 * SavedState writes these to a Parcel, and its CREATOR reads them back in the same order. On
 * restore, setTransition is applied before the progress is set, so the progress refers to the
 * restored transition.
 */
package com.sydarix.pfu.tvessentials.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet

import androidx.constraintlayout.motion.widget.MotionLayout

class StatefulMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : MotionLayout(context, attrs) {

    /**
     * A state that is not a SavedState is ignored entirely, including its superclass part, and
     * nothing is restored.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as? SavedState)?.apply {
            super.onRestoreInstanceState(superState)
            // Restores the saved start and end states before the progress.
            setTransition(startState, endState)
            // The qualified this is needed because inside apply a bare progress would resolve to
            // the SavedState field, not to the layout's property.
            this@StatefulMotionLayout.progress = this@apply.progress
        } ?: return
    }

    override fun onSaveInstanceState(): Parcelable {
        // The position stored is getTargetPosition(), the position the transition is moving
        // toward, not its current progress.
        return SavedState(
            super.onSaveInstanceState(),
            startState,
            endState,
            getTargetPosition()
        )
    }

    class SavedState(
        val superState: Parcelable?,
        val startState: Int,
        val endState: Int,
        val progress: Float
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The write order here must match the reads in createFromParcel, because changing one
            // without the other shifts every value read back.
            out.writeParcelable(superState, flags)
            out.writeInt(startState)
            out.writeInt(endState)
            out.writeFloat(progress)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(
                        parcel.readParcelable(SavedState::class.java.classLoader),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readFloat()
                    )
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
