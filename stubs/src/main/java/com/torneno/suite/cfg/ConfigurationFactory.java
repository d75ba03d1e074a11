package com.torneno.suite.cfg;

/*
 * Stand-in for the platform's configuration factory (backend API): one configuration object of
 * each class, made on first use.
 */
public final class ConfigurationFactory {

    private static final java.util.Map<Class<?>, Object> CONFIGURATIONS = new java.util.concurrent.ConcurrentHashMap<>();

    private ConfigurationFactory() {
    }

    public static <T> T getConfiguration(Class<T> type) {
        return type.cast(CONFIGURATIONS.computeIfAbsent(type, t -> {
            try {
                return t.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create configuration " + t.getName(), e);
            }
        }));
    }
}
