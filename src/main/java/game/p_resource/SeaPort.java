/*
 * Port power resource created by WaterHex.buildPort. It yields no oil, is not a supply source and
 * allows no entrenchment. Its table values come from the name SeaPort.
 */
package game.p_resource;

public class SeaPort extends PResource {
    
    private static final long serialVersionUID = 98L;

    /** Creates a new instance of SeaPort */
    public SeaPort() {
        className = "SeaPort";
        typeName = "Port";
        setAttributes(className);
    }

    @Override
    public double getOil() {
        return 0;
    }

    @Override
    public boolean isSupplySource() {
        return false;
    }
    
    @Override
    public int maxEntrenchment() {
        return 0;
    }
}
