package flow;

/**
 * A state that can change over time.
 */
public interface MutableStateHolder {
}
