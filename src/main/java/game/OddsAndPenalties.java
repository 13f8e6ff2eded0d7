/*
 * Holds the fixed figures for one battle: hit rates, battle odds, river, terrain and entrenchment
 * factors, and the IDs of the attacking and defending countries. The battle-odds getters divide
 * the stored value by 650.0, and their int variants truncate that result.
 */
package game;

public class OddsAndPenalties {
    private final double attackerHitRate;
    private final double defenderHitRate;

    private final double attackerBattleOdds;
    private final double defenderBattleOdds;

    private final double riverEff;
    private final double terrainEff;
    private final double entrenchEff;

    private final int attackingCountry;
    private final int defendingCountry;

    /**
     * Arguments are stored unchanged in parameter order, with no range checks.
     */
    public OddsAndPenalties (double ahr,
                             double dhr,
                             double abo,
                             double dbo,
                             double re,
                             double te,
                             double ee,
                             int attack,
                             int defend) {
        attackerHitRate       = ahr;
        defenderHitRate       = dhr;
        attackerBattleOdds    = abo;
        defenderBattleOdds    = dbo;
        riverEff              = re;
        terrainEff            = te;
        entrenchEff           = ee;
        attackingCountry      = attack;
        defendingCountry      = defend;
    }

    public double getAttackerHitRate    () { return attackerHitRate; }
    public double getDefenderHitRate    () { return defenderHitRate; }
    /**
     * Example: a stored attacker value of 975 gives 975 / 650.0 = 1.5.
     */
    public double getAttackerBattleOdds () { return attackerBattleOdds / 650.0; }
    public double getDefenderBattleOdds () { return defenderBattleOdds / 650.0; }

    /**
     * The cast truncates toward zero, so 1.5 becomes 1 and -1.5 becomes -1.
     */
    public int    getAttackerBattleOdds2() { return (int)getAttackerBattleOdds(); }
    public int    getDefenderBattleOdds2() { return (int)getDefenderBattleOdds(); }

    public double getRiverEfficiency         () { return riverEff; }
    public double getTerrainEfficiency       () { return terrainEff; }
    public double getEntrenchmentEfficiency  () { return entrenchEff; }

    public int    getAttackingCountry        () { return attackingCountry; }
    public int    getDefendingCountry        () { return defendingCountry; }
}
