package zb;

/**
 * The coroutine dispatchers under their shrunk names; a is the default dispatcher.
 */
public final class m0_2 {
    public static final gc.e a = new gc.e();
}
