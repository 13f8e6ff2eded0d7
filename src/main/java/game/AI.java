/*
 * Plays every move of the computer's side as a background thread. setActive(true) interrupts the
 * thread, and run then calls AIStart, which runs a fixed sequence of phases: gather ready units,
 * declare war, choose invasion targets, assign destinations, set build shares, research, buy and
 * deploy units, plan transports, waypoints and chase points, retreat, upgrade, then four rounds of
 * attacks and moves, followed by air moves and reinforcement. The phases share readyUnits, which
 * is filled once in priority order; a phase that moves, attacks, upgrades or transports a unit
 * removes it, so later phases skip it. Most phases first wait while the game reports busy and end
 * with g.optionButtonProcedure(). The planning phases write destination, waypoint and chase hexes
 * onto units and strategies, and the moving phases follow them in the order chase point, then
 * waypoint, then destination.
 */
package game;

import game.hex.Hex;
import game.hex.LandHex;
import game.hex.WaterHex;
import game.p_resource.Capital;
import game.p_resource.City;
import game.p_resource.Fortress;
import game.unit.AirUnit;
import game.unit.Armour;
import game.unit.Battleship;
import game.unit.Carrier;
import game.unit.Convoy;
import game.unit.Corps;
import game.unit.Destroyer;
import game.unit.Fighter;
import game.unit.GroundUnit;
import game.unit.MotorisedCorps;
import game.unit.NavalUnit;
import game.unit.StrategicBomber;
import game.unit.Sub;
import game.unit.TacticalBomber;
import game.unit.Transport;
import game.unit.Unit;

import java.awt.Point;
import java.util.Calendar;
import java.util.Vector;

//-----------------------------------------------------------------------------
// Purpose:  This class determines all the moves of one side.
//-----------------------------------------------------------------------------
public class AI extends XThread
{
    /**
     * Game whose map, countries and units every phase reads and changes.
     */
    Game g;
    /**
     * AIStart tests this before each phase, and several loops test it per unit, so clearing it
     * mid-turn skips the remaining work and also skips the end-of-turn request.
     */
    boolean active = false;    // Set whenever it is the AI's turn.
    /**
     * Units that may still act this turn, in priority order. Phases remove a unit once it has
     * moved, attacked, upgraded or been replaced, so later phases never act with it twice. Starts
     * with room for 50 and grows by 20.
     */
    Vector readyUnits = new Vector(50, 20);
    /**
     * Replaced with a fresh queue each turn and emptied by polling into readyUnits, so it holds
     * nothing between turns.
     */
    UnitPriorityQueue pq = new UnitPriorityQueue();    // Used to sort the ready units by priority.


    /**
     * Only stores the game; the thread still has to be started and then activated through
     * setActive.
     */
    public AI(Game g)
    {
        this.g = g;
    }

    /**
     * The AI plays g.opponentSide(); phases use this to pick which countries and units they
     * handle.
     */
    public int aiSide()
    {
        return g.opponentSide();
    }

    /**
     * The interrupt comes after the flag is written, so when run's long wait ends it sees the new
     * value; AIStart calls this with false once the turn is finished.
     */
    public void setActive(boolean value)
    {
        active = value;
        this.interrupt();
    }

    // Purpose:  Full automation for the AI
    private void AIStart()
    {
        // Automatic moving stays on for the whole turn and is switched off near the end, whether
        // or not the turn was stopped early.
        g.getWarWindow().getMapCanvas().setAutomaticMoving(true);

        // Built first because every later phase walks readyUnits.
        createReadyUnitVector();
        if (active) dow();
        // Target choice is skipped only on turn 0 of calendar year 1939; in any other year, or
        // from turn 1 on, the condition holds.
        if (active &&
            (g.getGameState().getTurn() >= 1 || g.getCalendar().get(Calendar.YEAR) != 1939))
            updateInvasions();          // Sets primary, secondary, tertiary targets
        if (active &&
            (g.getGameState().getTurn() >= 1 || g.getCalendar().get(Calendar.YEAR) != 1939))
        {
            // Runs once, and on turns 0 and 1 twice more, three passes in all, each pass starting
            // from the destinations the previous one left.
            updateDestinations();
            if (g.getGameState().getTurn() < 2)
                for (int j = 0; j < 2; j++)
                    updateDestinations();
        }
        // Shares and units-per-lab are set before research and purchases because both of those
        // read them from the country's strategy.
        if (active) updatePurchaseResearchPriorities();     // Sets share priorities for each Country
        if (active) research();
        if (active) purchaseUnits();
        if (active) deployUnits();

        // Uses the same turn and year gate as the target and destination phases above.
        if (active &&
            (g.getGameState().getTurn() >= 1 || g.getCalendar().get(Calendar.YEAR) != 1939))
            protectDestinations();

        // Aggression is refreshed before the chase-point phase, which weighs each unit's
        // aggressiveness.
        if (active) updateUnitAggression();
        if (active) transportUnits();                 // Determine transports
        if (active) updateWayPoints();
        if (active) updateChasePoints();

        // naval retreats only set destinations, which the movement rounds follow later, while air
        // retreats move the aircraft at once.
        if (active) navalRetreats();
        if (active) airRetreats();

        if (active) upgradeUnits();

        // Four rounds, each doing air attacks, then rail operations, then ground and naval moves,
        // then static attacks; transports unload only in the third round (i == 2). Running several
        // rounds lets units act after the board has changed from earlier moves and battles.
        for (int i = 0; i < 4 && active; i++)
        {
            airAttacks();
            if (i == 2 && active)
                unloadUnits();
            if (active)
                railMoves();
            // The first round moves only units next to the enemy, so front-line units act before
            // units further back.
            if (i == 0)
                moveGroundNavalUnits(true);
            else
                moveGroundNavalUnits(false);
            staticAttacks();
        }

        // Air moves run after all rounds so only aircraft that did not attack move; reinforcement
        // comes last and applies to damaged units that are still unused.
        airMoves();
        if (active)
            reinforce();

        g.getWarWindow().getMapCanvas().setAutomaticMoving(false);

        // The end of turn is requested only when the turn ran to completion; if active was cleared
        // earlier nothing is requested here.
        if (active)
        {
            setActive(false);
            g.setEndTurnRequested(true);
        }
    }

    // Purpose:  Create a vector of all ready units.
    private void createReadyUnitVector()
    {
        // Polls every 500 ms until the game is no longer busy; every phase that waits this way
        // does so before touching units.
        while (g.getBusy())
        {
            delay(500);
        }
        readyUnits.removeAllElements();
        // A new queue each turn so no unit from a previous turn is carried over.
        pq = new UnitPriorityQueue();

        // Only countries on the AI side that are at war contribute units.
        for (int i = 0; i < g.country.length; i++)
        {
            if (g.country[i].getSide() == aiSide() &&
                g.getCountry(i).getAtWar())
            {
                Vector v = g.getCountry(i).units;

                for (int j = 0; j < v.size(); j++)
                {
                    Unit u = (Unit) v.get(j);

                    // A unit is skipped if it is not on the map, if it is a ground unit standing
                    // on a water hex, or if it has already moved this turn.
                    if (u.getOnHex() != null &&
                        !(u instanceof GroundUnit && u.getOnHex() instanceof WaterHex) &&
                        !u.getHasMoved())
                        pq.add(u);
                }
            }
        }
        // Draining the queue leaves readyUnits in the queue's priority order, and since phases
        // walk it from index 0 the higher-priority units act first.
        while (pq.size() > 0)
            readyUnits.add(pq.poll());
        g.optionButtonProcedure();
    }

    // Purpose:  Determines research
    private void research()
    {
        while (g.getBusy())
            delay(500);
        for (int i = 0; i < g.country.length; i++)
        {
            Country country = g.getCountry(i);
            // Only countries for which majorAliveFriendly(aiSide()) holds buy labs.
            if (country.majorAliveFriendly(aiSide()))
            {
                Research research = country.getResearch();
                // Buys labs while three things hold: the unit count exceeds (labs + 1) × units per
                // lab, PP exceeds the lab price plus a reserve of 10 + 50 per year passed, and
                // labs are below the maximum. Example: 25 units, 1 lab, 10 units per lab gives 25
                // − 20 = 5 > 0, so one more lab is bought; with 2 labs, 25 − 30 is negative and
                // buying stops.
                while ((country.numUnits() - (research.getNumLabs() + 1) * country.getUnitsPerLab()) >
                       0 && (country.getPP() > (research.currentLabPrice() + 10 +
                                                50 * g.yearsPassed(g.getCalendar()))) &&
                       research.getNumLabs() < country.getMaxLabs())
                {
                    int tech = 0;
                    Strategy strat = country.getStrategy();
                    int score[] = new int[5];

                    // Base scores 2, 6, 4, 0 and 8 for the five areas, minus 10 per lab already
                    // there, so labs spread out: once area 4 has one lab it scores −2 and area 1
                    // (6) wins.
                    score[0] = 2 - 10 * (research.getResearchArea(0).getLabs());
                    score[1] = 6 - 10 * (research.getResearchArea(1).getLabs());
                    score[2] = 4 - 10 * (research.getResearchArea(2).getLabs());
                    score[3] =    0 - 10 * (research.getResearchArea(3).getLabs());
                    score[4] = 8 - 10 * (research.getResearchArea(4).getLabs());

                    // A land share of 100 or more pushes area 3 so low that it is never picked.
                    if (strat.getLandShare() >= 100)
                        score[3] -= 999999;

                    // When the country has no primary capital, or its capital lies on a different
                    // continent from country 0's capital, areas 2 and 3 gain 20 and 10; an empty
                    // area 2 then scores 24 and beats area 4's 8.
                    if (country.getPrimaryCapital() == -1 ||
                        (g.getHex(g.getCountry(0).getPrimaryCapital()).getContinent()) !=
                        (g.getHex(country.getPrimaryCapital()).getContinent()))
                    {
                        score[2] += 20;
                        score[3] += 10;
                    }
                    // The empty exclusion vector means the top-scoring area is taken; after
                    // doAction the while condition is checked again with the new lab count and PP.
                    tech = g.indexOfHighestInt(score, new Vector());  // Which tech will this country buy?
                    (country.getResearch()).doAction(10, tech, false, false);
                }
            }
        }
        g.optionButtonProcedure();
    }

    // Purpose:  Determine if and whom to invade.
    public void updateInvasions()
    {
        int target;
        Game g = this.g;

        while (g.getBusy())
        {
            delay(500);
        }
        // Targets are set for every major country at war that is not on the player's side.
        for (int i = 0; i < this.g.country.length; i++)
        {
            if (g.getCountry(i).getAtWar() &&
                g.getCountry(i).isMajorCountry() &&
                g.getCountry(i).getSide() != g.playerSide())
            {
                // Old targets are cleared first, so a country ends with fewer than three targets
                // whenever some scores miss the threshold.
                g.getCountry(i).getStrategy().resetTargets();
                // One score per country, including the scoring country itself, which then competes
                // like any other.
                int scores[] = new int[g.country.length];

                for (int j = 0; j < scores.length; j++)
                {
                    Country ownCountry = g.getCountry(i);
                    Country target_country = g.getCountry(j);

                    if (target_country.isMajorCountry())
                    {
                        // Majors gain and minors lose a fixed amount per year after 1939; in 1939
                        // both terms are zero.
                        scores[j] += Global.TARGET_MAJOR_INCREASE *
                                     (g.getCalendar().get(Calendar.YEAR) - 1939);
                    }
                    else
                    {
                        scores[j] -= Global.TARGET_MINOR_DECREASE *
                                     (g.getCalendar().get(Calendar.YEAR) - 1939);
                    }

                    if (target_country.getAtWar())
                    {
                        scores[j] += Global.AT_WAR;
                    }
                    else
                    {
                        // A neutral country entering within 1 to 9 months gets a part of AT_WAR
                        // that grows as entry nears: at 3 months it is AT_WAR × 7 / 10, in integer
                        // division.
                        int monthsBeforeEntry = this.g.monthsBeforeWarEntry(target_country);

                        if (monthsBeforeEntry < 10 && monthsBeforeEntry > 0)
                            scores[j] += Global.AT_WAR * (10 - monthsBeforeEntry) / 10;
                    }
                    // Reconquest bonus for a major country on our own side that is now controlled
                    // by the opposite side.
                    if (target_country.isMajorCountry() &&
                        ownCountry.getSide() == target_country.getSide() &&
                        controlledBySide(target_country.getCountryIndex()) ==
                        this.g.oppositeSide(target_country.getSide()))
                        scores[j] += Global.RECONQUEST_MAJOR;

                    // Our military influence over the target's active capital, scaled by the
                    // factor as a percentage.
                    scores[j] += (Global.MILITARY_INFLUENCE_FACTOR *
                                  g.militaryInfluenceOverHex(ownCountry.getSide(), target_country.activeCapital()) / 100);

                    if (controlledBySide(ownCountry.getCountryIndex()) ==
                        controlledBySide(target_country.getCountryIndex()))
                        scores[j] += Global.SAME_SIDE;

                    if (target_country.pResourcesOil() > 0 && ownCountry.desperateForOil ())
                        scores[j] += Global.OIL_IMPORTANCE;

                    // Distance bonus applies only when both countries have an active capital: a
                    // target 15 hexes away gains (MAX_CAPITAL_TO_CAPITAL_DISTANCE − 15) ×
                    // DISTANCE_BONUS_PER_HEX, so closer capitals score more.
                    if (ownCountry.activeCapital() != -1 && target_country.activeCapital() != -1)
                    {
                        scores[j] += (Global.MAX_CAPITAL_TO_CAPITAL_DISTANCE *
                                      Global.DISTANCE_BONUS_PER_HEX);
                        scores[j] -= (Global.DISTANCE_BONUS_PER_HEX *
                                      g.shortestPath(ownCountry.activeCapital(),
                                                     target_country.activeCapital()));
                    }
                    // This term does not depend on j, so it raises or lowers every candidate
                    // equally and only matters against the threshold.
                    scores[j] += (Global.AGGRESSION_IMPORTANCE *
                                  g.getStrategicAggression(g.opponentSide()) / 100);

                    if (ownCountry.activeCapital() != -1 && target_country.activeCapital() != -1 &&
                        this.g.getHex(ownCountry.activeCapital()).getContinent() ==
                        this.g.getHex(target_country.activeCapital()).getContinent())
                        scores[j] += Global.SAME_CONTINENT;

                    // Each country gets a random amount up to MAX_TARGET_RANDOM, which can reorder
                    // candidates whose scores are close.
                    scores[j] += XRandAndCalc.rand(Global.MAX_TARGET_RANDOM);
                }
                // Three successive picks, each with the earlier winners excluded, give the three
                // highest-scoring distinct countries in order.
                Vector notAllowed = new Vector(5, 1);
                target = g.indexOfHighestInt(scores, notAllowed);

                if (target != -1)
                    notAllowed.add(new Integer(target));

                int max2 = g.indexOfHighestInt(scores, notAllowed);

                if (max2 != -1)
                    notAllowed.add(new Integer(max2));
                int max3 =  g.indexOfHighestInt(scores, notAllowed);

                if (max3 != -1)
                    notAllowed.add(new Integer(max3));

                // Each rank is set only if its own score beats TARGET_THRESHOLD, so the secondary
                // can be set while the primary is not.
                if (scores[target] > Global.TARGET_THRESHOLD)
                    g.getCountry(i).getStrategy().setPrimaryTarget(g.getCountry(target));

                if (scores[max2] > Global.TARGET_THRESHOLD)
                    g.getCountry(i).getStrategy().setSecondaryTarget(g.getCountry(max2));

                if (scores[max3] > Global.TARGET_THRESHOLD)
                    g.getCountry(i).getStrategy().setTertiaryTarget(g.getCountry(max3));
            }
        }
        g.optionButtonProcedure();
    }

    // Purpose:  purchases units.
    private void purchaseUnits()
    {
        while (g.getBusy())
            delay(500);

        for (int i = 0; i < g.country.length; i++)
        {
            Country country = g.getCountry(i);
            Strategy strat = country.getStrategy();

            if (country.majorAliveFriendly(aiSide()))
            {
                // Buys while manpower fraction exceeds 0.55 and either units / (labs + 1) stays
                // within units per lab (integer division) or labs are at their maximum. Example:
                // 21 units, 1 lab, 10 per lab gives 21 / 2 = 10 ≤ 10, so buying goes on; at 22
                // units 11 > 10 stops it unless labs are maxed.
                while (country.getManpowerFraction() > 0.55 &&
                       (country.numUnits() / (country.getResearch().getNumLabs() + 1) <=
                        country.getUnitsPerLab() || country.getResearch().getNumLabs() >= country.getMaxLabs()))
                {
                    Unit unit;
                    // Naval is chosen when (100 − landShare) × land units exceeds landShare ×
                    // (naval units + 1). With landShare 80, 20 land and 4 naval units gives 400
                    // against 400, so land; a 21st land unit gives 420 > 400, so naval. A
                    // landShare of 100 always means land.
                    if ((100 - strat.getLandShare()) * country.numLandUnits() >
                        strat.getLandShare() * (country.numNavalUnits() + 1))
                    {
                        // Surface ships are chosen when (100 − subShare) × (subs + 1) exceeds
                        // subShare × ships; with subShare 0 the left side is positive and the
                        // right zero, so no subs are bought.
                        if ((100 - strat.getSubShare()) * (country.numSubs() + 1) >
                            strat.getSubShare() * country.numShips())
                        {
                            // Battleships come only once carriers plus destroyers reach
                            // battleships + 3; otherwise destroyers, switching to a carrier when
                            // destroyers exceed carriers + 1.
                            if (country.numBattleships() + 3 > country.numCarriers() + country.numDestroyer())
                            {
                                if (country.numDestroyer() > country.numCarriers() + 1)
                                    unit =  new Carrier(country);
                                else
                                    unit =  new Destroyer(country);
                            }
                            else
                                unit = new Battleship(country);
                        }
                        else
                            unit = new Sub(country);
                    }
                    else
                    {
                        // Ground units are chosen while airShare × ground ≤ (100 − airShare) × air
                        // + 1. With airShare 2 and 1 air unit, 40 ground gives 80 ≤ 99, so ground;
                        // 50 ground gives 100 > 99, so air.
                        if (strat.getAirShare() * country.numGroundUnits() <=
                            (100 - strat.getAirShare()) * country.numAirUnits() + 1)
                        {
                            // Infantry types while armourShare × infantry ≤ (100 − armourShare) ×
                            // (tanks + 1); otherwise armour.
                            if (strat.getArmourShare() * country.numInfantry() <=
                                (100 - strat.getArmourShare()) * (country.numTanks() + 1))
                            {
                                // Corps while motorisedShare × corps ≤ (100 − motorisedShare) ×
                                // motorised corps; otherwise a motorised corps.
                                if (strat.getMotorisedShare() * country.numCorps() <=
                                    (100 - strat.getMotorisedShare()) * country.numMotorisedCorps())
                                    unit = new Corps(country);
                                else
                                    unit = new MotorisedCorps(country);
                            }
                            else
                                unit = new Armour(country);
                        }
                        else
                        {
                            // Fighters while bomberShare × fighters ≤ (100 − bomberShare) ×
                            // bombers; among bombers, tactical until tactical bombers exceed 2 ×
                            // (strategic + 1).
                            if (strat.getBomberShare() * country.numFighters() <=
                                (100 - strat.getBomberShare()) * country.numBombers ())
                                unit = new Fighter(country);
                            else
                            {
                                if (country.numTacticalBombers() > 2 * (country.numStrategicBombers() + 1))
                                    unit = new StrategicBomber(country);
                                else
                                    unit = new TacticalBomber(country);
                            }
                        }
                    }
                    // The same reserve as research, 10 + 50 per year passed, must remain after the
                    // price; if it would not, the loop stops for this country even if a cheaper
                    // type might fit.
                    if (country.getPP() >= (unit.getPrice() + 10 + 50 *
                                            g.yearsPassed(g.getCalendar())))
                    {
                        country.boughtUnit(unit);
                        if (unit == null)
                            System.exit(country.getCountryIndex());
                    }
                    else
                        break;
                }
            }
        }
        g.optionButtonProcedure();
    }

    // Purpose:  deploys the units waiting in the force pool.
    private void deployUnits()
    {
        Game g = this.g;
        while (g.getBusy())
        {
            delay(500);
        }
        for (int i = 0; i < this.g.country.length; i++)
        {
            if (this.g.getCountry(i).majorAliveFriendly(aiSide()))
            {
                Country c = this.g.getCountry(i);
                // Starts true so the loop runs; each pass tries the head of the force pool, and
                // the loop stops as soon as one unit cannot be placed, leaving it and those behind
                // it in the pool.
                boolean deployed = true;

                while (c.getForcePool().size() > 0 && deployed)
                {
                    deployed = false;
                    Unit u = c.getForcePool().get(0);
                    // The ground branch below chooses only among hexes this call highlights; the
                    // naval branch walks the country's deploy ports.
                    this.g.highlightDeployHexes(c.getCountryIndex(), u);
                    if (u instanceof NavalUnit)
                    {
                        // Ports are tried in list order and the first usable one takes the ship.
                        for (int j = 0; j < c.deployPorts.size(); j++)
                        {
                            Hex h = c.getDeployPort(j);
                            Unit blocker = h.getUnit();

                            // A full-strength, still-ready friendly unit on a port our side owns
                            // is moved off with moveAndBlitz and removed from readyUnits, since it
                            // has now acted.
                            if (blocker != null &&
                                blocker.getStrength() == blocker.maxStrength() &&
                                u.getSide() == blocker.getSide() &&
                                this.g.owningSide(this.g.getHexIndex(h)) == u.getSide() &&
                                readyUnits.contains(blocker))
                            {
                                int moveToHex = this.g.evacuateHex(3, blocker);
                                if (moveToHex != -1)
                                {
                                    moveAndBlitz(blocker, moveToHex);
                                    readyUnits.remove(blocker);
                                }
                            }
                            // Deployment needs the port empty, possibly just vacated, and its
                            // supply at MAX_SUPPLY.
                            if (h.getUnit() == null &&
                                h.getSupply() >= Global.MAX_SUPPLY)
                            {
                                c.deployUnit(0, this.g.getHexIndex(h));
                                u.setHasMoved(true);
                                deployed = true;
                                break;
                            }
                        }
                    }
                    else        // Deploy a ground unit.
                    {
                        Hex h = this.g.getHex(c.activeCapital());
                        int index;
                        // Ground units try, in order: a highlighted capital on the active
                        // capital's continent, then such a city, then any highlighted hex within 1
                        // of the active capital, then the best hex toward the target; feared hexes
                        // are skipped at every step, and the first match in hex order wins.
                        for (index = 0; index < g.getHexes().length; index++)
                        {
                            if (g.getHex(index).getPResource() instanceof Capital &&
                                g.getHex(index).getHighlighted() &&
                                !u.afraidOfHex(index) &&
                                g.getHex(index).getContinent() ==
                                g.getHex(c.activeCapital()).getContinent())
                            {
                                c.deployUnit(0, this.g.getHexIndex(g.getHex(index)));
                                u.setHasMoved(true);
                                deployed = true;
                                break;
                            }
                        }
                        if (!deployed)
                        {
                            for (index = 0; index < g.getHexes().length; index++)
                            {
                                if (g.getHex(index).getPResource() instanceof City &&
                                    g.getHex(index).getHighlighted() &&
                                    !u.afraidOfHex(index) &&
                                    g.getHex(index).getContinent() ==
                                    g.getHex(c.activeCapital()).getContinent())
                                {
                                    c.deployUnit(0, this.g.getHexIndex(g.getHex(index)));
                                    u.setHasMoved(true);
                                    deployed = true;
                                    break;
                                }
                            }
                        }
                        if (!deployed)
                        {
                            for (index = 0; index < g.getHexes().length; index++)
                            {
                                if (g.getHex(index).getHighlighted() &&
                                    !u.afraidOfHex(index) &&
                                    g.shortestPath(index, c.activeCapital()) <= 1)
                                {
                                    c.deployUnit(0, this.g.getHexIndex(g.getHex(index)));
                                    u.setHasMoved(true);
                                    deployed = true;
                                    break;
                                }
                            }
                        }
                        if (!deployed)
                        {
                            Vector indexes = new Vector(5, 1);
                            int shortestDist = 999999;
                            for (index = 0; index < g.getHexes().length; index++)
                                if (g.getHex(index).getHighlighted() &&
                                    !u.afraidOfHex(index) &&
                                    g.getHex(index).getContinent() ==
                                    g.getHex(c.activeCapital()).getContinent ())
                                {
                                    // Distance is measured to the primary target when one is set,
                                    // otherwise to the map centre; the nearest hexes are gathered
                                    // and ties kept together.
                                    int dist = this.g.shortestPath(index, this.g.centerOfMap());

                                    if (c.getStrategy().getPrimaryTarget() != -1)
                                        dist = this.g.shortestPath(index, c.getStrategy().getPrimaryTarget());

                                    // A strictly closer hex restarts the tie list; an equal one
                                    // joins it, so two hexes both 4 from the target are both kept.
                                    if (dist < shortestDist)
                                    {
                                        indexes.removeAllElements();
                                        indexes.add(new Integer(index));
                                        shortestDist = dist;
                                    }
                                    else if (dist == shortestDist)
                                        indexes.add(new Integer(index));
                                }
                            if (indexes.size() > 0)
                            {
                                // Subtracting one from the draw gives a zero-based index, so the
                                // code treats rand(n) as returning 1 to n.
                                int rnd = XRandAndCalc.rand(indexes.size()) - 1;
                                index = ((Integer) indexes.get(rnd)).intValue();
                                c.deployUnit(0, index);
                                u.setHasMoved(true);
                                deployed = true;
                            }
                        }
                    }
                    this.g.resetMapDependancy();
                }
            }
        }
        // One slow frame redraws the map after all deployments.
        this.g.getWarWindow().oneSlowFrame();
        this.g.optionButtonProcedure();
    }

    // Purpose:  determine which countries this side should declare war on.
    private void dow()
    {
        Game g = this.g;
        while (g.getBusy())
        {
            delay(500);
        }
        // The side taken from whosTurn feeds the influence term and the declaration, while the
        // control check below uses aiSide().
        int aiSide = g.whosTurn();

        for (int i = 0; i < g.country.length; i++)
        {
            int score = 0;
            Country target_country = g.getCountry(i);
            score = 0;
            // The score starts below zero and drops further by DOW_DECREASE for each year after
            // 1939.
            score -= (Global.DOW_DECREASE * (g.getCalendar().get(Calendar.YEAR) - 1939));

            if (target_country.getAtWar ())
            {
                // Countries already at war get a huge penalty, so war is never declared on them
                // again.
                score -= 999999;
            }
            else
            {
                int monthsBeforeEntry = this.g.monthsBeforeWarEntry(target_country);

                // Same entry-timing bonus as in updateInvasions: 9 months out adds AT_WAR / 10.
                if (monthsBeforeEntry < 10 && monthsBeforeEntry > 0)
                    score += Global.AT_WAR * (10 - monthsBeforeEntry) / 10;
            }
            score += Global.MILITARY_INFLUENCE_FACTOR *
                     g.militaryInfluenceOverHex(aiSide, target_country.activeCapital()) / 100;

            // Countries already controlled by the AI's side are ruled out the same way.
            if (aiSide() == controlledBySide(target_country.getCountryIndex()))
                score += -999999;

            score += Global.AGGRESSION_IMPORTANCE *
                     g.getStrategicAggression(g.opponentSide()) / 100;

            score += XRandAndCalc.rand(Global.MAX_DOW_RANDOM);

            // Every country whose score beats DOW_THRESHOLD gets a declaration, so several can be
            // declared in one turn.
            if (score > Global.DOW_THRESHOLD)
                g.dowCountry(aiSide, i, false, true, true, false);
        }
        g.optionButtonProcedure();
    }

    // Purpose:  resets and determines where to chase convoys and units
    private void updateChasePoints()
    {
        // Chase points from the previous turn are cleared for ready units first, so only points
        // found this turn steer moves.
        for (int i = 0; i < readyUnits.size(); i++)
        {
            Unit u = (Unit) readyUnits.get(i);
            u.setChasePoint(null);
        }
        // Convoy chases run first, and the unit chase pass can overwrite them for the same unit.
        updateConvoyChasePoints();
        updateUnitChasePoints();
    }

    // Purpose:  determines where to chase convoys
    private void updateConvoyChasePoints()
    {
        while (g.getBusy())
            delay(500);
        // One convoy target is computed for the whole side and shared by every eligible sub.
        Hex subChase = g.decideConvoyTargetForSubs(aiSide());

        for (int i = 0; i < readyUnits.size(); i++)
        {
            Unit u = (Unit) readyUnits.get(i);
            if (u instanceof NavalUnit)
            {
                // Only naval units above 60% strength that are neither transports nor convoys
                // chase; the else belongs to the inner Sub test, so non-sub warships get their own
                // escort target.
                if (u.getStrength() > (0.6 * u.maxStrength ()) &&
                    !(u instanceof Transport) &&
                    !(u instanceof Convoy))
                    if (u instanceof Sub)
                    {
                        if (subChase != null)
                            u.setChasePoint(subChase);
                    }
                    else
                        u.setChasePoint(g.decideConvoyTargetForEscort(aiSide(), u));
                g.deHighlightdeTargetAll();
            }
        }
        g.optionButtonProcedure();
    }

    // Purpose:  determines intermediate city waypoints for land units heading for an enemy capital
    private void updateWayPoints()
    {
        while (g.getBusy ())
            delay(500);
        Game g = this.g;

        for (int i = 0; i < readyUnits.size (); i++)
        {
            Unit u = (Unit) readyUnits.get(i);
            // Flanks are refreshed first because the angle test below reads each unit's left
            // flank.
            u.updateLeftFlank();
            Hex dest = u.getDestinationHex();
            int destIndex = g.getHexIndex(dest), onHexIndex = g.getHexIndex(u.getOnHex());

            // A waypoint is chosen only for a land, non-air unit whose destination is a Capital
            // with core owner index 5, held by a country at war with the unit's, and when the unit
            // has no waypoint or is already nearer the destination than its waypoint is.
            if (dest != null &&
                dest.getCoreOwningCountry() == 5 &&
                (u.getWayPoint() == null ||
                 g.shortestPath(onHexIndex, destIndex) <
                 g.shortestPath(g.getHexIndex(u.getWayPoint()), destIndex)) &&
                u.isLandUnit() &&
                !g.isAirUnit(u) &&
                g.owningCountry(destIndex).atWarWith(u.getCountry()) &&
                dest.getPResource() instanceof Capital)
            {
                // When the unit is nearer the destination than its waypoint, the waypoint is
                // behind it and is dropped before a new one is sought.
                if (g.shortestPath(onHexIndex, destIndex) < g.shortestPath(g.getHexIndex(u.getWayPoint ()), destIndex))
                {
                    u.setWayPoint(null);
                }
                // Positions are taken as column/row; p2 and p3 are offsets from the unit to the
                // destination and to each candidate city.
                Point p1 = new Point(g.getColumn(onHexIndex), g.getRow(onHexIndex));
                Point p2 = new Point(g.getColumn(destIndex) - p1.x, g.getRow(destIndex) - p1.y);
                // A positive left flank accepts only cities whose angle exceeds flank × 5; zero or
                // negative accepts angles up to that value, so with flank 3 the threshold is 15.
                int minAngle = u.getLeftFlank() * 5;
                int shortestDist = 999999;
                int bestHex = -1;
                for (int v = 0; v < g.getHexes().length; v++)
                {
                    Hex tmp = g.getHex(v);
                    // Candidates are cities whose current owner is country index 5.
                    if (tmp.getPResource() instanceof City &&
                        tmp.getOwningCountry() == 5)
                    {
                        Point p3 = new Point(g.getColumn(v) - p1.x, g.getRow(v) - p1.y);
                        // Cities on the unit's own row, or any city when the destination shares
                        // that row, are skipped because a zero y offset fails this test.
                        if (p3.y != 0 && p2.y != 0)
                        {
                            double angle = g.angle(p3, p2);
                            if ((u.getLeftFlank() > 0 && angle > minAngle) ||
                                (u.getLeftFlank() <= 0 && angle <= minAngle))
                            {
                                int dist = g.shortestPath(onHexIndex, v);
                                // With ≤, the last hex at the shortest distance wins ties.
                                if (dist <= shortestDist)
                                {
                                    shortestDist = dist;
                                    bestHex = v;
                                }
                            }
                        }
                    }
                }
                // If no city passes, the waypoint stays as it was, or stays cleared if it was
                // dropped above.
                if (bestHex != -1)
                    u.setWayPoint(g.getHex(bestHex));
            }
        }
    }

    // Purpose:  determines where to chase units
    private void updateUnitChasePoints()
    {
        while (g.getBusy())
            delay(500);

        for (int i = 0; i < readyUnits.size(); i++)
        {
            Unit u = (Unit) readyUnits.get(i);
            if (!(u instanceof Convoy) &&
                !(u instanceof Transport) &&
                u.getOnHex() != null)
            {
                int startHex = g.getHexIndex(u.getOnHex());
                int destinationHex = g.getHexIndex(u.getDestinationHex());
                int bestDist = 999999;
                int bestHex = -1;

                for (int j = 0; j < g.getHexes().length; j++)
                {
                    Hex h = g.getHex(j);
                    Unit enemy = h.getUnit();
                    // A hex qualifies only if the unit has strength above 6 and the enemy there is
                    // chaseable and visible to the AI side.
                    if (u.getStrength() > 6 &&
                        g.chaseableEnemyOnHex(j, u) &&
                        g.canSeeUnit(enemy, aiSide()))
                    {
                        int shortest = g.shortestPath(startHex, j);
                        // The enemy must lie within the unit's real movement.
                        if (shortest <= u.getRealMovement())
                        {
                            // The 4.0 factors cancel, so the score is aggressiveness divided by
                            // the enemy side's advantage ratio over the hex; aggressiveness 1.2
                            // against a ratio of 1.5 gives 0.8, and a unit at or below half supply
                            // gets +0.5, giving 1.3, which passes.
                            double score = (4.0 * u.getAggressiveness() /
                                            (4.0 * g.militaryAdvantageRatioOverHex(g.oppositeSide(u.getSide()), j)));

                            if (u.getSupply() <= Global.HALF_SUPPLY)
                                score += 0.5;
                            if (score > 1)
                            {
                                // Among passing hexes, the one nearest the unit's destination
                                // wins; a unit without a destination takes the one nearest to
                                // itself.
                                if (u.getDestinationHex() != null)
                                {
                                    int shortest2 = g.shortestPath(j, destinationHex);
                                    if (shortest2 < bestDist)
                                    {
                                        bestHex = j;
                                        bestDist = shortest2;
                                    }
                                }
                                else
                                {
                                    if (shortest < bestDist)
                                    {
                                        bestHex = j;
                                        bestDist = shortest;
                                    }
                                }
                            }
                        }
                    }
                }
                if (bestHex != -1)
                {
                    // The chase point is set only if some reachable highlighted hex is adjacent to
                    // the target and aggressiveness × attacker odds is at least the defender odds
                    // with attacker odds above zero.
                    g.highlightAroundUnit(startHex, u.getRealMovement(), false);
                    for (int k = 0; k < g.getHexes().length; k++)
                    {
                        if (g.getHex(k).getHighlighted() &&
                            g.shortestPath(k, bestHex) <= 1)
                        {
                            OddsAndPenalties odds = g.expectedOdds(u.getOnHex(), g.getHex(bestHex));
                            if (u.getAggressiveness() * odds.getAttackerBattleOdds() >= odds.getDefenderBattleOdds() &&
                                odds.getAttackerBattleOdds() > 0)
                                u.setChasePoint(g.getHex(bestHex));
                        }
                    }
                    g.deHighlightdeTargetAll();
                }
            }
            g.deHighlightdeTargetAll();
        }
        g.optionButtonProcedure();
    }

    // Purpose:  Determines agression settings for all units
    private void updateUnitAggression()
    {
        while (g.getBusy())
        {
            delay(500);
        }
        for (int i = 0; i < g.getCountries().length; i++)
        {
            Country c = g.getCountry(i);
            // Only major countries of the AI side that are at war refresh their units' aggression.
            if (c.getAtWar() &&
                c.isMajorCountry() &&
                c.getSide() == aiSide())
                g.getCountry(i).updateUnitAggressions();
        }
        g.optionButtonProcedure();

    }

    // Purpose:  Determines if units are to be transported
    private void transportUnits()
    {
        while (g.getBusy ())
        {
            delay(500);
        }
        for (int i = 0; i < readyUnits.size(); i++)
        {
            Unit u = (Unit) readyUnits.get(i);
            // Only ground units whose side has an advantage ratio above 0.4 over their destination
            // are considered for shipping.
            if (u.getDestinationHex() != null &&
                u instanceof GroundUnit &&
                g.militaryAdvantageRatioOverHex(u.getSide(), g.getHexIndex(u.getDestinationHex ())) > 0.4)
            {
                int startHex = g.getHexIndex(u.getOnHex());
                int destinationHex = g.getHexIndex(u.getDestinationHex());
                int dist = g.shortestPath(startHex, destinationHex);

                // A destination more than 2 hexes away that cannot be reached by land within 10 +
                // 0.3 × distance steps sends the unit to the nearest friendly active sea port; at
                // distance 20 the limit is 16.
                if (dist > 2 && !g.landReachableDestination(startHex,
                                                            startHex,
                                                            destinationHex,
                                                            (int) (10 + 0.3 * dist)))
                {
                    int closest = g.closestFriendlyActiveSeaPort(startHex, u);
                    if (closest != -1)
                        u.setWayPoint(g.getHex(closest));
                }
                if (u.getWayPoint() != null &&
                    u.getWayPoint().hasSeaPort())
                {
                    // Once the unit is within 1 of the port and still cannot embark, a
                    // full-strength ready friendly unit on the port is moved away and removed from
                    // readyUnits.
                    if (g.shortestPath(g.getHexIndex(u.getOnHex()),
                                       g.getHexIndex (u.getWayPoint())) <= 1 &&
                        !u.canTransport())
                    {
                        Unit blocker = u.getWayPoint().getUnit();
                        if (blocker != null &&
                            blocker.getStrength() == blocker.maxStrength() &&
                            u.getSide() == blocker.getSide() &&
                            readyUnits.contains(blocker))
                        {
                            int moveToHex = g.evacuateHex(3, blocker);
                            if (moveToHex != -1)
                            {
                                moveAndBlitz(blocker, moveToHex);
                                readyUnits.remove(blocker);
                            }
                        }
                    }
                    // The unit embarks only if it can and its country has at least TRANSPORT_COST
                    // PP; the returned transport replaces it in readyUnits, and i-- keeps the loop
                    // from skipping the next element.
                    if (u.canTransport() && u.getCountry().getPP() >= Global.TRANSPORT_COST)
                    {
                        u.setWayPoint(null);
                        Unit transport = u.getCountry().transport(u, g.getHex(g.transportHex(u)), false);
                        readyUnits.remove(u);
                        i--;
                        readyUnits.add(transport);
                    }
                }
                g.deHighlightdeTargetAll();
            }
        }
        g.optionButtonProcedure();
    }

    // Purpose:  determines if units are to be unloaded
    private void unloadUnits()
    {
        while (g.getBusy())
        {
            delay(500);
        }
        for (int i = 0; i < readyUnits.size(); i++)
        {
            Unit u = (Unit) readyUnits.get(i);
            // Only transports with a destination unload, and only in the third round of the
            // movement loop.
            if (u.getDestinationHex() != null && u instanceof Transport)
            {
                g.highlightUnloadHexes(u.getOnHex());

                for (int j = 0; j < g.hexLength(); j++)
                {
                    Hex h = g.getHex(j);
                    // The first highlighted hex in index order wins if it is on the destination's
                    // continent, not feared, and either favours our side by more than 0.3 or is
                    // core territory of the unit's country.
                    if (h.getHighlighted() &&
                        h.getContinent() ==
                        u.getDestinationHex().getContinent() &&
                        !u.afraidOfHex(j) &&
                        (g.militaryAdvantageRatioOverHex(u.getSide(), j) > 0.3 || h.getCoreOwningCountry() == u.getCountryIndex()))
                    {
                        moveAndBlitz(u, j);
                        // Removing by index i drops the transport, and the break ends the search
                        // for this unit.
                        readyUnits.remove(i);
                        i--;
                        break;
                    }
                }
                g.deHighlightdeTargetAll();
            }
        }
        g.optionButtonProcedure();
    }

    /**
     * Order matters: defence pulls units to threatened capitals, then targets are set,
     * redistributed between ranks, and finally swapped to shorten paths.
     */
    public void updateDestinations()
    {
        capitalDefence();
        offensiveDestinations();
        offensiveDistribution();
        destinationSwapping();
    }

    // Purpose:  Sets the purchase and research shares of each computer-controlled country.
    public void updatePurchaseResearchPriorities()
    {
        while (g.getBusy ())
            delay(500);
        g.optionButtonProcedure();
        // Every country not on the player's side is updated, including those not yet at war.
        for (int i = 0; i < g.getCountries().length; i++)
        {
            Country c = g.getCountry(i);
            if (c.getSide() != g.playerSide())
            {
                Strategy strat = c.getStrategy();
                // Starts at 10 minus 0.1 per unit with a floor of 3; 40 units give 6.
                double unitsPerLab = Math.max(3, 10 - 0.1 * c.numUnits());
                double landShare = 100, armourShare = 3, motorisedShare = 5, airShare = 2, bomberShare = 25, subShare = 0;

                // Non-mainland countries lose 3 and countries not at war lose 1, then the floor of
                // 3 is applied again; a non-mainland country at war with 40 units gets 3.
                if (!c.isMainland())
                    unitsPerLab -= 3;
                if (!c.getAtWar())
                    unitsPerLab -= 1;

                unitsPerLab = Math.max(3, unitsPerLab);

                // Non-mainland or raiding countries lose 6 points of land share; raiding and
                // convoy countries then shift it by years passed.
                if (!c.isMainland() || c.isRaidingNation())
                    landShare -= 6;
                if (c.isRaidingNation())
                {
                    switch (g.yearsPassed(g.getCalendar()))
                    {
                    case 1:
                        landShare -= 7;
                        break;
                    case 2:
                        landShare -= 5;
                        break;
                    case 3:
                        landShare += 0;
                        break;
                    case 4:
                        landShare += 2;
                        break;
                    case 5:
                        landShare += 4;
                        break;
                    default:
                        break;
                    }
                }

                if (c.isConvoyNation())
                {
                    // Convoy countries cut land share hardest in years 1 and 2; a mainland
                    // non-raiding convoy country in year 2 ends at 100 − 40 = 60.
                    switch (g.yearsPassed(g.getCalendar()))
                    {
                    case 0:
                        landShare -= 10;
                        break;
                    case 1:
                        landShare -= 35;
                        break;
                    case 2:
                        landShare -= 40;
                        break;
                    case 3:
                        landShare -= 15;
                        break;
                    case 4:
                        landShare -= 5;
                        break;
                    case 5:
                        landShare -= 1;
                        break;
                    default:
                        break;
                    }
                }

                if (!c.isMainland())
                    airShare += 12;

                // Raiding countries set sub share to 75, and purchaseUnits then favours subs over
                // surface ships.
                if (c.isRaidingNation())
                    subShare += 75;

                // Strategic aggression raises unit mixes: at 50, armour goes 3 → 8, motorised 5 →
                // 10.5, air 2 → 5.5 and bombers 25 → 35 before the casts below truncate them.
                armourShare += 0.1 * c.getStrategicAggression();
                motorisedShare += 0.11 * c.getStrategicAggression();
                airShare += 0.07 * c.getStrategicAggression();
                bomberShare += 0.2 * c.getStrategicAggression();

                // A stored units-per-lab above the new value drops by only one per turn, while a
                // lower one rises at once; stored 8 against a computed 5 becomes 7.
                if (unitsPerLab < strat.getUnitsPerLab())
                    strat.setUnitsPerLab(strat.getUnitsPerLab () - 1);
                else
                    strat.setUnitsPerLab((int) unitsPerLab);

                strat.setLandShare((int) landShare);
                strat.setAirShare((int) airShare);
                strat.setMotorisedShare((int) motorisedShare);
                strat.setArmourShare((int) armourShare);
                strat.setBomberShare((int) bomberShare);
                strat.setSubShare((int) subShare);
            }
        }
    }

    // Purpose:  Method receives units based on enemy activity near capital
    public void capitalDefence()
    {
        while (g.getBusy())
            delay(500);
        for (int i = 0; i < g.getCountries().length; i++)
        {
            Game g = this.g;
            Country c = g.getCountry(i);
            if (c.getAtWar() &&
                c.getSide() != g.playerSide())
            {
                // When our advantage ratio at an active capital falls below CAPITAL_DEFENCE / 100,
                // up to DEFENCE_REACTION nearby non-front ground units are sent there.
                if (c.activeCapital() != -1 &&
                    g.militaryAdvantageRatioOverHex(c.getSide(), c.activeCapital()) <
                    Global.CAPITAL_DEFENCE / 100.0)
                {
                    for (int j = 0; j < Global.DEFENCE_REACTION; j++)
                    {
                        int index = c.nearestNonFrontGroundUnit(c.activeCapital(), 1, 70);
                        if (index != -1)
                        {
                            Unit u = c.getUnits().get(index);
                            u.setDestinationHex(g.getHex(c.activeCapital()));
                        }
                    }
                }
                // Above the higher bar CAPITAL_DEFENCE / 80, up to DEFENCE_REACTION units have
                // their destinations cleared; between the two bars nothing changes. If
                // CAPITAL_DEFENCE were 100, units are pulled in below 1.0 and released above 1.25.
                if (c.activeCapital() != -1 &&
                    g.militaryAdvantageRatioOverHex(c.getSide(), c.activeCapital()) >
                    Global.CAPITAL_DEFENCE / 80.0)
                {
                    for (int j = 0; j < Global.DEFENCE_REACTION; j++)
                    {
                        int index = c.nearestNonFrontGroundUnit(c.activeCapital(), 2, 999999);
                        if (index != -1)
                        {
                            Unit u = c.getUnits().get(index);
                            u.setDestinationHex(null);
                        }
                    }
                }
            }
        }
        g.optionButtonProcedure();
    }

    // Purpose:  Updates the land destinations of the units of computer-controlled countries at war.
    public void offensiveDestinations()
    {
        while (g.getBusy())
        {
            delay(500);
        }
        for (int i = 0; i < g.getCountries().length; i++)
        {
            Country c = g.getCountry(i);
            if (c.getAtWar() &&
                c.getSide() != g.playerSide())
            {
                for (int j = 0; j < c.units.size(); j++)
                {
                    Unit u = c.units.get(j);
                    if (u.getOnHex() != null)
                    {
                        // Transports are given a land destination only when they have none; other
                        // naval units keep theirs, and every non-naval unit is re-evaluated each
                        // pass.
                        if (u instanceof Transport && u.getDestinationHex() == null)
                            c.getStrategy().updateLandDestinations(u);
                        else if (!(u instanceof Transport) &&
                                 !(u instanceof NavalUnit))
                            c.getStrategy().updateLandDestinations(u);
                    }
                }
            }
        }
        g.optionButtonProcedure();
    }

    // Purpose:  protect units over valuable targets
    public void protectDestinations()
    {
        while (g.getBusy())
            delay(500);
        // Ratios stay at 999999 for hexes not worth guarding, which then always fail the upper
        // bound below.
        double advantageRatio[] = new double[g.getHexes().length];

        for (int m = 0; m < g.getHexes().length; m++)
        {
            advantageRatio[m] = 999999;
            Hex tmp = g.getHex(m);
            // A hex is guarded only if its owner is on the AI side and at war, it is a land hex
            // with a production resource, and it is not a fortress that already holds a unit.
            if (g.getCountry(tmp.getOwningCountry()).getSide() == aiSide() &&
                tmp.getPResource() != null &&
                tmp instanceof LandHex &&
                g.getCountry(tmp.getOwningCountry()).getAtWar() &&
                !(tmp.getUnit() != null &&
                  tmp.getPResource() instanceof Fortress))
            {
                advantageRatio[m] = g.militaryAdvantageRatioOverHex(aiSide(), m);

                // Lower ratios mean more urgency: an empty hex is divided by 3 and a capital
                // multiplied by 0.7, so an empty capital at 0.9 becomes 0.21.
                if (tmp.getUnit() == null)
                    advantageRatio[m] = advantageRatio[m] / 3.0;
                if (tmp.getPResource() instanceof Capital)
                    advantageRatio[m] = 0.7 * advantageRatio[m];
            }
        }

        for (int i = 0; i < g.getCountries().length; i++)
        {
            Country c = g.getCountry(i);
            if (c.majorAlive() &&
                c.getAtWar() &&
                c.getSide() != g.playerSide())
            {
                for (int b = 0; b < c.units.size(); b++)
                {
                    Unit u = c.units.get(b);
                    // Infantry-type ground units within 1 of a non-capital destination that
                    // already has units assigned have their destination cleared, freeing them for
                    // the guard duties below.
                    if (u.getOnHex() != null &&
                        !u.onDefenceMission() &&
                        u instanceof GroundUnit &&
                        !u.isVehicle() &&
                        u.getDestinationHex() != null &&
                        g.shortestPath(g.getHexIndex(u.getOnHex()), g.getHexIndex(u.getDestinationHex())) <=
                        1 &&
                        c.unitsOnTarget(g.getHexIndex(u.getDestinationHex())) >
                        0 &&
                        !(u.getDestinationHex().getPResource() instanceof Capital))
                        u.setDestinationHex(null);
                }
                for (int h = 0; h < g.getHexes().length; h++)
                {
                    Hex tmp = g.getHex(h);
                    // A hex needs a ratio between 0.1 and 1.2 − 0.01 × its distance from the
                    // primary capital (1.0 at 20 hexes), plus strong enemy influence (over 120) or
                    // an enemy ground unit within 8 hexes.
                    if (tmp.getOwningCountry() == c.getCountryIndex() &&
                        advantageRatio[h] > 0.1 &&
                        advantageRatio[h] < 1.2 - 0.01 * g.shortestPath(c.getPrimaryCapital(), h) &&
                        (g.militaryInfluenceOverHex(g.oppositeSide(aiSide()), h) > 120 ||
                         g.nearestEnemyGroundUnitDistance(h, aiSide(), true) <= 8))
                        for (int b = 0; b < c.units.size(); b++)
                        {
                            Unit u = c.units.get(b);
                            // u only gates the assignment; the unit actually redirected is the one
                            // nearestNonFrontGroundUnit returns for this hex.
                            if (u.getOnHex() != null &&
                                !u.onDefenceMission() &&
                                u instanceof GroundUnit &&
                                c.unitsOnTarget(h) == 0 &&
                                g.shortestPath(h, g.getHexIndex(u.getOnHex())) > 1)
                                {
                                    int unit = u.getCountry().nearestNonFrontGroundUnit(h, 10);
                                    if (unit != -1)
                                    {
                                        u.getCountry().getUnits().get(u.getCountry().nearestNonFrontGroundUnit(h, 2)).setDestinationHex(g.getHex(h));
                                    }
                                }
                        }
                }
            }
        }
        g.optionButtonProcedure();
    }

    // Purpose:  distribute land units between the primary, secondary, etc targets.
    public void offensiveDistribution()
    {
        while (g.getBusy())
            delay(500);
        for (int i = 0; i < g.getCountries().length; i++)
        {
            Country c = g.getCountry(i);
            if (c.getAtWar() &&
                c.getSide() != g.playerSide())
            {
                int primaryTarget = c.getStrategy().getPrimaryTarget();
                int secondaryTarget = c.getStrategy().getSecondaryTarget();
                int tertiaryTarget = c.getStrategy().getTertiaryTarget();
                int secondaries = c.unitsOnTarget(secondaryTarget);
                int tertiaries = c.unitsOnTarget(tertiaryTarget);
                int numAdjustments = 0;
                // One unit moves from the tertiary to the secondary target when tertiaries exceed
                // max(0, (secondaries − 5) / 2); 9 secondaries give 2, so a third tertiary
                // triggers a move.
                int diff1 = (secondaries - 5) / 2;
                diff1 = Math.max(0, diff1);
                if (tertiaries > diff1)
                {
                    numAdjustments = 1;
                    for (int j = 0; j < numAdjustments; j++)
                    {
                        int index = c.unitFromTarget_A_NearestTarget_B(tertiaryTarget, secondaryTarget, 999999);
                        if (index != -1)
                        {
                            Unit tmp = c.getUnits().get(index);
                            if (tmp != null)
                                tmp.setDestinationHex(g.getHex(secondaryTarget));
                        }
                    }
                }
                // Counts are read again after the first move; primaries up to 14 leave no
                // allowance, and 17 give (17 − 13) / 2 = 2.
                secondaries = c.unitsOnTarget(secondaryTarget);
                int primaries = c.unitsOnTarget(primaryTarget);
                diff1 = (primaries - 13) / 2;
                diff1 = Math.max(0, diff1);
                if (secondaries > diff1)
                {
                    numAdjustments = 1;

                    for (int k = 0; k < numAdjustments; k++)
                    {
                        int index = c.unitFromTarget_A_NearestTarget_B(secondaryTarget, primaryTarget, 999999);
                        if (index != -1)
                        {
                            Unit tmp = c.getUnits().get(index);
                            if (tmp != null)
                                tmp.setDestinationHex(g.getHex(primaryTarget));
                        }
                    }
                }
                if (primaryTarget != -1 &&
                    secondaryTarget != -1)
                {
                    for (int k = 0; k < Global.DEFENCE_REACTION; k++)
                    {
                        // Up to DEFENCE_REACTION times, a unit leaves the primary for the
                        // secondary when (primary − 20) / max(1, secondary) > 2 or when the
                        // secondary has none while the primary has more than 1; 30 against 3 gives
                        // 10 / 3 = 3 > 2. Counts are re-read on each pass.
                        if ((c.unitsOnTarget(primaryTarget) - 20) / Math.max(1, c.unitsOnTarget(secondaryTarget)) > 2 ||
                            (c.unitsOnTarget(primaryTarget) > 1 && c.unitsOnTarget(secondaryTarget) == 0))
                        {
                            int index = c.unitFromTarget_A_NearestTarget_B(primaryTarget, secondaryTarget, 999999);
                            if (index != -1)
                            {
                                Unit tmp = c.getUnits().get(index);
                                if (tmp != null)
                                    tmp.setDestinationHex(g.getHex(secondaryTarget));
                            }
                        }
                    }
                }
                if (secondaryTarget != -1 && tertiaryTarget != -1)
                {
                    for (int k = 0; k < Global.DEFENCE_REACTION; k++)
                    {
                        // Same rebalancing one rank lower, with an offset of 3 instead of 20.
                        if ((c.unitsOnTarget(secondaryTarget) - 3) / Math.max(1, c.unitsOnTarget(tertiaryTarget)) > 2 ||
                            (c.unitsOnTarget(secondaryTarget) > 1 && c.unitsOnTarget(tertiaryTarget) == 0))
                        {
                            int index = c.unitFromTarget_A_NearestTarget_B(secondaryTarget, tertiaryTarget, 999999);
                            if (index != -1)
                            {
                                Unit tmp = c.getUnits().get(index);
                                if (tmp != null)
                                    tmp.setDestinationHex(g.getHex(tertiaryTarget));
                            }
                        }
                    }
                }
            }
        }
        g.optionButtonProcedure();
    }

    // Purpose:  swap destinations of equally priced units when that shortens their combined paths.
    public void destinationSwapping()
    {
        while (g.getBusy())
        {
            delay(500);
        }
        Game g = this.g;
        for (int i = 0; i < g.getCountries().length; i++)
        {
            Country c = g.getCountry(i);
            if (c.getAtWar() &&
                c.getSide() != g.playerSide())
            {
                Vector units = c.getUnits();
                // Five full sweeps over every ordered pair of the country's units, since one swap
                // can make further swaps worthwhile.
                for (int j = 0; j < 5; j++)
                {
                    for (int k = 0; k < units.size(); k++)
                        for (int l = 0; l < units.size(); l++)
                        {
                            Unit unitA = (Unit) units.get(k);
                            Unit unitB = (Unit) units.get(l);
                            int destA = g.getHexIndex(unitA.getDestinationHex());
                            int destB = g.getHexIndex(unitB.getDestinationHex());
                            int onHexA = g.getHexIndex(unitA.getOnHex());
                            int onHexB = g.getHexIndex(unitB.getOnHex ());

                            // Swaps only equal-priced, on-map, non-defending units with different
                            // destinations, and only when the total path gets strictly shorter: 8
                            // + 6 = 14 against 3 + 4 = 7 swaps. Strictness stops the reverse pair
                            // from swapping back.
                            if (unitA.getPrice() == unitB.getPrice() &&
                                unitA.getOnHex() != null &&
                                unitB.getOnHex() != null &&
                                destA != -1 &&
                                destB != -1 &&
                                destA != destB &&
                                !unitA.onDefenceMission() &&
                                !unitB.onDefenceMission() &&
                                g.shortestPath(onHexA, destA) + g.shortestPath(onHexB, destB) >
                                g.shortestPath(onHexA, destB) + g.shortestPath(onHexB, destA))
                            {
                                unitA.setDestinationHex(g.getHex(destB));
                                unitB.setDestinationHex(g.getHex(destA));
                            }
                        }
                }
            }
        }
        g.optionButtonProcedure();
    }

    // Purpose:  AI sends damaged, idle or endangered naval units to the closest friendly port.
    private void navalRetreats()
    {
        for (int i = 0; i < readyUnits.size() && active; i++)
        {
            while (g.getBusy())
                delay(500);
            Unit u = (Unit) readyUnits.get(i);
            // Non-transport naval units at 60% strength or less, with nothing to do, or inside an
            // enemy port are aimed at the nearest friendly active port; they stay in readyUnits
            // and sail in the movement rounds.
            if (!(u instanceof Transport) &&
                u instanceof NavalUnit &&
                (u.getStrength() <= (0.6 * u.maxStrength()) || u.nothingToDo() || g.insideEnemyPort(u)))
            {
                int unitHex = g.getHexIndex(u.getOnHex());
                if (!active)
                    return;
                int moveToHex = g.closestFriendlyActiveSeaPort(unitHex, u);
                if (moveToHex != -1)
                    u.setDestinationHex(g.getHex(moveToHex));
            }
            g.optionButtonProcedure();
        }
    }

    // Purpose:  AI retreats threatened aircraft to the nearest safe empty hex.
    private void airRetreats()
    {
        g.deHighlightdeTargetAll();
        for (int i = 0; i < readyUnits.size() && active; i++)
        {
            while (g.getBusy())
                delay(500);
            Unit u = (Unit) readyUnits.get(i);
            if (u instanceof AirUnit)
            {
                int unitHex = g.getHexIndex(u.getOnHex());
                if (!active)
                    return;
                // An aircraft on a hex it fears, where its side's advantage ratio is below 1.4,
                // flies at once to the nearest safe reachable empty hex and leaves readyUnits.
                if (u.afraidOfHex(unitHex) &&
                    g.militaryAdvantageRatioOverHex(u.getSide(), unitHex) < 1.4)
                {
                    int nearestSafe = g.nearestSafeReachableEmptyHex(unitHex, u);
                    if (nearestSafe != -1)
                    {
                        Vector path = new Vector(10, 5);
                        g.calcAirUnitRoute(path, unitHex, nearestSafe);
                        g.moveUnit(path, true, true, true);
                        readyUnits.remove(i);
                        i--;
                    }
                }
            }
            g.optionButtonProcedure();
        }
    }

    // Purpose:  AI upgrades units
    private void upgradeUnits()
    {
        for (int i = 0; i < readyUnits.size() && active; i++)
        {
            while (g.getBusy())
                delay(500);
            Unit u = (Unit) readyUnits.get(i);
            int unitHex = g.getHexIndex(u.getOnHex());
            if (!active)
                return;
            // Upgrades need strength above 7, morale above 70% of maximum, an available upgrade
            // and no adjacent enemies; the upgrade uses up the unit's turn.
            if (u.getStrength() > 7 &&
                u.getMorale() > (0.7 * u.maxMorale()) &&
                u.canUpgrade() &&
                g.enemiesAdjacent(unitHex, u) == 0)
            {
                u.upgradeUnit(true);
                g.warWindow.oneImmediateFrame();
                readyUnits.remove(i);
                i--;
            }
            g.optionButtonProcedure();
        }
    }

    // Purpose:  AI moves ground and naval units.

    private void moveGroundNavalUnits(boolean adjacentToEnemyOnly)
    {
        // Hexes of the AI's land units near the coast (ocean within 1) whose supply is at or below
        // LOW_SUPPLY; naval units use this list to pick supply chase points.
        Vector lowOrUnsuppliedGroundUnits = new Vector(5, 5);
        {
            for (int j = 0; j < g.getHexes().length; j++)
            {
                Unit u = g.getHex(j).getUnit();
                if (u != null &&
                    u.getOnHex() != null &&
                    u.isLandUnit() &&
                    u.getOnHex().getSupply() <= Global.LOW_SUPPLY &&
                    u.getSide() == aiSide() &&
                    g.nearestOceanDist(g.getHexIndex(u.getOnHex())) <= 1)
                {
                    lowOrUnsuppliedGroundUnits.add(new Integer(g.getHexIndex(u.getOnHex())));
                }
            }
        }
        // Units moved out of the way are collected here and removed only after the loop, so
        // indexes in readyUnits do not shift during the walk.
        Vector removeThem = new Vector(5, 1);
        for (int i = 0; i < readyUnits.size() && active; i++)
        {
            while (g.getBusy())
            {
                delay(500);
            }
            Unit u = (Unit) readyUnits.get(i);
            // Units already marked as moved, such as blockers shifted earlier, are dropped here.
            if (u.getHasMoved())
            {
                readyUnits.remove(i);
                i--;
            }
            else
            {
                Hex moveToHex = null;
                int unitHex = g.getHexIndex(u.getOnHex());
                if (adjacentToEnemyOnly == false || g.isNearEnemy(unitHex, u) == true)
                {
                    if (u.getHasMoved () == false &&
                        (u instanceof GroundUnit || u instanceof NavalUnit))
                    {
                        int destHex = g.getHexIndex(u.getDestinationHex());
                        int wayPointHex = g.getHexIndex(u.getWayPoint());
                        if (!active)
                            break;
                        if (u instanceof NavalUnit)
                        {
                            // shippedSupplyHex is tried with 1 and, if it finds nothing, with 30;
                            // a hit becomes the chase point and overrides earlier chase plans.
                            int chasePoint = g.shippedSupplyHex(g.getHexIndex (u.getOnHex()), lowOrUnsuppliedGroundUnits, 1);
                            if (chasePoint != -1)
                                u.setChasePoint(g.getHex(chasePoint));
                            if (chasePoint == -1)
                            {
                                chasePoint = g.shippedSupplyHex(g.getHexIndex(u.getOnHex()), lowOrUnsuppliedGroundUnits, 30);
                                if (chasePoint != -1)
                                    u.setChasePoint(g.getHex(chasePoint));
                            }
                            // A damaged ship within 2 hexes of its port destination gets a
                            // full-strength ready friendly unit moved off that port.
                            if (u.getDestinationHex () != null &&
                                u.getDestinationHex().hasSeaPort () &&
                                u.getStrength() < u.maxStrength() &&
                                g.shortestPath(g.getHexIndex(u.getOnHex()),
                                               g.getHexIndex(u.getDestinationHex ())) <= 2)
                            {
                                Unit blocker = u.getDestinationHex().getUnit();
                                if (blocker != null &&
                                    blocker.getStrength() == blocker.maxStrength() &&
                                    u.getSide() == blocker.getSide() &&
                                    readyUnits.contains(blocker))
                                {
                                    int moveTo = g.evacuateHex(3, blocker);
                                    if (moveTo != -1)
                                    {
                                        moveAndBlitz(blocker, moveTo);
                                        removeThem.add(blocker);
                                    }
                                }
                            }
                        }
                        else
                        if (u instanceof GroundUnit &&
                            u.getWayPoint() != null &&
                            u.getWayPoint().hasSeaPort() &&
                            g.shortestPath(unitHex, wayPointHex) <= 2 &&
                            g.getEmptyAdjacentLandHex(wayPointHex) == null)
                        {
                            int friend = g.readyFriendAdjacent(wayPointHex, u);
                            if (friend != -1)
                            {
                                Unit friendlyUnit = g.getHex(friend).getUnit();
                                int moveTo = g.evacuateHex(3, friendlyUnit);
                                if (moveTo != -1)
                                {
                                    moveAndBlitz(friendlyUnit, moveTo);
                                    removeThem.add(friendlyUnit);
                                }
                            }
                        }
                        // Farther than 30 hexes from gibraltarPort, a nearby loop hex found toward
                        // the ocean by the destination becomes the waypoint; otherwise the port
                        // itself.
                        if (u.getWayPoint() == null && g.needGibraltarWaypoint(u))
                        {
                            int loopHex = g.bestLoopHexNearby(unitHex, g.nearestOceanIndex(destHex));
                            if (loopHex != -1 && g.shortestPath(unitHex, g.gibraltarPort()) > 30)
                                u.setWayPoint(g.getHex(loopHex));
                            else
                                u.setWayPoint(g.getHex(g.gibraltarPort()));
                        }
                        // Chase point beats waypoint, which beats destination.
                        if (u.getChasePoint() != null)
                            moveToHex = g.decideWhereToMove(unitHex, g.getHexIndex(u.getChasePoint()));
                        else if (u.getWayPoint() != null)
                            moveToHex = g.decideWhereToMove(unitHex, g.getHexIndex(u.getWayPoint()));
                        else if (u.getDestinationHex() != null)
                            moveToHex = g.decideWhereToMove(unitHex, g.getHexIndex(u.getDestinationHex()));
                    }
                    // For ground units not on defence, a capture move overrides the planned move;
                    // without one, a front-line move; without that, a unit off the front line
                    // heads for its nearest lost hex.
                    if (u instanceof GroundUnit && !u.onDefenceMission())
                    {
                        Hex captureHex = g.decideCaptureMove(unitHex);
                        if (captureHex != null)
                            moveToHex = captureHex;
                        if (moveToHex == null)
                            moveToHex = g.decideFrontLiningMove(unitHex);

                        if (moveToHex == null && u.getDestinationHex() != null && !g.isInFrontLine(unitHex, u) && g.nearestLostHex(unitHex, u) != -1)
                        {
                            moveToHex = g.decideWhereToMove(unitHex, g.nearestLostHex(unitHex, u));
                        }
                    }
                    // Land units below 70% strength stay put for reinforcement; other units move,
                    // leave readyUnits, and i-- keeps the walk aligned.
                    if (moveToHex != null &&
                        (!u.isLandUnit() || !(u.getStrength() < 0.7 * u.maxStrength())))
                    {
                        moveAndBlitz(u, g.getHexIndex(moveToHex));
                        readyUnits.remove(i);
                        i--;
                    }
                    g.deHighlightdeTargetAll();
                    g.optionButtonProcedure();
                }
            }
        }
        while (removeThem.size () > 0)
        {
            readyUnits.remove(removeThem.remove(0));
        }
    }

    // Purpose:  Moves a unit and attacks from its new hex if it is still strong enough.
    private void moveAndBlitz(Unit u, int moveToHex)
    {
        int unitHex = g.getHexIndex(u.getOnHex());

        Vector path = new Vector(10, 5);
        // The ground route is limited by the unit's maximum movement, and moveUnit reports whether
        // the unit was surprised on the way.
        g.calcGroundUnitRoute2(path, unitHex, moveToHex, u.getMaxMovement(), u.getCountryIndex());
        boolean surprised = g.moveUnit(path, true, false, true);
        // Reaching the waypoint clears it, so the next move aims further along.
        if (u.getOnHex() == u.getWayPoint())
            u.setWayPoint(null);

        // The unit is read back from the target hex and attacks from there only if it was not
        // surprised and kept at least 70% strength.
        Unit realUnit = g.getHex(moveToHex).getUnit();
        if (!surprised &&
            realUnit.getStrength() >= 0.7 * realUnit.maxStrength() &&
            realUnit.getOnHex() != null)
        {
            Hex attackHex = g.decideWhereToAttack(g.getHexIndex(realUnit.getOnHex()));
            if (attackHex != null)
            {
                boolean exploit = g.resolveBattle(realUnit.getOnHex(), attackHex, true, false);
                // A battle that allows exploitation into a hex with a production resource advances
                // the unit along a two-hex path from its hex into the attacked one.
                if (exploit &&
                    attackHex.getPResource() != null)
                {
                    Vector v = new Vector();
                    v.add(new Integer(moveToHex));
                    v.add(new Integer(g.getHexIndex(attackHex)));
                    g.moveUnit(v, false, false, true);
                }
            }
        }
    }

    // Purpose:  AI attacks with ground and naval units.
    private void staticAttacks()
    {
        boolean attacked = true;
        while (g.getBusy())
        {
            delay(500);
        }
        // Sweeps repeat until one finds no attack; each attack removes the attacker and restarts
        // from the top, because every battle changes which targets make sense.
        while (attacked && active)
        {
            attacked = false;
            for (int i = 0; i < readyUnits.size(); i++)
            {
                Unit u = (Unit) readyUnits.get(i);
                if (u.getHasMoved())
                {
                    readyUnits.remove(i);
                    i--;
                }
                else if ((u instanceof GroundUnit || u instanceof NavalUnit) &&
                         (u.getStrength() >= 7))
                {
                    if (!active)
                        break;
                    int unitHex = g.getHexIndex(u.getOnHex());
                    Hex attackHex = g.decideWhereToAttack(unitHex);

                    if (attackHex != null)
                    {
                        boolean exploit = g.resolveBattle(u.getOnHex(), attackHex, true, false);
                        if (exploit &&
                            attackHex.getPResource() != null)
                        {
                            Vector v = new Vector();
                            v.add(new Integer(unitHex));
                            v.add(new Integer(g.getHexIndex(attackHex)));
                            g.moveUnit(v, false, false, true);
                        }
                        readyUnits.remove(i);
                        i--;
                        attacked = true;
                        break;
                    }
                }
            }
            g.optionButtonProcedure();
        }
    }

    // Purpose:  AI attacks with air units.
    private void airAttacks()
    {
        boolean attacked = true;
        while (g.getBusy())
        {
            delay(500);
        }
        while (attacked && active)
        {
            attacked = false;
            for (int i = 0; i < readyUnits.size(); i++)
            {
                Unit u = (Unit) readyUnits.get(i);
                if (u.getHasMoved())
                {
                    readyUnits.remove(i);
                    i--;
                }
                else
                {
                    // Aircraft below 70% strength do not attack; unlike ground attacks, no advance
                    // follows a won battle.
                    if (u.getStrength() >= 0.7 * u.maxStrength())
                    {
                        Hex attackHex = g.decideWhereToAirAttack(u);
                        if (attackHex != null)
                        {
                            g.resolveBattle(u.getOnHex(), attackHex, true, false);
                            readyUnits.remove(i);
                            i--;
                            attacked = true;
                            break;
                        }
                        g.deHighlightdeTargetAll();
                    }
                }
            }
            g.optionButtonProcedure();
        }
    }

    // Purpose:  AI moves air units.
    private void airMoves()
    {
        g.deHighlightdeTargetAll();
        for (int i = 0; i < readyUnits.size(); i++)
        {
            while (g.getBusy())
                delay(500);
            Unit u = (Unit) readyUnits.get(i);
            // Only undamaged aircraft (70% or more) that have a destination and have not acted fly
            // toward it by air route.
            if (u.getDestinationHex() != null &&
                !u.getHasMoved() &&
                u.getStrength() >= 0.7 * u.maxStrength() &&
                u instanceof AirUnit)
            {
                int unitHex = g.getHexIndex(u.getOnHex());
                if (!active)
                    return;
                Hex moveToHex = g.decideWhereToMove(unitHex, g.getHexIndex(u.getDestinationHex()));
                if (moveToHex != null)
                {
                    Vector path = new Vector(10, 5);
                    g.calcAirUnitRoute(path, unitHex, g.getHexIndex(moveToHex));
                    g.moveUnit(path, true, true, true);
                    readyUnits.remove(i);
                    i--;
                }
                g.deHighlightdeTargetAll();
            }
            g.optionButtonProcedure();
        }
    }

    // Purpose:  AI operates land units using railroads and stradegic influence
    private void railMoves()
    {
        while (g.getBusy ())
            delay(500);
        // Operation counts for 100, 200 and 5 are read once; each railMoves2 call performs at most
        // one operation.
        int max1 = g.getOperatesLeft(100), max2 = g.getOperatesLeft(200), max3 = g.getOperatesLeft(5);

        // With aiSide 100, every operation goes to side 100; otherwise side 200's operations go to
        // its units outside country index 5 and index 5's own count to that country's units.
        if (aiSide () == 100)
            for (int moveIndex = 0; moveIndex < max1; moveIndex++)
                railMoves2(100, false);
        else
        {
            for (int moveIndex = 0; moveIndex < max2; moveIndex++)
                railMoves2(200, false);
            for (int moveIndex = 0; moveIndex < max3; moveIndex++)
                railMoves2(5, true);
        }
        g.optionButtonProcedure();
    }

    // Purpose:  AI operates a land unit using railroads and stradegic influence
    private void railMoves2(int side, boolean USSR)
    {
        Game g = this.g;
        Hex hexes[] = g.getHexes();
        // Parallel to readyUnits, so each slot holds the best operation found for the unit at the
        // same index.
        Node unitScores[] = new Node[readyUnits.size()];

        for (int i = 0; i < readyUnits.size(); i++)
        {
            Unit u = (Unit) readyUnits.get(i);
            // The USSR flag chooses country index 5's units alone or all other units of the side.
            if (u.getCountry().getSide() == side &&
                ((u.getCountryIndex() == 5 && USSR) ||
                 (u.getCountryIndex() != 5 && !USSR)))
            {
                Hex onHex = u.getOnHex(), destHex = u.getDestinationHex();
                if (!(u instanceof NavalUnit)  &&
                    onHex != null &&
                    destHex != null &&
                    u.canOperate())
                {
                    int bestHex = -1, onHexIndex = g.getHexIndex(onHex), destHexIndex = g.getHexIndex(destHex), bestScore = 0;

                    g.highlightOperateHexes(u.getOnHex());

                    for (int j = 0; j < hexes.length; j++)
                    {
                        if (hexes[j].getHighlighted() && !u.afraidOfHex(j))
                        {
                            // Gain is the cut in path length to the destination; the score is land
                            // influence × (gain − real movement), so operating must save more than
                            // a normal move. Gain 12, movement 4, influence 2 gives 16.
                            int hexGain = g.shortestPath(onHexIndex, destHexIndex) - g.shortestPath(j, destHexIndex);
                            int score = (int) (u.getLandInfluence() * (hexGain - u.getRealMovement()));
                            if (score > bestScore)
                            {
                                bestScore = score;
                                bestHex = j;
                            }
                        }
                    }
                    if (bestHex != -1)
                        unitScores[i] = new Node(bestHex, bestScore, 0);
                    g.resetMapDependancy();
                }
            }
        }
        // Only scores above zero count, and the single best unit across the side is operated.
        int bestScore = 0, bestNode = -1;
        for (int b = 0; b < unitScores.length; b++)
            if (unitScores[b] != null &&
                unitScores[b].getCost() > bestScore)
            {
                bestNode = b;
                bestScore = unitScores[b].getCost();
            }
        if (bestNode != -1)
        {
            // The chosen unit leaves readyUnits; unitScores keeps its own indexes, so bestNode
            // still points at the right entry.
            int source = g.getHexIndex((((Unit) readyUnits.remove(bestNode)).getOnHex()));
            g.operateUnit(source, g.getHex(unitScores[bestNode].getHex()), true);
        }
    }

    // Purpose:  Reinforce all damged units.
    private void reinforce()
    {
        for (int i = 0; i < readyUnits.size(); i++)
        {
            while (g.getBusy())
            {
                delay(500);
            }
            Unit u = (Unit) readyUnits.get(i);
            // Every damaged unit left here leaves readyUnits whether or not it could reinforce;
            // reinforced ships lose their destination, ending a retreat set earlier.
            if (u.getStrength() < u.maxStrength())
            {
                if (u.canReinforce())
                {
                    u.reinforce(u.maximumAmountThatCanBeReinforced());

                    if (u instanceof NavalUnit)
                        u.setDestinationHex(null);
                }
                readyUnits.remove(i);
                i--;
                g.getWarWindow().oneSlowFrame();
            }
        }
        g.optionButtonProcedure();
    }

    private int controlledBySide(int country)
    {
        return g.getCountry(country).controlledBySide();
    }

    // Sleeps until woken up and plays the turn whenever the AI is active.
    @Override
    public void run()
    {
        // setActive interrupts the thread while it waits here; after each wait the flag is checked
        // and the turn is played if set.
        while (true)
        {
            delay(2099999999);
            if (active)
                AIStart();
        }
    }
}
