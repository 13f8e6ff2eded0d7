/*
 * Oil field power resource that is not a supply source, caps entrenchment at 1 and scales its oil
 * from current production.
 */
package game.p_resource;

public class OilField extends PResource {
    
    private static final long serialVersionUID = 96L;
    
    /** Creates a new instance of OilField */
    public OilField() {
        className = "OilField";
        typeName = "Oil Field";
        setAttributes(className);
    }

    @Override
    public double getOil() {
        // Oil is four times current production, so a getPP of 3 yields 12.0. Lost strength lowers
        // getPP and the oil with it.
        return 4 * getPP();
    }

    @Override
    public boolean isSupplySource() {
        return false;
    }
    
    @Override
    public int maxEntrenchment() {
        return 1;
    }
}
