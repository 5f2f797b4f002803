/*
 * Binds an ItemBaseBinding into a DoubleTransform: kind 0 passes the target and theta to
 * pairedFirst, and any other kind passes them to pairedSecond.
 */
package app.playback;

public final class PairedDoubleFunction implements DoubleTransform {
    public final ItemBaseBinding target;
    public final int kind;

    public PairedDoubleFunction(ItemBaseBinding target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public double transform(double theta) {
        switch (this.kind) {
            case 0: return ItemBaseBinding.pairedFirst(this.target, theta);
            default: return ItemBaseBinding.pairedSecond(this.target, theta);
        }
    }
}
