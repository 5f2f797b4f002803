package app.statecore;

/**
 * Stand-in for the JW Player SDK's base of the builders that parcelable ad configuration states are
 * made from (not served here); the IMA block's builder (ima.ImaConfigBuilder) is one.
 */
public abstract class StateFactoryBase {
    public StateFactoryBase() {
    }

    public StateFactoryBase(int kind) {
    }

    /** The state this builder makes. */
    public abstract app.statemodel.State createState();
}
