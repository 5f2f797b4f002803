package uistate;

/**
 * The presenter of the error message and code (ErrorViewModel), as its view knows it.
 */
public interface ErrorStateListener {
}
