/*
 * Binds a fixed operand into a DoubleTransform: kind 0 passes operand and theta to
 * ItemBaseBinding.scalarFirst, and any other kind passes them to scalarSecond.
 */
package app.playback;

public final class BoundDoubleFunction implements DoubleTransform {
    public final double operand;
    public final int kind;

    public BoundDoubleFunction(double operand, int kind) {
        this.operand = operand;
        this.kind = kind;
    }

    @Override
    public double transform(double theta) {
        switch (this.kind) {
            case 0: return ItemBaseBinding.scalarFirst(this.operand, theta);
            default: return ItemBaseBinding.scalarSecond(this.operand, theta);
        }
    }
}
