package rallatec.mocreatures.entity;

/**
 * A mob with selectable variants.
 */
public interface MoCVariantMob {

    /**
     * Selects a variant by index; implementations decide which values apply.
     */
    void setVariant(int variant);
}
