package scheduling;

/**
 * Holder of a scheduler, chosen by kind.
 */
public final class SchedulerHolder {

    public final int kind;

    public SchedulerHolder(final int kind) {
        this.kind = kind;
    }

}
