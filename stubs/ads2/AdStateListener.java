package ads2;

/**
 * Stand-in for an internal interface of the JW Player SDK's IMA plug-in (not served here): told
 * whether ads may play, once the plug-in's ad loading is ready or has failed.
 */
public interface AdStateListener {
    void setEnabled(boolean enabled);
}
