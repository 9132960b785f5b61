package holder;

/**
 * Carries the screen a login reply belongs to (LoginActivity) inside an o0_2 holder, for
 * LoginResponseRunnable.
 */
public final class ActivityHolder {
    public final Object owner;

    public ActivityHolder(Object owner) {
        this.owner = owner;
    }
}
