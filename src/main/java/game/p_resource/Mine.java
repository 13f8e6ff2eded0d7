/*
 * Mine power resource that is not a supply source, yields no oil and caps entrenchment at 2. Its
 * table values are looked up under the name Mine.
 */
package game.p_resource;

public class Mine extends PResource {

    private static final long serialVersionUID = 95L;

    /** Creates a new instance of Mine */
    public Mine() {
        className = "Mine";
        typeName = "Mine";
        setAttributes(className);
    }

    @Override
    public boolean isSupplySource() {
        return false;
    }

    @Override
    public double getOil() {
        return 0;
    }

    @Override
    public int maxEntrenchment() {
        return 2;
    }
}
