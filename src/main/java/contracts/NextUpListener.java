package contracts;

/**
 * The presenter of the next-up card (NextUpPresenter), as its view knows it.
 */
public interface NextUpListener {
}
