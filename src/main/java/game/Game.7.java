package game;

import game.hex.Hex;
import game.hex.LandHex;
import game.hex.LoopHex;
import game.hex.LoopHex2;
import game.hex.WaterHex;
import game.p_resource.PResource;
import game.terrain.Terrain;
import game.unit.AirUnit;
import game.unit.Armour;
import game.unit.Battleship;
import game.unit.Carrier;
import game.unit.Corps;
import game.unit.Destroyer;
import game.unit.Fighter;
import game.unit.Garrison;
import game.unit.GroundUnit;
import game.unit.HeavyTank;
import game.unit.MotorisedCorps;
import game.unit.NavalUnit;
import game.unit.StrategicBomber;
import game.unit.Sub;
import game.unit.TacticalBomber;
import game.unit.Unit;
import gui.WarWindow;
import java.io.Serializable;
import java.util.Vector;

public class Game extends XThread implements Serializable {
	WarWindow warWindow;

	GameState gameState = new GameState();

	Hex[] hex;

	boolean busy = false;

	Hex actionHex = null;

	Hex enemyHex = null;

	Unit tmpUnit = null;

	/**
	 * Resolves a unit-against-unit battle and returns true when the attacker may advance into the
	 * defence hex. retreatSurrenderRoll of -1 requests a fresh roll.
	 */
	public boolean resolveUnitBattle( Hex attackHex, Hex defenceHex, boolean battleHereFirst, int[] shockRolls, int[] attackFireRolls,
									  int[] defenceFireRolls, int retreatSurrenderRoll, boolean defenderSurprised ) {

		boolean ret = false;

		PResource pResource = defenceHex.getPResource();

		Terrain terrain = defenceHex.getTerrain();

		Unit attacker = attackHex.getUnit();

		Unit defender = defenceHex.getUnit();

//check for fog of war
		defender.setFOWed( false );

		if ( getGameMode() == 4000 || getGameMode() == 2000 )
			defenceHex.setBattleState( 1 );

		double attackFire = 0;
		double defenceFire = 0;
		double shockAttack = 0;

		shockAttack = attacker.getShockAttack();

//determine attack fire and shock values
		if ( defender instanceof GroundUnit ) { //ground unit defending
			attackFire = attacker.getGroundAttack();
		}
		else if ( defender instanceof NavalUnit ) {
			if ( attacker instanceof GroundUnit ) {
				attackFire = attacker.getGroundAttack();
			}
			else if ( defender instanceof Sub ) {
				attackFire = attacker.getSubCombat();
			}
			else {
				attackFire = attacker.getNavalCombat();
			}
		}
		else if ( defender instanceof AirUnit ) {
			if ( attacker instanceof GroundUnit ) {
				attackFire = attacker.getGroundAttack();
			}
			else {
				attackFire = attacker.getAirCombat();
			}
		}

//determine defence fire values
		if ( attacker instanceof GroundUnit ) {
			defenceFire = defender.getGroundDefence();
		}
		else if ( attacker instanceof AirUnit ) {
			defenceFire = defender.getAirCombat();
		}
		else if ( attacker instanceof Sub ) {
			defenceFire = defender.getSubCombat();
		}
		else if ( attacker instanceof NavalUnit ) {
			defenceFire = defender.getNavalCombat();
		}

		// An air-duel-capable attacker against a unit with no air combat value takes no return
		// fire.
		if ( ( attacker.hasAirDuelCapacity() ) && ( defender.getAirCombat() == 0 ) )
			defenceFire = 0;

		int attackerSurv = attacker.getSurvivability();
		int defenderSurv = defender.getSurvivability();

//anti tank bonus
		if ( defender instanceof Armour || defender instanceof HeavyTank )
			defenderSurv -= attacker.getAntiTankBonus();

//anti tank bonus
		if ( attacker instanceof Armour || attacker instanceof HeavyTank )
			attackerSurv -= defender.getAntiTankBonus();

//river crossing penalty
		if ( ( attacker instanceof GroundUnit ) &&
				( crossingRiver( getHexIndex( attackHex ), getHexIndex( defenceHex ) ) ) ) {
			attackFire *= TerrainPenalties.getRiverAttackEfficiency();
			shockAttack *= TerrainPenalties.getRiverAttackEfficiency();

			if ( attacker.isArmour() ) {
				attackFire *= TerrainPenalties.getRiverArmourEfficiency();
				shockAttack *= TerrainPenalties.getRiverArmourEfficiency();
			}
		}

//entrenchment
		if ( defender.getEntrenchment() > 0 ) {
			attackFire *= TerrainPenalties.getEntrenchmentAttackEfficiency();
			shockAttack *= TerrainPenalties.getEntrenchmentAttackEfficiency();

			if ( attacker.isArmour() ) {
				attackFire *= TerrainPenalties.getEntrenchmentArmourEfficiency();
				shockAttack *= TerrainPenalties.getEntrenchmentArmourEfficiency();
			}
		}

		// A production resource on the hex replaces the terrain modifiers. The two are never both
		// applied.
		if ( pResource != null ) {
			if ( attacker.isArmour() )
				attackFire *= pResource.getTankPenaltyModifier();
			if ( defender.isArmour() )
				defenceFire *= pResource.getTankPenaltyModifier();

			shockAttack *= pResource.getDefenceBonusModifier();
			attackFire *= pResource.getDefenceBonusModifier();

		}
		else if ( terrain != null ) {
			if ( attacker.isArmour() )
				attackFire *= terrain.getTankPenaltyModifier();

			if ( defender.isArmour() )
				defenceFire *= terrain.getTankPenaltyModifier();

			shockAttack *= terrain.getDefenceBonusModifier();
			attackFire *= terrain.getDefenceBonusModifier();
		}


		// Strength and morale are recorded before any fire so the losses shown by setDamages
		// (val2/val3, val5/val6) are differences from these values.
		int defenderPreStrength = defender.getStrength();

		int defenderPreMorale = defender.getMorale();

		int attackerPreStrength = attacker.getStrength();

		int attackerPreMorale = attacker.getMorale();

//battle
		shockAttack = ( shockAttack * attacker.getMorale() * Global.SHOCK_FACTOR ) / ( 100 * Math.max( 1, defenderSurv ) );

//use the given rolls or generate random numbers
		int[] shockRolls2 = new int[30];
		// A non-zero first roll means the caller supplied the full set of rolls, as when replaying
		// a battle, and they are used unchanged. Otherwise 30 fresh rolls are created, and these
		// are the ones sent to the opponent below.
		if ( shockRolls[0] != 0 ) {
			shockRolls2 = shockRolls;
		}
		else {
			createRolls( shockRolls2 );
		}

		int[] defenceFireRolls2 = new int[30];
		if ( defenceFireRolls[0] != 0 ) {
			defenceFireRolls2 = defenceFireRolls;
		}
		else {
			createRolls( defenceFireRolls2 );
		}

		int[] attackFireRolls2 = new int[30];
		if ( attackFireRolls[0] != 0 ) {
			attackFireRolls2 = attackFireRolls;
		}
		else {
			createRolls( attackFireRolls2 );
		}

		int retreatSurrenderRoll2 = 0;
		if ( retreatSurrenderRoll != -1 ) {
			retreatSurrenderRoll2 = retreatSurrenderRoll;
		}
		else {
			retreatSurrenderRoll2 = XRandAndCalc.rand( 1000 );
		}

//shock attack against ground units
		if ( defender instanceof GroundUnit ) {
			int defenderShocked = shockAttack( attacker.getStrength(), ( int ) shockAttack, shockRolls2 );
			defender.moraleShock( defenderShocked );
		}
		int val1 = 0;
		int val2 = 0;
		int val3 = 0;

		int val4 = 0;
		int val5 = 0;
		int val6 = 0;

		val1 = getHexIndex( attacker.getOnHex() );
		val4 = getHexIndex( defender.getOnHex() );

		// Only naval against naval lets the attacker fire first. The second shooter fires only if
		// still alive, and its fire uses its strength and morale after the first volley's losses.
		if ( attacker instanceof NavalUnit && defender instanceof NavalUnit ) { //naval vs naval - attacker fires first

			attackFire = ( attackFire * attacker.getMorale() * Global.CASUALTY_FACTOR ) / ( 100 * Math.max( 1, defenderSurv ) );

			int defenderCasualty = fireAttack( attacker.getStrength(), ( int ) attackFire, attackFireRolls2 );

			defender.casualties( defenderCasualty, true, defenceFireRolls2 );

			val5 = defenderPreStrength - defender.getStrength();
			val6 = defenderPreMorale - defender.getMorale();

			defender.killedProcedure( defenceFireRolls2[29], true );

			//only if unit is alive
			if ( !defender.isDead() ) {

				defenceFire = ( defenceFire * defender.getMorale() * Global.CASUALTY_FACTOR ) / ( 100 * Math.max( 1, attackerSurv ) );

				if ( defender instanceof GroundUnit && defenderSurprised )
					defenceFire = 0;

				int attackerCasualty = fireAttack( defender.getStrength(), ( int ) defenceFire, defenceFireRolls2 );

				attacker.casualties( attackerCasualty, false, attackFireRolls2 );

				val2 = attackerPreStrength - attacker.getStrength();
				val3 = attackerPreMorale - attacker.getMorale();

				attacker.killedProcedure( attackFireRolls2[29], true );

			}

		}
		else { //other battles - defender fires first

			// A surprised ground defender returns no fire, but its fire rolls are still drawn and
			// still used for its own casualties and kill check.
			defenceFire = ( defenceFire * defender.getMorale() * Global.CASUALTY_FACTOR ) / ( 100 * Math.max( 1, attackerSurv ) );

			if ( defender instanceof GroundUnit && defenderSurprised )
				defenceFire = 0;

			int attackerCasualty = fireAttack( defender.getStrength(), ( int ) defenceFire, defenceFireRolls2 );

			attacker.casualties( attackerCasualty, false, attackFireRolls2 );

			val2 = attackerPreStrength - attacker.getStrength();
			val3 = attackerPreMorale - attacker.getMorale();

			attacker.killedProcedure( attackFireRolls2[29], true );

			//only if unit is alive
			if ( !attacker.isDead() ) {

				attackFire = ( attackFire * attacker.getMorale() * Global.CASUALTY_FACTOR ) / ( 100 * Math.max( 1, defenderSurv ) );

				int defenderCasualty = fireAttack( attacker.getStrength(), ( int ) attackFire, attackFireRolls2 );

				defender.casualties( defenderCasualty, true, defenceFireRolls2 );

				val5 = defenderPreStrength - defender.getStrength();
				val6 = defenderPreMorale - defender.getMorale();

				defender.killedProcedure( defenceFireRolls2[29], true );

			}

		}


		attacker.incExperience( 6 );
		defender.incExperience( 4 );

		attacker.getCountry().changeOil( -attacker.getOilConsumption() );

		warWindow.clearLeft();
		warWindow.clearRight();

		// The attacker may have been removed by its casualties, so the hex unit is checked before
		// use.
		if ( attackHex.getUnit() != null )
			attackHex.getUnit().setHasMoved( true );


//if attacker is still alive, conquer enemyHex
		boolean exploit = false;

		// Only a surviving ground attacker against a land unit can exploit. A destroyed defender
		// always counts as exploited. Otherwise the retreat procedure decides, and val4 is re-read
		// because a retreat may have moved the defender.
		if ( attacker.getStrength() > 0 ) {
			if ( attacker instanceof GroundUnit ) {
				if ( defender.isLandUnit() ) {
					int defenderStrength = defender.getStrength();
					if ( defenderStrength > 0 ) {
						exploit = retreatProcedure( attacker, defender, defenderPreStrength - defenderStrength, defenderPreMorale - defender.getMorale(), retreatSurrenderRoll2 );
					}
					if ( defenderStrength <= 0 )
						exploit = true;

					if ( exploit ) {
						tmpUnit = attacker;
						if ( defender.getOnHex() != null )
							val4 = getHexIndex( defender.getOnHex() );
					}
					ret = exploit;
				}
			}
		}

		warWindow.getMapCanvas().setDamages( val1, val2, val3, 2, val4, val5, val6, 2 );

		if ( battleHereFirst == true && getGameMode() == 3000 ) {
			String s = "a ";

			s += getHexIndex( attackHex ) + " " + getHexIndex( defenceHex ) + " ";

			// The record is "a", the attack and defence hex indices, 30 shock, 30 attack-fire and
			// 30 defence-fire rolls, the retreat/surrender roll and a 0/1 surprise flag, all
			// space-separated. Changing the order or counts changes the record's layout.
			for ( int i = 0; i < 30; i++ ) {
				s += shockRolls2[i] + " ";
			}
			for ( int i = 0; i < 30; i++ ) {
				s += attackFireRolls2[i] + " ";
			}
			for ( int i = 0; i < 30; i++ ) {
				s += defenceFireRolls2[i] + " ";
			}

			s += retreatSurrenderRoll2 + " ";

			int surprise = 0;
			if ( defenderSurprised )
				surprise = 1;

			s += surprise + " ";

			sendDataToOpponent( s );

		}
		else
			warWindow.oneSlowFrame();

		defender.decEntrenchment();

		return ret; //returns true if exploit
	}


	public void pauseIfNeeded( long millis, boolean hereFirst ) {

		if ( warWindow != null )
			showTimeLeft();

		// Delays always apply when replaying (hereFirst false) or when watching the other side's
		// turn in game mode 1000. Locally they apply only during automatic moving.
		if ( hereFirst == false || ( getGameMode() == 1000 && playerSide() != whosTurn() ) )
			delay( millis );
		else {
			if ( warWindow.getMapCanvas().getAutomaticMoving() == true )
				delay( millis );
		}
	}

	public boolean resolveBattle( Hex attackHex, Hex defenceHex, boolean hereFirst, boolean defenderSurprised ) {

		// Replay symbols are reset only on the first battle after the moving flag was cleared.
		if ( gameState.getHasStartedMoving() == false ) {
			gameState.setHasStartedMoving( true );
			resetReplaySymbols();
		}

		// Single-element arrays whose first entry is 0, plus a retreat roll of -1, make the battle
		// generate all its own rolls.
		int[] shock = new int[1];
		int[] attack = new int[1];
		int[] defence = new int[1];
		return resolveBattle( attackHex, defenceHex, hereFirst, shock, attack, defence, -1, defenderSurprised );
	}

	private int shockAttack( int strength, int shockValue, int[] shockRolls ) {
		int hits = 0;
		int hits2 = 0;

		// Two passes of strength + EXTRA_ATTACKS rolls each are read, so the roll array must hold
		// at least 2 * (strength + EXTRA_ATTACKS) entries. With the 30-roll arrays built by the
		// caller, strength + EXTRA_ATTACKS must not exceed 15.
		for ( int i = 0; i < strength + Global.EXTRA_ATTACKS; i++ ) {
			if ( shockRolls[i] <= shockValue )
				hits++;
		}

		for ( int i = strength + Global.EXTRA_ATTACKS; i < 2 * strength + 2 * Global.EXTRA_ATTACKS; i++ ) {
			if ( shockRolls[i] <= shockValue )
				hits2++;
		}

		int hits3 = hits + hits2;

		// Hits from both passes are averaged. An odd total is rounded up or down by the first
		// roll, so replaying the same rolls gives the same result. Example: 3 + 2 = 5 hits becomes
		// 6 / 2 = 3 when shockRolls[0] < 500, otherwise 4 / 2 = 2.
		if ( ( hits3 % 2 ) != 0 ) { //odd

			if ( shockRolls[0] < 500 )
				hits3++;
			else
				hits3--;

		}
		int hits4 = hits3 / 2;

		return hits4;
	}

	private int fireAttack( int strengt, int fireValue, int[] fireRolls ) {
		int hits = 0;
		int hits2 = 0;

		// The attack count is capped at half the roll array so the second pass, which reads from
		// index attacks to 2 * attacks - 1, stays in bounds. With 30 rolls at most 15 attacks
		// count per pass, whatever the strength.
		int attacks = Math.min( strengt + Global.EXTRA_ATTACKS, fireRolls.length / 2 );

		for ( int i = 0; i < attacks; i++ ) {
			if ( fireRolls[i] <= fireValue )
				hits++;
		}

		for ( int i = attacks; i < 2 * attacks; i++ ) {
			if ( fireRolls[i] <= fireValue )
				hits2++;
		}

		int hits3 = hits + hits2;

		// An odd total is broken by the last roll (index 29 for 30 rolls), the same entry the
		// caller passes to killedProcedure.
		if ( ( hits3 % 2 ) != 0 ) { //odd

			if ( fireRolls[fireRolls.length - 1] < 500 )
				hits3++;
			else
				hits3--;

		}
		int hits4 = hits3 / 2;

		return hits4;
	}

	/**
	 * Returns a random hex index within maxDist of the unit, or -1 when none fits. Units on water
	 * go only to ordinary water hexes, never LoopHex or LoopHex2. Units on land go only to land
	 * hexes. Highlights are always cleared before returning.
	 */
	public int evacuateHex( int maxDist, Unit u ) {
		int ret = -1;
		int unitHex = getHexIndex( u.getOnHex() );
		highlightAroundUnit( unitHex, maxDist, false );
		Vector<Integer> candidates = new Vector<Integer>( 5, 1 );
		for ( int i = 0; i < hex.length; i++ ) {
			if ( hex[i].getHighlighted() == true && shortestPath( i, unitHex ) <= maxDist ) {
				if ( u.getOnHex() instanceof WaterHex ) {

					if ( !( hex[i] instanceof LoopHex ) &&
							!( hex[i] instanceof LoopHex2 ) &&
							( hex[i] instanceof WaterHex ) ) {

						candidates.add( new Integer( i ) );
					}

				}
				else if ( u.getOnHex() instanceof LandHex && hex[i] instanceof LandHex ) {
					candidates.add( new Integer( i ) );
				}
			}
		}
		if ( candidates.size() > 0 ) {
			int index = XRandAndCalc.rand( candidates.size() ) - 1;
			ret = candidates.get( index ).intValue();
		}
		deHighlightdeTargetAll();
		return ret;
	}

	/**
	 * True when the defence hex is empty, or when a strategic bomber attacks a hex with a
	 * production resource.
	 */
	public boolean isStrategicBattle( Hex attackHex, Hex defenceHex ) {
		Unit attacker = attackHex.getUnit();
		Unit defender = defenceHex.getUnit();
		boolean ret = false;

		if ( defender == null ) {
			ret = true;
		}
		else if ( defenceHex.getPResource() != null &&

				( attacker instanceof StrategicBomber ) ) {
			ret = true;
		}
		else
			ret = false;

		return ret;
	}

	public boolean resolveBattle( Hex attackHex, Hex defenceHex, boolean hereFirst, int[] shockRolls, int[] attackRolls,
								  int[] defenceRolls, int retreatSurrenderRoll, boolean defenderSurprised ) {
		boolean ret = false;

		// busy stays true for the whole resolution, including the delays below.
		busy = true;

		attackHex.setAlliesFOW( false );
		attackHex.setAxisFOW( false );

		defenceHex.setAlliesFOW( false );
		defenceHex.setAxisFOW( false );

		//no longer sneak (even if it does not show, it does work)
		attackHex.getUnit().setInvisible( false );
		if ( defenceHex.getUnit() != null ) {
			defenceHex.getUnit().setSentry( false );
			defenceHex.getUnit().setHasMoved( true );
			defenceHex.getUnit().setInvisible( false );
		}
		attackHex.getUnit().setSentry( false );
		attackHex.getUnit().setHasMoved( true );

// interception
		Unit interceptor = null;
		// Interception is only looked for where the battle is first resolved. A bomber that is
		// intercepted gets an escort fight first, if one can be found.
		if ( hereFirst == true && ( ( attackHex.getUnit() instanceof AirUnit ) ||
				( attackHex.getUnit() instanceof Carrier ) ) ) {

			interceptor = interceptor( attackHex, defenceHex );
		}

		if ( interceptor != null ) {
			Unit escort = null;
			if ( ( attackHex.getUnit() instanceof StrategicBomber ) || ( attackHex.getUnit() instanceof TacticalBomber ) ) {
				escort = interceptor( interceptor.getOnHex(), defenceHex );
			}
			if ( escort != null ) {

				centerOnBattleIfNeeded( getHexIndex( escort.getOnHex() ), getHexIndex( interceptor.getOnHex() ) );

				resolveAirDuelBattle( escort.getOnHex(), interceptor.getOnHex(), hereFirst, shockRolls, attackRolls, defenceRolls );

			}
			else {

				centerOnBattleIfNeeded( getHexIndex( interceptor.getOnHex() ), getHexIndex( attackHex ) );

				resolveAirDuelBattle( interceptor.getOnHex(), attackHex, hereFirst, attackRolls, shockRolls, defenceRolls );

			}

			warWindow.oneImmediateFrame();
			delay( 1500 );
		}

		centerOnBattleIfNeeded( getHexIndex( attackHex ), getHexIndex( defenceHex ) );

		pauseIfNeeded( 400, hereFirst );

//sound...
		if ( attackHex.getUnit() != null ) {
			Unit attacker = attackHex.getUnit();
			Unit defender = defenceHex.getUnit();

			attacker.setFOWed( false );

			actionHex = attackHex;
			enemyHex = defenceHex;

			warWindow.oneImmediateFrame();

			enemyHex = null;
			actionHex = null;


			boolean dogFight = false;
			// Two strategic bombers over a resource hex never duel. The attack falls through to
			// strategic bombing.
			if ( defenceHex.getPResource() != null &&

					( attacker instanceof StrategicBomber ) &&
					( defender instanceof StrategicBomber ) ) {
				//DON't FIGHT!
				dogFight = false;
			}
			else if ( defender != null && attacker.hasAirDuelCapacity() && defender.hasAirDuelCapacity() ) {
				dogFight = true;
			}

			if ( dogFight ) { //air duel
				ret = resolveAirDuelBattle( attackHex, defenceHex, hereFirst, shockRolls, attackRolls, defenceRolls );

			}
			else {//no air duel battle
				if ( attacker instanceof Garrison )
					playSoundSimultaneously( Global.getSoundPath() + "infantry_attack_" + XRandAndCalc.randZero( 2 ) + ".wav", 2, false );
				else if ( attacker instanceof Corps )
					playSoundSimultaneously( Global.getSoundPath() + "infantry_attack_" + XRandAndCalc.randZero( 2 ) + ".wav", 2, false );
				else if ( attacker instanceof MotorisedCorps )
					playSoundSimultaneously( Global.getSoundPath() + "infantry_attack_" + XRandAndCalc.randZero( 2 ) + ".wav", 2, false );
				else if ( attacker instanceof Armour )
					playSoundSimultaneously( Global.getSoundPath() + "armour_attack_" + XRandAndCalc.randZero( 1 ) + ".wav", 2, false );
				else if ( attacker instanceof Fighter )
					playSoundSimultaneously( Global.getSoundPath() + "fighter_attack_" + XRandAndCalc.randZero( 0 ) + ".wav", 2, false );
				else if ( attacker instanceof TacticalBomber )
					playSoundSimultaneously( Global.getSoundPath() + "tactical_bomber_attack_" + XRandAndCalc.randZero( 0 ) + ".wav", 2, false );
				else if ( attacker instanceof StrategicBomber )
					playSoundSimultaneously( Global.getSoundPath() + "strategic_bomber_attack_" + XRandAndCalc.randZero( 0 ) + ".wav", 2, false );
				else if ( attacker instanceof Sub )
					playSoundSimultaneously( Global.getSoundPath() + "sub_attack_" + XRandAndCalc.randZero( 0 ) + ".wav", 2, false );
				else if ( attacker instanceof Destroyer )
					playSoundSimultaneously( Global.getSoundPath() + "ship_attack_" + XRandAndCalc.randZero( 0 ) + ".wav", 2, false );
				else if ( attacker instanceof Battleship )
					playSoundSimultaneously( Global.getSoundPath() + "ship_attack_" + XRandAndCalc.randZero( 0 ) + ".wav", 2, false );
				else if ( attacker instanceof Carrier )
					playSoundSimultaneously( Global.getSoundPath() + "ship_attack_" + XRandAndCalc.randZero( 0 ) + ".wav", 2, false );

				delay( 700 );

				if ( defender == null ) { //strategic bombing no defender
					resolveStrategicBattle( attackHex, defenceHex, hereFirst, shockRolls, attackRolls, defenceRolls );

				}
				else if ( defenceHex.getPResource() != null &&
						( attacker instanceof StrategicBomber ) )
				{ //strategic bombing defender
					resolveStrategicBattle( attackHex, defenceHex, hereFirst, shockRolls, attackRolls, defenceRolls );

				}
				else { //all kind of units
					ret = resolveUnitBattle( attackHex, defenceHex, hereFirst, shockRolls, attackRolls, defenceRolls, retreatSurrenderRoll, defenderSurprised );

				}

			}

			// After the battle a unit held temporarily on the defence hex is placed. If the hex is
			// still occupied, its unit moves to an empty adjacent water hex when one exists.
			// Otherwise the held unit becomes active there.
			if ( defenceHex.getTmpUnit() != null ) {
				if ( defenceHex.getUnit() != null ) {
					int tmp = getEmptyAdjacentWaterHex( getHexIndex( defenceHex ), false );
					if ( tmp != -1 ) {
						defenceHex.getUnit().enterHex( getHex( tmp ), false );
					}

				}
				else
					defenceHex.activeTempUnit();
			}

		}

		pauseIfNeeded( 1000, hereFirst );

		busy = false;

		if ( ret )
			setTutorialMessage( 9 );

		return ret;
	}

	public OddsAndPenalties expectedOdds( Hex attackHex, Hex defenceHex ) {
		Unit attacker = attackHex.getUnit();
		Unit defender = defenceHex.getUnit();
		OddsAndPenalties odds;

		// A defender the attacking side cannot see is treated as absent, so the odds do not reveal
		// it.
		if ( defender != null && ( canSeeUnit( defender, attackHex.getUnit().getSide() ) ) ) {
			if ( attacker.hasAirDuelCapacity() && defender.hasAirDuelCapacity() ) {
				odds = airDuelBattleOdds( attackHex, defenceHex );
			}
			else
				odds = unitBattleOdds( attackHex, defenceHex );

		}
		else
			odds = strategicBattleOdds( attackHex, defenceHex );

		return odds;
	}


}
