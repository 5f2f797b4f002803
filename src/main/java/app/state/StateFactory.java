/*
 * Factory whose createState returns a new ParcelableState bound to this factory, with int argument
 * 0.
 */
package app.state;

import app.statecore.StateFactoryBase;
import app.statemodel.State;

public final class StateFactory extends StateFactoryBase {
    @Override
    public final State createState() {
        return new ParcelableState(this, 0);
    }

    public StateFactory(int i) {
        super(i);
    }
}
