package game;

import game.hex.Hex;
import game.p_resource.PResource;
import game.terrain.Terrain;
import game.unit.AirUnit;
import game.unit.Armour;
import game.unit.GroundUnit;
import game.unit.HeavyTank;
import game.unit.NavalUnit;
import game.unit.Sub;
import game.unit.Unit;
import gui.WarWindow;
import java.io.Serializable;

public class Game extends XThread implements Serializable {
    WarWindow warWindow;
    Country [] country;
    
    Hex actionHex = null;
    Hex enemyHex = null;

    /**
     * Both units fire at once: each side's losses come from the other's strength before any damage
     * is applied. The result is always false.
     */
    public boolean resolveAirDuelBattle(Hex attackHex, Hex defenceHex, boolean battleHereFirst, int [] shockRolls, int[] attackFireRolls, int[] defenceFireRolls) {
        setTutorialMessage(16);
        attackHex.setAlliesFOW(false);
        attackHex.setAxisFOW(false);
        defenceHex.setAlliesFOW(false);
        defenceHex.setAxisFOW(false);
        attackHex.getUnit().setHasMoved(true);
        defenceHex.getUnit().setHasMoved(true);
        Unit attacker = attackHex.getUnit();
        Unit defender = defenceHex.getUnit();
        attacker.setInvisible(false);
        defender.setInvisible(false);

        // These fields are set only for the single immediate frame and cleared right after it.
        actionHex = attackHex;
        enemyHex = defenceHex;
        warWindow.oneImmediateFrame();
        enemyHex = null;
        actionHex = null;

        if (getSoundEffect()) {
            playAudioFileAndWait(Global.getSoundPath() + "fighter_attack_" + XRandAndCalc.randZero(0) + ".wav");
        }

        double attackFire = 0.0;
        double defenceFire = 0.0;

        OddsAndPenalties odds = airDuelBattleOdds(attackHex, defenceHex);
        attackFire = odds.getAttackerHitRate();
        defenceFire = odds.getDefenderHitRate();

        // Rolls received from the opponent are reused, otherwise new ones are made
        int [] shockRolls2 = new int[30];
        if (shockRolls[0] != 0) {
            shockRolls2 = shockRolls;
        }
        else {
            createRolls(shockRolls2);
        }

        int [] defenceFireRolls2 = new int[30];
        if (defenceFireRolls[0] != 0) {
            defenceFireRolls2 = defenceFireRolls;
        }
        else {
            createRolls(defenceFireRolls2);
        }

        int [] attackFireRolls2 = new int[30];
        if (attackFireRolls[0] != 0) {
            attackFireRolls2 = attackFireRolls;
        }
        else {
            createRolls(attackFireRolls2);
        }

        int defenderPreStrength = defender.getStrength();
        int attackerPreStrength = attacker.getStrength();
        int defenderPreMorale = defender.getMorale();
        int attackerPreMorale = attacker.getMorale();
        // The (int) cast drops the fraction of the hit rate, so 2.9 fires as 2.
        int attackerCasualty = fireAttack(defenderPreStrength, (int)defenceFire, defenceFireRolls2);
        int defenderCasualty = fireAttack(attackerPreStrength, (int)attackFire, attackFireRolls2);

        int attackerHexIndex = 0;
        int attackerCasualties = 0;
        int attackerMoraleLoss = 0;
        int defenderHexIndex = 0;
        int defenderCasualties = 0;
        int defenderMoraleLoss = 0;

        // Hex indices are taken before casualties, while both units are still on their hexes.
        attackerHexIndex = getHexIndex(attacker.getOnHex());
        defenderHexIndex = getHexIndex(defender.getOnHex());
        defender.casualties(defenderCasualty, false, defenceFireRolls2);
        defenderCasualties = defenderPreStrength - defender.getStrength();
        defenderMoraleLoss = defenderPreMorale - defender.getMorale();
        defender.killedProcedure(attackFireRolls2[29], true);
        attacker.casualties(attackerCasualty, false, attackFireRolls2);
        attackerCasualties = attackerPreStrength - attacker.getStrength();
        attackerMoraleLoss = attackerPreMorale - attacker.getMorale();
        attacker.killedProcedure(defenceFireRolls2[29], true);
        attacker.incExperience(15);
        defender.incExperience(15);
        attacker.getCountry().changeOil(-attacker.getOilConsumption());
        defender.getCountry().changeOil(-defender.getOilConsumption());

        warWindow.getMapCanvas().setDamages(attackerHexIndex, attackerCasualties, attackerMoraleLoss, 2, 
                defenderHexIndex, defenderCasualties, defenderMoraleLoss, 2);

        // In mode 3000 only the side that resolved the battle first sends it. A replay runs with
        // battleHereFirst false, so it is never sent back. The message is "i", the two hex
        // indices, then 30 shock, 30 attack and 30 defence rolls.
        if (battleHereFirst && getGameMode() == 3000) {
            // Send the hexes and all rolls so the opponent can replay the same battle
            String s = "i ";
            s = s + getHexIndex(attackHex) + " " + getHexIndex(defenceHex) + " ";
            for (int i = 0; i < 30; i++) {
                s = s + shockRolls2[i] + " ";
            }
            for (int i = 0; i < 30; i++) {
                s = s + attackFireRolls2[i] + " ";
            }
            for (int i = 0; i < 30; i++) {
                s = s + defenceFireRolls2[i] + " ";
            }
            sendDataToOpponent(s);
        }
        else {
            warWindow.oneSlowFrame();
        }
        
        return false;
    }
    
    /**
     * The target's owner supplies the resource's air combat and survivability. With attack 6,
     * morale 50 and resource survivability 3, attackFire is STRATEGIC_CASUALTY_FACTOR * 6 * 50 /
     * 300, which is 1 * STRATEGIC_CASUALTY_FACTOR.
     */
    public OddsAndPenalties strategicBattleOdds(Hex attackHex, Hex defenceHex) {
        PResource pResource = defenceHex.getPResource();
        Unit attacker = attackHex.getUnit();

        double attackFire = 0.0;
        double defenceFire = 0.0;

        Country country = this.country[defenceHex.getOwningCountry()];
        attackFire = attacker.getStrategicAttack();
        defenceFire = pResource.getAirCombat(country);
        attackFire = (Global.STRATEGIC_CASUALTY_FACTOR * attackFire * attacker.getMorale() / (100 * pResource.getSurvivability(country)));
        // The divisor is held at 1 or more so zero survivability cannot divide by zero.
        defenceFire = (Global.STRATEGIC_CASUALTY_FACTOR * defenceFire * pResource.getMorale() / (100 * Math.max(1, attacker.getSurvivability())));
        OddsAndPenalties odds = new OddsAndPenalties(attackFire, defenceFire,
                attackFire * strengthFactor(attacker.getStrength()),
                defenceFire * strengthFactor(pResource.getStrength()), 1.0, 1.0, 1.0,
                attacker.getCountryIndex(), defenceHex.getOwningCountry());

        return odds;
    }

    public void resolveStrategicBattle(Hex attackHex, Hex defenceHex, boolean battleHereFirst, int [] shockRolls, int[] attackFireRolls, int[] defenceFireRolls) {
        attackHex.setAlliesFOW(false);
        attackHex.setAxisFOW(false);
        defenceHex.setAlliesFOW(false);
        defenceHex.setAxisFOW(false);
        // Battle state is marked on the defending hex only in modes 4000 and 2000.
        if (getGameMode() == 4000 || getGameMode() == 2000) {
            defenceHex.setBattleState(1);
        }

        PResource pResource = defenceHex.getPResource();
        Unit attacker = attackHex.getUnit();

        double attackFire = 0.0;
        double defenceFire = 0.0;

        OddsAndPenalties odds = strategicBattleOdds(attackHex, defenceHex);
        attackFire = odds.getAttackerHitRate();
        defenceFire = odds.getDefenderHitRate();

        int [] shockRolls2 = new int[30];
        if (shockRolls[0] != 0) {
            shockRolls2 = shockRolls;
        }
        else {
            createRolls(shockRolls2);
        }

        int [] defenceFireRolls2 = new int[30];
        if (defenceFireRolls[0] != 0) {
            defenceFireRolls2 = defenceFireRolls;
        }
        else {
            createRolls(defenceFireRolls2);
        }

        int [] attackFireRolls2 = new int[30];
        if (attackFireRolls[0] != 0) {
            attackFireRolls2 = attackFireRolls;
        }
        else {
            createRolls(attackFireRolls2);
        }

        int defenderPreStrength = pResource.getStrength();
        int attackerPreStrength = attacker.getStrength();
        int attackerPreMorale = attacker.getMorale();
        
        int attackerHexIndex = 0;
        int attackerCasualties = 0;
        int attackerMoraleLoss = 0;
        int defenderHexIndex = 0;
        int defenderCasualties = 0;
        int defenderMoraleLoss = 0;

        attackerHexIndex = getHexIndex(attacker.getOnHex());
        defenderHexIndex = getHexIndex(defenceHex);
        
        // Unlike the air duel, fire here is sequential. The resource fires first, and its
        // casualties land on the attacker before the attacker shoots back.
        int attackerCasualty = fireAttack(pResource.getStrength(), (int)defenceFire, defenceFireRolls2);

        attacker.casualties(attackerCasualty, false, attackFireRolls2);
        attackerCasualties = attackerPreStrength - attacker.getStrength();
        attackerMoraleLoss = attackerPreMorale - attacker.getMorale();
        attacker.killedProcedure(attackFireRolls2[29], true);

        // Only a surviving attacker damages the resource
        if (!attacker.isDead()) {
            // The attacker fires with its strength after its losses, not its pre-battle strength.
            int defenderCasualty = fireAttack(attacker.getStrength(), (int)attackFire, attackFireRolls2);

            pResource.casualties(defenderCasualty);
            defenderCasualties = defenderPreStrength - pResource.getStrength();
            defenderMoraleLoss = 0;
        }
        attacker.incExperience(4);
        attacker.getCountry().changeOil(-attacker.getOilConsumption());
        warWindow.clearLeft();
        warWindow.clearRight();
        // The hex may no longer hold a unit after killedProcedure, hence the null check.
        if(attackHex.getUnit()!=null) attackHex.getUnit().setHasMoved(true);


        warWindow.getMapCanvas().setDamages(attackerHexIndex, attackerCasualties, attackerMoraleLoss, 2, 
                defenderHexIndex, defenderCasualties, defenderMoraleLoss, 1);

        // The layout matches the air duel message with an "a" tag, plus two trailing zero fields.
        if (battleHereFirst && getGameMode() == 3000) {
            String s = "a ";
            s = s + getHexIndex(attackHex) + " " + getHexIndex(defenceHex) + " ";
            for (int i = 0; i < 30; i++) {
                s = s + shockRolls2[i] + " ";
            }
            for (int i = 0; i < 30; i++) {
                s = s + attackFireRolls2[i] + " ";
            }
            for (int i = 0; i < 30; i++) {
                s = s + defenceFireRolls2[i] + " ";
            }
            s = s + "0 ";
            s = s + "0 ";
            sendDataToOpponent(s);
        }
        else {
            warWindow.oneSlowFrame();
        }
    }

    /**
     * A unit at strength 4 counts as 4 + EXTRA_ATTACKS when expected hits are computed.
     */
    public static int strengthFactor(int strength) {
        return strength + Global.EXTRA_ATTACKS;
    }
    
    public OddsAndPenalties unitBattleOdds(Hex attackHex, Hex defenceHex) {
        Unit attacker = attackHex.getUnit();
        Unit defender = defenceHex.getUnit();

        double attackFire = 0.0;
        double defenceFire = 0.0;
        PResource pResource = defenceHex.getPResource();
        Terrain terrain = defenceHex.getTerrain();

        // The attack value depends on the defender's type, and the defence value below depends on
        // the attacker's type. A defender of none of these types leaves attackFire at 0.
        if (defender instanceof GroundUnit) {
            attackFire = attacker.getGroundAttack();
        }
        else if (defender instanceof NavalUnit) {
            if (attacker instanceof GroundUnit) {
                attackFire = attacker.getGroundAttack();
            }
            else if (defender instanceof Sub) {
                attackFire = attacker.getSubCombat();
            }
            else {
                attackFire = attacker.getNavalCombat();
            }
        }
        else if (defender instanceof AirUnit) {
            if (attacker instanceof GroundUnit) {
                attackFire = attacker.getGroundAttack();
            }
            else {
                attackFire = attacker.getAirCombat();
            }
        }

        if (attacker instanceof GroundUnit) {
            defenceFire = defender.getGroundDefence();
        }
        else if (attacker instanceof AirUnit) {
            defenceFire = defender.getAirCombat();
        }
        else if (attacker instanceof Sub) {
            defenceFire = defender.getSubCombat();
        }
        else if (attacker instanceof NavalUnit) {
            defenceFire = defender.getNavalCombat();
        }

        // When defender can't shoot back, zero his defence fire output
        if (attacker.hasAirDuelCapacity() && defender.getAirCombat() == 0) {
            defenceFire = 0;
        }

        int attackerSurv = attacker.getSurvivability();
        int defenderSurv = defender.getSurvivability();

        // The anti-tank bonus lowers the armoured side's survivability. Below 1 it is held at 1 by
        // the divisor guard further down.
        if (defender instanceof Armour || defender instanceof HeavyTank) {
            defenderSurv -= attacker.getAntiTankBonus();
        }
        if (attacker instanceof Armour || attacker instanceof HeavyTank) {
            attackerSurv -= defender.getAntiTankBonus();
        }
        double riverEfficiency = 1.0;
        double terrainEfficiency = 1.0;
        double entrenchmentEfficiency = 1.0;
        if (attacker instanceof GroundUnit && crossingRiver(getHexIndex(attackHex), getHexIndex(defenceHex))) {
            riverEfficiency = TerrainPenalties.getRiverAttackEfficiency();
            attackFire *= riverEfficiency;
            // The armour factor multiplies on top of the river factor. Only riverEfficiency is
            // recorded in the odds.
            if (attacker.isArmour()) {
                attackFire *= TerrainPenalties.getRiverArmourEfficiency();
            }
        }
        if (defender.getEntrenchment() > 0) {
            entrenchmentEfficiency = TerrainPenalties.getEntrenchmentAttackEfficiency();
            attackFire *= entrenchmentEfficiency;
            if (attacker.isArmour()) {
                attackFire *= TerrainPenalties.getEntrenchmentArmourEfficiency();
            }
        }

        // A production resource on the hex overrides the terrain, so terrain modifiers apply only
        // where there is none. The tank penalty also cuts an armoured defender's return fire.
        if (pResource != null) {
            if (attacker.isArmour()) {
                attackFire *= pResource.getTankPenaltyModifier();
            }
            if (defender.isArmour()) {
                defenceFire *= pResource.getTankPenaltyModifier();
            }
            terrainEfficiency = pResource.getDefenceBonusModifier();
            attackFire *= terrainEfficiency;
        }
        else if (terrain != null) {
            if (attacker.isArmour()) {
                attackFire *= terrain.getTankPenaltyModifier();
            }
            if (defender.isArmour()) {
                defenceFire *= terrain.getTankPenaltyModifier();
            }
            terrainEfficiency = terrain.getDefenceBonusModifier();
            attackFire *= terrainEfficiency;
        }

        // For example, fire 10, morale 80 and survivability 4 give 10 * 80 * CASUALTY_FACTOR /
        // 400, which is 2 * CASUALTY_FACTOR.
        defenceFire = defenceFire * defender.getMorale() * Global.CASUALTY_FACTOR / (100 * Math.max(1, attackerSurv));
        attackFire = attackFire * attacker.getMorale() * Global.CASUALTY_FACTOR / (100 * Math.max(1, defenderSurv));

        // Efficiencies not applied stay at 1.0 in the odds.
        OddsAndPenalties odds = new OddsAndPenalties(attackFire, defenceFire,
                attackFire * strengthFactor(attacker.getStrength()),
                defenceFire * strengthFactor(defender.getStrength()), riverEfficiency, terrainEfficiency, entrenchmentEfficiency, attacker.getCountryIndex(), defender.getCountryIndex());

        return odds;
    }
}
