/*
 * Fortress power resource that acts as a supply source, yields no oil and caps entrenchment at 4.
 * Its other values come from the game tables under the name Fortress.
 */
package game.p_resource;

public class Fortress extends PResource {

    private static final long serialVersionUID = 94L;

    /** Creates a new instance of Fortress */
    public Fortress() {
        className = "Fortress";
        typeName = "Fortress";
        setAttributes(className);
    }

    @Override
    public boolean isSupplySource() {
        return true;
    }
    
    @Override
    public double getOil() {
        return 0;
    }
    
    @Override
    public int maxEntrenchment() {
        return 4;
    }
}
