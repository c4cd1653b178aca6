package errors;

/**
 * Turns an IAB (MRAID/VAST) error into the SDK's error, keeping its code and message.
 */
public final class IabErrorConverter {
    private IabErrorConverter() {
    }

    public static io.bidmachine.utils.a_2 toBmError(io.bidmachine.iab.b_2 iabError) {
        return new io.bidmachine.utils.a_2(iabError.a, iabError.b);
    }
}
