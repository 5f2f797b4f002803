package app.concurrent;

/**
 * A thread made by NamedThreadFactory; it takes the factory's daemon flag.
 */
final class FactoryThread extends Thread {
    FactoryThread(NamedThreadFactory factory, Runnable runnable, String name) {
        super(runnable, name);
        setDaemon(factory.daemon);
    }
}
