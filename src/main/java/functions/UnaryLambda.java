package functions;

/**
 * A function of one argument.
 */
public interface UnaryLambda {
    Object invoke(Object o);
}
