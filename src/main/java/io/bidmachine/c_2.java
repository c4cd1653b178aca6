package io.bidmachine;

import kotlin.jvm.functions.Function0;

/**
 * A log message about arg, made only when logged; id picks the text.
 */
public final class c_2 implements Function0<String> {
    public final int id;
    public final Object arg;

    public c_2(int id, Object arg) {
        this.id = id;
        this.arg = arg;
    }

    @Override
    public String invoke() {
        switch (id) {
            case 18:
                return "Store " + arg + " in cache";
            default:
                return String.valueOf(arg);
        }
    }
}
