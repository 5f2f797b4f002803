/*
 * Receives the outcome of a core install: an error result or status flags.
 */
package install;

public interface InstallCallback {

    void onResult(InstallResult result);
    void onFailure(byte status);
}
