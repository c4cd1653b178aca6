package app.adapter2;

/**
 * The asset-pack component that PackComponentProvider hands out.
 */
public interface PackComponent {
}
