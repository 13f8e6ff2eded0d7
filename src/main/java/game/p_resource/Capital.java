package game.p_resource;

public class Capital extends PResource {

    private static final long serialVersionUID = 92L;
    boolean major = false;

    /** Creates a new instance of Capital */
    public Capital() {
        className = "Capital";
        typeName = "Capital";
        setAttributes(className);
    }
    
    @Override
    public double getOil() {
        return 0;
    }

    /**
     * Marks this capital as major and restores it to full strength
     */
    public void setMajor() {
        major = true;
        // Strength jumps straight to 10, whatever damage the capital had taken.
        strength = maxStrength();
    }

    @Override
    public boolean isSupplySource() {
        return true;
    }
    
    @Override
    public int maxEntrenchment() {
        // Highest cap among power resources: 8, against 5 for City and 4 for Fortress.
        return 8;
    }
    
    @Override
    public int maxStrength() {
        return 10;
    }

}
