/*
 * Rough terrain allows entrenchment up to 2. Its defaults of a 0.6 tank and a 0.75 defence
 * modifier are replaced when the battle penalty table has a Rough row.
 */
package game.terrain;

public class Rough extends Terrain {
    
    private static final long serialVersionUID = 104L;
    
    /** Creates a new instance of Rough */
    public Rough() {
        image = "rough.jpg";
        movementCost = 1;
        tankPenaltyModifier = 0.6;
        defenceBonusModifier = 0.75;
        className = "Rough";
        typeName = "Rough";
        setAttributes(className);
    }
    
    @Override
    public int maxEntrenchment() {
        return 2;
    }
}
