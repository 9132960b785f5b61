package app.dialog;

/**
 * Only holds a reference to its owning DialogRunnable and adds no behaviour.
 */
public final class DialogHolder {
    public final DialogRunnable owner;

    public DialogHolder(DialogRunnable owner) {
        this.owner = owner;
    }
}
