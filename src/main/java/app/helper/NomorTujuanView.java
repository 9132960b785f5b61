package app.helper;

/**
 * The destination-number input and its saved-numbers button, held as a k7.x_2 binding.
 */
public final class NomorTujuanView {
    public final k7.x_2 binding;

    public NomorTujuanView(k7.x_2 binding) {
        this.binding = binding;
    }
}
