package androidx.databinding;

/**
 * The component interface the data-binding compiler normally generates; the app binds through no
 * component, so it declares nothing.
 */
public interface DataBindingComponent {
}
