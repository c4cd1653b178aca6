package inject;

/**
 * A provider that always returns the one instance it was made with.
 */
public final class InstanceHolder<T> implements ValueProvider<T> {
    private final T instance;

    private InstanceHolder(T instance) {
        this.instance = instance;
    }

    public static <T> InstanceHolder<T> of(T instance) {
        return new InstanceHolder<>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}
