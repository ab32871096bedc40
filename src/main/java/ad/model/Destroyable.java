package ad.model;

/**
 * Represents a resource that can be destroyed.
 */
public interface Destroyable {
    /**
     * Destroys the resource.
     */
    void destroy();
}
