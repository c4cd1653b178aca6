package functions;

/**
 * An action with no argument.
 */
public interface Action {
    Object invoke();
}
