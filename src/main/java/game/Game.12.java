package game;

import game.hex.Hex;
import game.hex.LandHex;
import game.hex.LoopHex;
import game.hex.LoopHex2;
import game.hex.WaterHex;
import game.p_resource.SeaPort;
import game.unit.AirUnit;
import game.unit.GroundUnit;
import game.unit.NavalUnit;
import game.unit.Unit;
import gui.WarWindow;
import java.awt.Point;
import java.io.Serializable;
import java.util.Vector;

public class Game extends XThread implements Serializable
{
    WarWindow warWindow;
    
    GameState gameState = new GameState();
    
    Country[] country;
    Hex[] hex;
    
    boolean busy = false;
    
    private void recursiveGroundMoveHighlight(int currentHex, int movesLeft, int country, Unit unit, boolean cheatHighlight)
    {
	int nextHex = 0;
	int zocPenalty = 0;
	Hex tmp = hex[currentHex];
	if (movesLeft > tmp.gettmpMovesLeft())
	{
	    tmp.settmpMovesLeft(movesLeft);

	    nextHex = getNorthHex(currentHex);
	    if (insideMap(nextHex))
	    {
		zocPenalty = zocMovePenalty(unit, currentHex, nextHex);
		if (enterable(nextHex, movesLeft, country, unit, zocPenalty, cheatHighlight, false))
		    recursiveGroundMoveHighlight(nextHex, movesLeft - hex[nextHex].realMovementCost(unit) - zocPenalty, country, unit, cheatHighlight);
	    }
	    nextHex = getNorthEastHex(currentHex);
	    if (insideMap(nextHex))
	    {
		zocPenalty = zocMovePenalty(unit, currentHex, nextHex);
		if (enterable(nextHex, movesLeft, country, unit, zocPenalty, cheatHighlight, false))
		    recursiveGroundMoveHighlight(nextHex, movesLeft - hex[nextHex].realMovementCost(unit) - zocPenalty, country, unit, cheatHighlight);
	    }
	    nextHex = getSouthEastHex(currentHex);
	    if (insideMap(nextHex))
	    {
		zocPenalty = zocMovePenalty(unit, currentHex, nextHex);
		if (enterable(nextHex, movesLeft, country, unit, zocPenalty, cheatHighlight, false))
		    recursiveGroundMoveHighlight(nextHex, movesLeft - hex[nextHex].realMovementCost(unit) - zocPenalty, country, unit, cheatHighlight);
	    }
	    nextHex = getSouthHex(currentHex);	    
	    if (insideMap(nextHex))
	    {
		zocPenalty = zocMovePenalty(unit, currentHex, nextHex);
		if (enterable(nextHex, movesLeft, country, unit, zocPenalty, cheatHighlight, false))
		    recursiveGroundMoveHighlight(nextHex, movesLeft - hex[nextHex].realMovementCost(unit) - zocPenalty, country, unit, cheatHighlight);
	    }
	    nextHex = getSouthWestHex(currentHex);
	    if (insideMap(nextHex))
	    {
		zocPenalty = zocMovePenalty(unit, currentHex, nextHex);
		if (enterable(nextHex, movesLeft, country, unit, zocPenalty, cheatHighlight, false))
		    recursiveGroundMoveHighlight(nextHex, movesLeft - hex[nextHex].realMovementCost(unit) - zocPenalty, country, unit, cheatHighlight);
	    }
	    nextHex = getNorthWestHex(currentHex);
	    if (insideMap(nextHex))
	    {
		zocPenalty = zocMovePenalty(unit, currentHex, nextHex);
		if (enterable(nextHex, movesLeft, country, unit, zocPenalty, cheatHighlight, false))
		    recursiveGroundMoveHighlight(nextHex, movesLeft - hex[nextHex].realMovementCost(unit) - zocPenalty, country, unit, cheatHighlight);
	    }
	}
    }


    private void recursiveAirMoveHighlight2(int currentHex, int movesLeft, int country, Unit unit, boolean cheatHighlight, boolean spottingMove)
    {
	int nextHex = 0;
	int zocPenalty = 0;
	Hex tmp = hex[currentHex];
	if (movesLeft > tmp.gettmpMovesLeft())
	{
	    tmp.settmpMovesLeft(movesLeft);
	    nextHex = getNorthHex(currentHex);	    
	    if (insideMap(nextHex))
	    {
		if (enterable(nextHex, movesLeft, country, unit, 0, cheatHighlight, spottingMove))
		    recursiveAirMoveHighlight2(nextHex, movesLeft - 1, country, unit, cheatHighlight, spottingMove);
	    }
	    nextHex = getNorthEastHex(currentHex);
	    if (insideMap(nextHex))
	    {
		if (enterable(nextHex, movesLeft, country, unit, 0, cheatHighlight, spottingMove))
		    recursiveAirMoveHighlight2(nextHex, movesLeft - 1, country, unit, cheatHighlight, spottingMove);
	    }
	    nextHex = getSouthEastHex(currentHex);
	    if (insideMap(nextHex))
	    {
		if (enterable(nextHex, movesLeft, country, unit, 0, cheatHighlight, spottingMove))
		    recursiveAirMoveHighlight2(nextHex, movesLeft - 1, country, unit, cheatHighlight, spottingMove);
	    }
	    nextHex = getSouthHex(currentHex);
	    if (insideMap(nextHex))
	    {
		if (enterable(nextHex, movesLeft, country, unit, 0, cheatHighlight, spottingMove))
		    recursiveAirMoveHighlight2(nextHex, movesLeft - 1, country, unit, cheatHighlight, spottingMove);
	    }
	    nextHex = getSouthWestHex(currentHex);
	    if (insideMap(nextHex))
	    {
		if (enterable(nextHex, movesLeft, country, unit, 0, cheatHighlight, spottingMove))
		    recursiveAirMoveHighlight2(nextHex, movesLeft - 1, country, unit, cheatHighlight, spottingMove);
	    }
	    nextHex = getNorthWestHex(currentHex);
	    if (insideMap(nextHex))
	    {
		if (enterable(nextHex, movesLeft, country, unit, 0, cheatHighlight, spottingMove))
		    recursiveAirMoveHighlight2(nextHex, movesLeft - 1, country, unit, cheatHighlight, spottingMove);
	    }
	}
    }
    
    public boolean landReachableDestination(int startHex, int currentHex, int destinationHex, int movesLeft)
    {
	if (hex[startHex].getContinent() != hex[destinationHex].getContinent())
	{
	    resettmpMovesleft();
	    return false;
	}
	highlightAroundUnit(startHex, movesLeft, true);
	for (int i = 0; i < hex.length; i++)
	    if (hex[i].getHighlighted())
		if (shortestPath(i, destinationHex) < shortestPath(startHex, destinationHex))
		{
		    return true;
		}
	deHighlightdeTargetAll();
	return false;
    }
    
    public boolean canRepair(int side)
    {
	for (int i = 0; i < country.length; i++)
	    if (country[i].getSide() == side)
	    {
		Vector<Unit> v = country[i].getUnits();
		for (int j = 0; j < v.size(); j++)
		{
		    Unit u = v.get(j);
		    if (u.getOnHex() != null)
			if (u.canReinforce())
			    return true;
		}
	    }
	return false;
    }

    public boolean canUpgrade(int side)
    {
	for (int i = 0; i < country.length; i++)
	    if (country[i].getSide() == side)
	    {
		Vector<Unit> v = country[i].getUnits();
		for (int j = 0; j < v.size(); j++)
		{
		    Unit u = v.get(j);
		    if (u.getOnHex() != null)
			if (u.canUpgrade())
			    return true;
		}
	    }
	return false;
    }

    public void setTutorialMessage(int msg)
    {
	Tutorial t = gameState.getTutorial();
	if (t.isActive()) {
	    if (!t.alreadyShown(msg))
		t.showing = msg;
	}
    }

    public void showTutorialMessageIfNeeded2()
    {
	Tutorial t = gameState.getTutorial();
	if (t.isActive()) {
	    if (!t.alreadyShown(t.showing)) {
		delay(200);
		setBusy(true);
		warWindow.showOkDialogLarge(Global.getMessage(402),
					    t.getMessage(t.showing));
		setBusy(false);
		t.deactiveTutorialMessage(t.showing);
		resetScrolling();
	    }
	}
    }

    public int owningFaction(int hex)
    { // -1 if none
	if (this.hex[hex] instanceof LandHex) {
	    int owningCountry = this.hex[hex].getOwningCountry();
	    return country[owningCountry].getFaction();
	} else
	    return -1;
    }
    
    private boolean enterable(int hexi, int movesLeft, int country, Unit unit, int zocPenalty, boolean cheatMove, boolean cheatMove2)
    {
	if (!insideMap(hexi))
	    return false;
	Hex tmp = hex[hexi];
	Country enterHexCountry = this.country[tmp.getOwningCountry()];
	if (cheatMove2)
	{
	    hex[hexi].setHighlighted(true);
	    return true;
	}
	if (cheatMove && movesLeft > 0)
	{
	    if (hex[hexi] instanceof WaterHex)
	    {
		if (unit instanceof NavalUnit)
		{
		    hex[hexi].setHighlighted(true);
		    return true;
		}
	    } else
	    if (enterHexCountry.getAtWar() || getHexIndex(unit.getDestinationHex()) == enterHexCountry.activeCapital())
	    {
		hex[hexi].setHighlighted(true);
		return true;
	    }
	}

	boolean ret = false;

	if (this.country[tmp.getOwningCountry()].getAtWar() == false)
	    ret = false;
	else
	{
	    if (unit instanceof AirUnit && movesLeft > 0)
		ret = true;
	    if (hex[hexi] instanceof WaterHex && unit instanceof GroundUnit)
		ret = false;
	    else 
	    if (hex[hexi] instanceof LandHex && unit instanceof NavalUnit)
		ret = false;
	    else 
	    if (hex[hexi] instanceof LoopHex && unit.getSide() != gameState.getAfricaLoop().getControllingSide())
		ret = false;
	    else 
	    if (hex[hexi] instanceof LoopHex2 && unit.getSide() != gameState.getSuezLoop().getControllingSide())
		ret = false;
	    else
		if (hex[hexi].getUnit() != null)
		{
		    if (hex[hexi].getUnit().getCountry().getSide() == this.country[country].getSide() && movesLeft >= hex[hexi].realMovementCost(unit))
			ret = true;
		    else
			if (movesLeft < hex[hexi].realMovementCost(unit))
			    ret = false;
			else
			    if (hex[hexi].getPResource() instanceof SeaPort && this.country[hex[hexi].getOwningCountry()].getSide() != whosTurn())
				ret = false;
			    else
				if (!canSeeUnit(hex[hexi].getUnit(), unit.getSide())) // if the unit on the hex is not seen by the moving unit's side
				{
				    if (!(unit instanceof AirUnit))
					hex[hexi].setHighlighted(true);
				    ret = true;
				} else
				    if (unit instanceof AirUnit)
					ret = true;
				    else
					ret = false;
			    
		} else
		    if (unit instanceof AirUnit && movesLeft > 0)
		    {
			ret = true;
			if ((hex[hexi] instanceof LandHex) && enterHexCountry.getAtWar() && 
			    (enterHexCountry.getSide() == this.getCountry(country).getSide() || hex[hexi].getSupply() == 0))
			{
			    hex[hexi].setHighlighted(true);
			}
		    } else
			if (movesLeft >= hex[hexi].realMovementCost(unit) + zocPenalty)
			{
			    if (hex[hexi].getPResource() instanceof SeaPort && this.country[hex[hexi].getOwningCountry()].getSide() != whosTurn())
				ret = false;
			    else
			    {
				ret = true;
				hex[hexi].setHighlighted(true);
			    }
			} else
			    ret = false;
	}

	return ret;
    }
    

    private boolean landReachableHex(int hex, int movesLeft)
    {
	if (!insideMap(hex))
	    return false;
	Hex tmp = this.hex[hex];
	boolean ret = false;
	if (hex == -1)
	    ret = false;
	else
	if (country[tmp.getOwningCountry()].getAtWar() == false)
	    ret = false;
	else
	    if  (this.hex[hex] instanceof WaterHex)
		ret = false;
	    else
		if (movesLeft > 0)
		    ret = true;
	return ret;
    }


    private boolean airTargettable(int hex, int movesLeft, int country, Unit unit)
    {
	Hex tmp = this.hex[hex];
	boolean ret = true;
	if (hex == -1)
	    ret = false;
	else
	if (this.country[tmp.getOwningCountry()].getAtWar())
	{
	    if (movesLeft < 1)
		ret = false;
	    else
		if (this.hex[hex].getPResource() != null)
		{
		    if (this.country[this.hex[hex].getOwningCountry()].getSide() != whosTurn())
			this.hex[hex].setTargetted(true);
		}
		else if (this.hex[hex].getUnit() != null)
		{
		    if (this.country[this.hex[hex].getUnit().getCountryIndex()].getSide() != whosTurn() &&
			    canSeeUnit(this.hex[hex].getUnit(), unit.getSide()))
			this.hex[hex].setTargetted(true);
		}
	}
	return ret;
    }


    private boolean routable(int startHex, int targetHex, int movesLeft, int country, Unit unit)
    {
	if (!insideMap(targetHex))
	    return false;
	int zocPenalty = zocMovePenalty(unit, startHex, targetHex);
	boolean ret = false;
	if (targetHex == -1)
	    ret = false;
	else
	    if (hex[targetHex] instanceof WaterHex && unit instanceof GroundUnit)
		ret = false;
	    else
		if (hex[targetHex] instanceof LandHex && unit instanceof NavalUnit)
		    ret = false;
		else
		    if (hex[targetHex].getUnit() != null)
		    {
			if (hex[targetHex].getUnit().getCountry().getSide() == this.country[country].getSide() && movesLeft >= hex[targetHex].realMovementCost(unit) + zocPenalty)
			    ret = true;
			else
			    if (movesLeft < hex[targetHex].realMovementCost(unit))
				ret = false;
			    else
				if (hex[targetHex].getPResource() instanceof SeaPort && this.country[hex[targetHex].getOwningCountry()].getSide() != whosTurn())
				    ret = false;
				else
				    if (!canSeeUnit(hex[targetHex].getUnit(), unit.getSide()))
					ret = true;
				    else
					if (unit instanceof AirUnit)
					    ret = true;
					else
				    ret = false;
		} else
		    if (hex[targetHex].getPResource() instanceof SeaPort && this.country[hex[targetHex].getOwningCountry()].getSide() != whosTurn())
			ret = false;
		    else
			if (movesLeft >= hex[targetHex].realMovementCost(unit) + zocPenalty && 
			    this.country[hex[targetHex].getOwningCountry()].getAtWar())
			    ret = true;
	return ret;
    }

    public int mousePointedHex(int pointedPixelX, int pointedPixelY, boolean scrollOffset)
    {
	int x = pointedPixelX;
	int y = pointedPixelY;
	if (scrollOffset) {
		Point p = warWindow.getMapCanvas().getViewPosition();
		x += p.x;
		y += p.y;
	}

	x /= getZoom();
	y /= getZoom();

	// translate the pixel position into an approximate matrix position
	double posx = 15.0;
	posx = (x+10.0) / posx;
	double posy = 16.0;
	posy = (y) / posy;		
	
	int hx, hy;
	
	int minX = (int) posy;
	int maxX = (int) posy;
	int minY = (int) posx;
	int maxY = (int) posx;

	--minX;
	++maxX;
	--minY;
	++maxY;
	
	if (minX < 0)
	    minX = 0;
	if (minY < 0)
	    minY = 0;
	if (maxX < 0)
	    maxX = 0;
	if (maxY < 0)
	    maxY = 0;

	if (minX >= 72)
	    minX = 72 - 1;
	if (minY >= 150)
	    minY = 150 - 1;
	if (maxX >= 72)
	    maxX = 72 - 1;
	if (maxY >= 150)
	    maxY = 150 - 1;

	for (hx = minX; hx <= maxX; hx++)
	    for (hy = minY; hy <= maxY; hy++) {
		int i = getHex(hy, hx);
		if (hex[i].getPolygon().contains(x,  y))
		    return i;
	    }

	return -1;
    }

    public Country getCountry(int index)
    {
	return country[index];
    }

    public Hex[] getHexes()
    {
	return hex;
    }

    public void controlHex(int hex, int country)
    {
	this.hex[hex].setOwningCountry(country);
    }
    
    public void controlHex(int col, int row, int country)
    {
	int index = col * 72 + row;
	hex[index].setOwningCountry(country);
    }

    public void controlHexArea(int col, int row, int col2, int row2, int country)
    {
	for (int i = col; i <= col2; i++)
	{
	    int tmp = (i * 72) + row;
	    int tmp2 = (i * 72) + row2;
	    for (int j = tmp; j <= tmp2; j++)
		hex[j].setOwningCountry(country);
	}
    }

    public void makeLandHexesArea(int col, int row, int col2, int row2)
    {
	for (int i = col; i <= col2; i++)
	{
	    int tmp = (i * 72) + row;
	    int tmp2 = (i * 72) + row2;
	    for (int j = tmp; j <= tmp2; j++)
		hex[j] = new LandHex();
	}
    }

    public int getColumn(int hex)
    { // get column in matrix
	return hex / 72;
    }
    
    public int getRow(int hex)
    { // get row in matrix
	return hex % 72;
    }
    
    public int getHex(int column, int row)
    {
	return column * 72 + row;
    }
    
    public void transport(int hexIndex, boolean hereFirst)
    {
	if ((!busy) || (!hereFirst)) // orders from the opponent are accepted even while busy
	{
	    busy = true;
	    Unit u = hex[hexIndex].getUnit();
	    int hex = transportHex(u);
	    u.getCountry().transport(u, this.hex[hex], false);
	    deSelect();
	    warWindow.oneSlowFrame();
	    warWindow.showPP(false);
	    if (hereFirst && getGameMode() == 3000)
	    {
		String s = "t " + hexIndex;
		sendDataToOpponent(s);
	    }
	    if (hereFirst)
		warWindow.closeForcePool();
	    busy = false;
	}
    }
    
    public boolean raidPossible()
    {
	Unit u = warWindow.getLeftUnit();
	if (u == null)
	    return false;
	else
	    return u.canRaid();
    }

    public boolean loopPossible()
    {
	Unit u = warWindow.getLeftUnit();
	if (u == null)
	    return false;
	else {
	    boolean canLoop = false;
	    if (u.getOnHex() instanceof LoopHex)
		canLoop = true;
	    else
	    if (u.getOnHex() instanceof LoopHex2)
		canLoop = true;
	    return canLoop;
	}
    }

    public boolean reassignCommanderPossible()
    {
	Unit u = warWindow.getLeftUnit();
	if (u == null)
	    return false;
	else
	    return u.canReassignCommander();
    }

    public void changeZoom(boolean zoomIn, boolean turnAround, boolean forced) {
	if (allowInput() || forced)
	{
	    Hex centerHex = getHex(getCenteredHex());
	    int preZoom = getZoom();
	    gameState.changeZoom(zoomIn, turnAround);
	    if (getZoom() != preZoom) { // a changeover occurred
		warWindow.getMapCanvas().zoomChangeRescale(preZoom, getZoom());
		warWindow.getMapCanvas().setMapViewPosition(centerHex, false); // place point in center hex
		warWindow.oneSlowFrame();
		warWindow.getMiniMap().repaint();
	    }
	}
    }

    public void reassignCommander(int hexIndex, boolean hereFirst)
    {
	if ((busy || (!reassignCommanderPossible())) && hereFirst)
	    return;
	busy = true;
	Unit u = hex[hexIndex].getUnit();
	int turns = 1 + shortestPath(hexIndex, u.getCountry().activeCapital()) / Global.COMMANDER_REASSIGN_DISTANCE_PER_TURN;
	boolean answer = true;
	if (hereFirst) {
	    getWarWindow().showYesNoDialog(Global.createLanguageMessage(103, new String[]{(""+Global.COMMANDER_REASSIGN_COST), (""+turns)}));
	    answer = getWarWindow().getYesNoDialog().yesSelected();
	}
	if (answer) {
	    u.getCountry().reassignCommander(u, turns);
	    deSelect();
	    warWindow.showPP(false);
	    if (hereFirst) {
		String s = "d " + hexIndex + " ";
		sendDataToOpponent(s);
	    }
	}
	busy = false;
    }

    public int transportHex(Unit u)
    {
	int seaPort = hasFriendlyPortAdjacent(u);
	
	if (seaPort != -1)
	{
	    if (hex[seaPort].getUnit() == null)
		return seaPort;
	    else
		if (getEmptyAdjacentWaterHex(seaPort, false) != -1)
		    return getEmptyAdjacentWaterHex(seaPort, false);
	}
	return -1;
    }

}
