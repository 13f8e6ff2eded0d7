/*
 * Dune terrain caps entrenchment at 1 and has a default movement cost of 10, which a Dune row in
 * the battle penalty table replaces if present.
 */
package game.terrain;

public class Dune extends Terrain {

    private static final long serialVersionUID = 101L;

    /** Creates a new instance of Dune */
    public Dune() {
        image = "dune.jpg";
        movementCost = 10;
        tankPenaltyModifier = 1;
        defenceBonusModifier = 1;
        className = "Dune";
        typeName = "Dune";
        setAttributes(className);
    }
    
    @Override
    public int maxEntrenchment() {
        return 1;
    }
}
