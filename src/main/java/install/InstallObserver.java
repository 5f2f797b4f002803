/*
 * Observer told when an install finishes, with an error result or status flags.
 */
package install;

public interface InstallObserver {

    void onResult(InstallResult result);
    void onFailure(byte status);
}
