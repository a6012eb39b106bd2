package bees.network.core.logging;

/**
 * Where the network layer writes its log lines (TapApplication points it at ErrorLogger.log).
 */
public final class LogConfig {

    /** Takes one log line. */
    public interface Logger {
        void log(Object message);
    }

    public static Logger logger;

    private LogConfig() {
    }

    public static void log(Object message) {
        Logger current = logger;
        if (current != null) {
            current.log(message);
        }
    }
}
