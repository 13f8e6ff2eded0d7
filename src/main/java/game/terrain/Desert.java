/*
 * Desert terrain caps entrenchment at 1. Its movement cost of 1 and modifiers of 1 hold only until
 * a Desert row in the battle penalty table overrides them.
 */
package game.terrain;

public class Desert extends Terrain {

    private static final long serialVersionUID = 100L;

    /** Creates a new instance of Desert */
    public Desert() {
        image = "desert.jpg";
        movementCost = 1;
        tankPenaltyModifier = 1;
        defenceBonusModifier = 1;
        className = "Desert";
        typeName = "Desert";
        setAttributes(className);
    }
    
    @Override
    public int maxEntrenchment() {
        return 1;
    }

}
