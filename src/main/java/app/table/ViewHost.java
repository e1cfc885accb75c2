package app.table;

/**
 * Supplies model and layout references and receives a target reference.
 */
public interface ViewHost {

    /**
     * Returns the model reference.
     *
     * @return model reference
     */
    public ModelRef getModel();

    /**
     * Receives a target reference.
     *
     * @param target target reference
     */
    public void setTarget(TargetRef target);

    /**
     * Returns the layout reference.
     *
     * @return layout reference
     */
    public LayoutRef getLayout();
}
