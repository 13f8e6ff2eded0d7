/*
 * City power resource that yields no oil, acts as a supply source and caps entrenchment at 5. Its
 * other values are read from the game tables under the name City.
 */
package game.p_resource;

public class City extends PResource {

    private static final long serialVersionUID = 93L;

    /** Creates a new instance of City */
    public City() {
        className = "City";
        typeName = "City";
        setAttributes(className);
    }

    @Override
    public double getOil() {
        return 0;
    }

    @Override
    public boolean isSupplySource() {
        return true;
    }
    
    @Override
    public int maxEntrenchment() {
        return 5;
    }
}
