/*
 * Binds a QuadOperand into a DoubleTransform: kinds 0, 1 and 2 select ItemBaseBinding's
 * boundFirst, boundSecond and boundThird, and any other kind, negatives included, selects
 * boundFourth.
 */
package app.playback;

public final class QuadDoubleFunction implements DoubleTransform {
    public final QuadOperand target;
    public final int kind;

    public QuadDoubleFunction(QuadOperand target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public double transform(double theta) {
        switch (this.kind) {
            case 0: return ItemBaseBinding.boundFirst(this.target, theta);
            case 1: return ItemBaseBinding.boundSecond(this.target, theta);
            case 2: return ItemBaseBinding.boundThird(this.target, theta);
            default: return ItemBaseBinding.boundFourth(this.target, theta);
        }
    }
}
