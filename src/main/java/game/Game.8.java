package game;

import game.hex.Hex;
import game.hex.LandHex;
import game.unit.AirUnit;
import game.unit.Armour;
import game.unit.Corps;
import game.unit.Garrison;
import game.unit.HeavyTank;
import game.unit.MotorisedCorps;
import game.unit.NavalUnit;
import game.unit.Unit;
import gui.WarWindow;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

public class Game extends XThread implements Serializable {
	
	WarWindow warWindow; // Main window
	Mover mover;
	Country[] country;
	Hex[] hex;
	TimeSystem timeSystem;
	GregorianCalendar calendar;
		
	boolean busy = false;
	int nowShowing = 0; // 0 = Inaction, 1 = purchase, 2 = deploy, 3 = research, 4 = report, 5 = DOW, 6 = operate, 7 = repair, 8 = upgrade
	
	Hex selectedHex = null;
	Hex actionHex = null;
	Hex enemyHex = null;
	Unit tmpUnit = null;
	boolean exploitMove = false;
			
	
	public Point northwestHexEdge(int ha)
			{
			// Location of west corner of given hex
			int xHex = ha/72;
			// Hex index is column-major with 72 rows per column: index 145 is column 2, row 1.
			int yHex = ha - xHex*72;
			double x = 0.0;
			double y = 0.0;
			
			// Each column is 15*zoom wide (0.5*10 + 0.5*20), so at zoom 1 column 2 starts at x=30.
			x = 0.5*xHex*10.0*getZoom() +0.5*xHex*20.0*getZoom();
			y = yHex*16*getZoom()-8.0*getZoom();
			// Odd columns sit half a row (8*zoom of the 16*zoom row height) lower. At zoom 1,
			// index 73 gives (15, 16).
			if (xHex % 2 == 1)
				{
				y += 8.0*getZoom();
				}
			Point p = new Point((int)x,(int)y);
			return p;
			}
	
	public Point northwestQuadraticCorner(int ha)
			{
			// Location of NW corner of given hex in terms of rough territory grid
			int xHex = ha/72;
			int yHex = ha - xHex*72;
			double x = 0.0;
			double y = 0.0;
			
			// Same as northwestHexEdge but shifted 5*zoom further west.
			x = 0.5*xHex*10.0*getZoom() +0.5*xHex*20.0*getZoom() - 5*getZoom();
			y = yHex*16*getZoom()-8.0*getZoom();
			if (xHex % 2 == 1)
				{
				y += 8.0*getZoom();
				}
			Point p = new Point((int)x,(int)y);
			return p;
			}

	
	public Point centreOfHex(int ha)
			{
			// Returns location of hex centre point.
			Point p = northwestHexEdge(ha);
			// Offsets from the west corner to the centre: half the 10*zoom width and half the
			// 16*zoom height.
			p.x += 5.0*getZoom();
			p.y += 8.0*getZoom();
			return p;
			}
		
	/**
	 * Uses instanceof, so subclasses of these types also count.
	 */
	public static boolean isSoftUnit(Unit u)
		{
		if (u instanceof Garrison)
			{
			return true;
			}
		if (u instanceof Corps)
			{
			return true;
			}
		if (u instanceof MotorisedCorps)
			{
			return true;
			}
		return false;
		}	
			
	public static boolean isTankUnit(Unit u)
		{
		if (u instanceof Armour)
			{
			return true;
			}
		if (u instanceof HeavyTank)
			{
			return true;
			}
		return false;
		}
	
	public static boolean isAirUnit(Unit u)
		{
		if (u instanceof AirUnit)
			{
			return true;
			}
		return false;
		}
	
	public static boolean isNavalUnit(Unit u)
		{
		if (u instanceof NavalUnit)
			{
			return true;
			}
		return false;
		}
	
	public String displaySideName(int side)
			{
			String ret = "";
			switch (side)
				{
				case 100:
					{
					ret = Global.getMessage(301);
					break;
					}
				case 200:
					{
					ret = Global.getMessage(302);
					break;
					}
				default:
					{
					ret = Global.getMessage(304);
					break;
					}
				}
			return ret;
			}
	
	public String getSideName(int side, boolean lowerCase)
			{
			// Returns name of the given side, optionally in lower case.
			String ret = "";
			switch (side)
				{
				case 100:
					{
					ret = Global.getMessage(301);
					break;
					}
				case 200:
					{
					ret = Global.getMessage(302);
					break;
					}
				default:
					{
					ret = Global.getMessage(304);
					break;
					}
				}
			if (lowerCase)
				{
				ret = ret.toLowerCase();
				}
			return ret;
			}
	
	/**
	 * Returns fixed untranslated keys, unlike the localized side names: 100 is "axis", 200 is
	 * "allies", anything else is "neutral".
	 */
	public String getSideData(int side)
			{
			String ret = "";
			switch (side)
				{
				case 100:
					{
					ret = "axis";
					break;
					}
				case 200:
					{
					ret = "allies";
					break;
					}
				default:
					{
					ret = "neutral";
					break;
					}
				}
			return ret;
			}
	
	
	/**
	 * Units beyond distance 55 add nothing, and the sum is truncated to int. Example: influence 10
	 * at distance 3 on the same continent adds 60, or 42 across continents.
	 */
	public int militaryInfluenceOverHex(int side, int target)
			// Sums the influence of the side's units at war, weighted by distance to the target hex
			{
			double support = 0.0;
			// A target of -1 yields 0 influence.
			if (target != -1)
				{
				for (int i = 0; i < hex.length; i++)
					{
					Unit u = hex[i].getUnit();
					if (u != null)
					if (u.getCountry().getSide() == side && u.getCountry().getAtWar())
						{
						double influence = 0.0;
						// The target hex type, not the unit's own hex, picks land or water
						// influence.
						if (hex[target] instanceof LandHex)
							{
							influence = u.getLandInfluence();
							}
						else
							{
							influence = u.getWaterInfluence();
							}
						// Influence is reduced if the unit is on a different continent
						if (hex[i].getContinent() != hex[target].getContinent())
							{
							influence *= 0.7;
							}
						int dist = shortestPath(getHexIndex(u.getOnHex()),target);
						if (dist <= 1)
							{
							support += 9.0*influence;
							}
						else if (dist <= 4)
							{
							support += 6.0*influence;
							}
						else if (dist <= 8)
							{
							support += 3.5*influence;
							}
						else if (dist <= 12)
							{
							support += 1.5*influence;
							}
						else if (dist <= 30)
							{
							support += 1.0*influence;
							}
						else if (dist <= 55)
							{
							support += 0.5*influence;
							}
						}
					}
				}
			return (int) support;
			}
	
	public double militaryAdvantageRatioOverHex(int side, int h)
			{
			// Returns the ratio of own vs. enemy influence over this hex
			double ratio = 0.0;
			int enemySide = 0;
			// Any side other than 100 is treated as opposing side 100.
			if (side == 100)
				{
				enemySide = 200;
				}
			else
				{
				enemySide = 100;
				}
			// The enemy total is floored at 1 to avoid division by zero, so with no enemy
			// influence the ratio equals own influence.
			ratio = (double)militaryInfluenceOverHex(side,h)/Math.max(1,militaryInfluenceOverHex(enemySide,h));
			return ratio;
			}
			
	
	
	public void dowCountry(int declaringSide, int countryIndex, boolean hereFirst, boolean penalty, boolean infoDialog, boolean specialMessage)
	{
		Country country = this.country[countryIndex];
		// Only countries that can be declared on and are still at peace are affected. Repeated
		// calls do nothing.
		if (country.getDOWAble() && !country.getAtWar())
		{
			int enemySide = 0;
			if (declaringSide == 100)
			{
				enemySide = 200;
			}
			else
			{
				enemySide = 100;
			}
			boolean answer = true;
			// Confirmation is asked only for a local declaration that carries the penalty. Remote
			// or scripted entries join at once.
			if (hereFirst && penalty)
			{
				getWarWindow().showYesNoDialog(Global.createLanguageMessage(102, new String[] {country.getName()}));
				answer = getWarWindow().getYesNoDialog().yesSelected();
			}
			if (answer)
			{
				// The country joins the side opposing the declarer.
				country.joinWar(enemySide);
				if (infoDialog)
				{
					String s = "";
					if (specialMessage && country.getEntryMessage().length() > 0 && country.mobilized())
					{
						s = country.getEntryMessage();
					}
					else
					{
						if (penalty)
							s += displaySideName(declaringSide)+" "+Global.createLanguageMessage(102, new String[] {country.getName()})+" \n";
						s += country.getName()+" "+Global.createLanguageMessage(124, new String[] {displaySideName(enemySide)});
					}
					warWindow.showInfoDialog(s);
				}
				// Change owning countries according to who is at war.
				createOwningBorders();
				if (penalty)
				{
					getWarWindow().oneSlowFrame();
				}
				if (penalty)
				{
					getWarWindow().getMiniMap().repaint();
				}
				unfowCountry(countryIndex);
				// Only the local originator sends the command. The receiver calls with hereFirst
				// false, so it is not echoed back.
				if (hereFirst && getGameMode() == 3000)
				{
					String s = "w "+declaringSide+" "+countryIndex+" ";
					sendDataToOpponent(s);
				}
				if (penalty)
				{
					warWindow.showBelowPanels(0, null, null, null, false);
				}
				pauseIfNeeded(500L, hereFirst);
			}
			// Reset even if the confirmation was declined.
			nowShowing = 0;
			if (penalty)
			{
				selectButton(99);
			}
		}
	}
	
	public int getStrategicAggression(int side)
		{
		int ret = 0;
		if (side == 100)
			{
			// Capped at 100. Grows by AGGRESSION_YEARLY_INCREASE per calendar year after 1939 and
			// is below the base before 1939. Sides other than 100 and 200 get 0.
			ret = Math.min(100,Global.AXIS_1939_AGGRESSION+
					(calendar.get(Calendar.YEAR)-1939)*Global.AGGRESSION_YEARLY_INCREASE);
			}
		else if (side == 200)
			{
			ret = Math.min(100,Global.ALLIES_1939_AGGRESSION+
					(calendar.get(Calendar.YEAR)-1939)*Global.AGGRESSION_YEARLY_INCREASE);
			}
		return ret;
		}
	
	public static Image getImage(String path)
		{
		return Toolkit.getDefaultToolkit().getImage(path);
		}
	
	
	public static boolean existIn(int exist, Vector<Integer> integers)
	{
		if (integers != null)
		{
			for (int i = 0; i < integers.size(); i++)
			{
				int tmp = ((Integer)integers.get(i)).intValue();
				if (tmp == exist)
					return true;
			}
			return false;
		}
		else
			return false;
	}
	
	
	/**
	 * Ties keep the lowest index, and an empty array returns 0.
	 */
	public static int indexOfHighestInt(int[] candidates, Vector<Integer> notAllowed)
	{
		int ret = 0;
		for (int i = 0; i < candidates.length; i++)
			if (candidates[i] > candidates[ret] && !existIn(i, notAllowed))
				ret = i;
		return ret;
	}
	
	
	/**
	 * tmpUnit must be set before this is called.
	 */
	public Hex getTmpUnitHex()
		{
		return tmpUnit.getOnHex();
		}
	
	
	public Point drawUnitAt(int i)
	{
		Point p = new Point(0,0);
		// An empty hex returns (0,0).
		if (!hex[i].isEmpty())
		{
			int xPos = 0;
			int yPos = 0;
			p = new Point(northwestHexEdge(i));
			// The 8-pixel shift is not scaled by zoom. The unit's own offsets are added on top.
			xPos = (int)(p.getX()+5.0*getZoom()-8 + hex[i].getUnit().getxoffset());
			yPos = (int)(p.getY()+8.0*getZoom()-8 + hex[i].getUnit().getyoffset());
			p = new Point(xPos,yPos);
		}
		return p;
	}
	
	
	
	public int getFaction(Country c)
		{
		return c.getFaction();
		}
	
	
	/**
	 * Handles map clicks in the default (inaction) mode. exploitMove lasts for one click only: it
	 * is overwritten with this click's battle result at the end.
	 */
	public void mouseClickedPixelNormal(Hex newSelectedHex, boolean leftClick)
		{
		boolean exploitM = false;
		
		// Right-click de-selects everything
		if (!leftClick)
			{
			if (selectedHex == null && !exploitMove)
				{
				// Centre the map view on the clicked hex if no hex is selected at the moment
				warWindow.getMapCanvas().setMapViewPosition(newSelectedHex,false);
				deSelect();
				}
			else
				{
				deSelect();
				playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
				}
			}
		
		// Left-click selects unit, shows unit info in left panel 
		// and shows potential moves hexes highlighted in map canvas.
		else
			{
			if (whosTurn() == playerSide() && !timeSystem.timeIsUp(whosTurn()) && !mover.getUnitMoving())
				{
				// First selection point
				int pointed = getHexIndex(newSelectedHex);
				if (selectedHex == null)
					{
					if (newSelectedHex.getTargetted())
						{
						// Attack with the last selected unit; a win may allow an exploitation move
						exploitM = resolveBattle(tmpUnit.getOnHex(), newSelectedHex, true, false);
						deSelect();
						}
					else if (exploitMove && newSelectedHex.getHighlighted())
						{
						// An exploitation move is a two-hex route straight from the unit's hex to
						// the clicked hex.
						Vector<Integer> routeHexes = new Vector<Integer>(2,2);
						routeHexes.add(new Integer(getHexIndex(tmpUnit.getOnHex())));
						routeHexes.add(new Integer(getHexIndex(newSelectedHex)));
						moveUnit(routeHexes, false, false, true);
						deSelect();
						}
					else
						{
						// Forget highlights and targets
						deHighlightdeTargetAll();
						actionHex = null;
						
						if (newSelectedHex.getUnit() != null && canSeeUnit(newSelectedHex.getUnit(),playerSide()))
							{
							// Unit is selectable only on local player turn, if it belongs to the player's side and has not moved
							if (playerSide() == whosTurn() && country[newSelectedHex.getUnit().getCountryIndex()].getSide() == playerSide() && !newSelectedHex.getUnit().getHasMoved())
								{
								selectedHex = newSelectedHex;
								actionHex = selectedHex;
								// Save this tmp-unit for move commands
								tmpUnit = newSelectedHex.getUnit();
								// Highlight selected hex temporarily for better game visibility
								selectedHex.setHighlighted(true);
								warWindow.updateProductionPanel2(tmpUnit.getCountry());
								// Wake the unit from sentry
								newSelectedHex.getUnit().setSentry(false);
								// Set possible moves of unit on hex			
								highlightAroundUnit(pointed, -1, false);
								targetAroundUnit(pointed);
								warWindow.showBelowPanels(1, newSelectedHex.getUnit(), null, null, false);
								playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
								setTutorialMessage(8);
								}
							else
								{
								// Other units than those of human player cannot be selected
								// Show just unit info in Left panel
								if (!warWindow.getHexInfoPanel().isShowing())
									{
									warWindow.showBelowPanels(1, null, null, newSelectedHex, true);
									}
								else
									{
									warWindow.showBelowPanels(1, newSelectedHex.getUnit(), null, null, true);
									}
								playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
								}
							}
						else // Hex without a visible unit
							{
							selectedHex = newSelectedHex;
							actionHex = selectedHex;
							selectedHex.setHighlighted(true);
							playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
							warWindow.showBelowPanels(1, null, null, newSelectedHex, true);
							}
						}
					}
				// Selection point number two
				else
					{
					// Another hex than the selected one
					if (newSelectedHex != selectedHex)
						{
						if (newSelectedHex.getHighlighted())
							{
							Vector<Integer> routeHexes = new Vector<Integer>(10,10);
							// Air units use their own route
							if (selectedHex.getUnit() instanceof AirUnit)
								{
								calcAirUnitRoute(routeHexes, getHexIndex(selectedHex), getHexIndex(newSelectedHex)); 
								}
							else
								{
								// Ground routes are limited by the unit's real movement and its
								// country.
								calcGroundUnitRoute2(routeHexes, getHexIndex(selectedHex), getHexIndex(newSelectedHex), selectedHex.getUnit().getRealMovement(), selectedHex.getUnit().getCountryIndex());
								}
							boolean airMove = false;
							Unit selectedUnit = selectedHex.getUnit();
							if (selectedUnit instanceof AirUnit)
								{
								airMove = true;
								}
							// After moving, pointed is the destination hex, so new targets and
							// tmpUnit are taken from where the unit arrived.
							boolean surprised = moveUnit(routeHexes, true, airMove, true);
							deHighlightdeTargetAll();
							// Air units get no targets after moving
							if (!(selectedUnit instanceof AirUnit) && !surprised)
								{
								targetAroundUnit(pointed);
								}
							tmpUnit = hex[pointed].getUnit();
							selectedHex = newSelectedHex;
							}
						// A visible unit was clicked
						else if (newSelectedHex.getUnit() != null && canSeeUnit(newSelectedHex.getUnit(),playerSide()))
							{
							if (newSelectedHex.getTargetted())
								{
								exploitM = resolveBattle(selectedHex, newSelectedHex, true, false);
								deSelect();
								}
							// Clicked unit is actionable
							else if (playerSide() == whosTurn() && country[newSelectedHex.getUnit().getCountryIndex()].getSide() == playerSide() && !newSelectedHex.getUnit().getHasMoved())
								{
								deHighlightdeTargetAll();
								selectedHex = newSelectedHex;
								actionHex = selectedHex;
								selectedHex.setHighlighted(true);
								// Save this tmp-unit for move commands
								tmpUnit = newSelectedHex.getUnit();
								warWindow.updateProductionPanel2(tmpUnit.getCountry());
								newSelectedHex.getUnit().setSentry(false);
								// Set possible moves of unit on hex					
								highlightAroundUnit(pointed, -1, false);
								targetAroundUnit(pointed);
								warWindow.showBelowPanels(1, newSelectedHex.getUnit(), null, null, true);
								playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
								}
							else
								{
								// Simple deselection otherwise
								deSelect();
								playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
								}
							}
						// Targeted hex without a visible unit
						else if (newSelectedHex.getTargetted())
							{
							// The battle result is not kept here, so no exploitation move follows
							// this attack.
							resolveBattle(selectedHex, newSelectedHex, true, false);
							actionHex = selectedHex;
							selectedHex = null;
							deHighlightdeTargetAll();
							}
						// Other hex without a visible unit
						else
							{
							deHighlightdeTargetAll();
							selectedHex = newSelectedHex;
							actionHex = selectedHex;
							selectedHex.setHighlighted(true);
							playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
							warWindow.showBelowPanels(1, null, null, newSelectedHex, true);
							}
						}
					}
				// Important! Draw left panel
				warWindow.oneSlowFrame();
				}
			}
		// A battle win keeps the clicked hex highlighted as the exploitation destination for the
		// next click.
		exploitMove = exploitM;
		if (exploitM)
			{
			newSelectedHex.setHighlighted(true);
			}
		
		
		}
	
	
	public int getUnitsHex(Unit u)
	{
		for (int i = 0; i < hex.length; i++)
		{
			// Matches by identity and returns -1 when the unit is on no hex.
			if (hex[i].getUnit() != null && hex[i].getUnit() == u)
				return i;
		}
		return -1;
	}
	
	
	public void reinforce(int h, double reinf, boolean hereFirst)
		{
		// Reinforce unit on this hex
		if (hex[h].getHighlighted() || !hereFirst)
			{
			Unit u = hex[h].getUnit();
			double amount = 0.0;
			boolean minor = false;
			// Minor countries do not consume PP from own country
			amount = u.reinforce(reinf);
			if (!u.getCountry().isMajorCountry())
				{
				minor = true;
				}
			
			if (!minor)
				{
				country[u.getCountryIndex()].payPP(amount);
				}
			else
				{
				// A minor country's cost is paid by the country in charge of it.
				countryInCharge(u.getCountry()).payPP(amount);
				}
			deSelect();
			warWindow.oneSlowFrame();
			warWindow.showPP(false);
			// Send the command only if the local player gave it,
			// otherwise the command would echo back from the opponent's machine
			if (hereFirst && getGameMode() == 3000)
				{
				// Message format: "r <hex> <amount>".
				String s = "r "+h+" "+reinf;
				sendDataToOpponent(s);
				}
			}
		}
	
	
	public void deSelect()
	{
		deHighlightdeTargetAll();
		actionHex = null;
		selectedHex = null;
		enemyHex = null;
		exploitMove = false;
		warWindow.clearLeft();
		warWindow.clearRight();
		warWindow.showBelowPanels(0, null, null, null, false);
		warWindow.getLeftUnitPanel().showUnit(null, true);
		warWindow.oneSlowFrame();
	}
	
	
	/**
	 * An explicitly given hex takes precedence over the pixel position. Clicks are dispatched by
	 * nowShowing.
	 */
	public void mouseClickedPixel(int x, int y, Hex h, boolean leftClick)
		{
		Hex newSelectedHex = null;

		// Ignore clicks while a previous click is still being handled
		if (!busy && !warWindow.getMapCanvas().getAutomaticMoving())
			{
			busy = true;
			if (!timeSystem.timeIsUp(whosTurn()))
				{
				if (h != null)
					{
					newSelectedHex = h;
					}
				else
					{
					int pointed = mousePointedHex(x, y, true);
					if (pointed != -1)
						{
						newSelectedHex = hex[pointed];
						}
					}
				if (newSelectedHex != null)
					{
						
					if (nowShowing == 1)
						{
						mouseClickedPixelPurchase(newSelectedHex, leftClick);
						}
					else if (nowShowing == 2)
						{
						mouseClickedPixelDeploy(newSelectedHex, leftClick);
						}
					else if (nowShowing == 3)
						{
						mouseClickedPixelResearch(newSelectedHex, leftClick);
						}
					else if (nowShowing == 4)
						{
						mouseClickedPixelReport(newSelectedHex, leftClick);
						}
					else if (nowShowing == 5)
						{
						mouseClickedPixelDOW(newSelectedHex, leftClick);
						}
					else if (nowShowing == 6)
						{
						mouseClickedPixelOperate(newSelectedHex, leftClick);
						}
					else if (nowShowing == 7)
						{
						mouseClickedPixelRepair(newSelectedHex, leftClick);
						}
					else if (nowShowing == 8)
						{
						mouseClickedPixelUpgrade(newSelectedHex, leftClick);
						}
					else
						{
						mouseClickedPixelNormal(newSelectedHex, leftClick);
						}
					}
				}
			busy = false;
			}
		}


	public void mouseClickedPixelPurchase(Hex pointed, boolean leftClick)
		{
		if (!leftClick)
			{
			warWindow.selectTab(0);
			}
		}
	
	
	public void mouseClickedPixelResearch(Hex pointed, boolean leftClick)
		{
		if (!leftClick)
			{
			warWindow.selectTab(0);
			}
		}
	
	
	public void mouseClickedPixelReport(Hex pointed, boolean leftClick)
		{
		if (!leftClick)
			{
			warWindow.selectTab(0);
			}
		}
	
	public void mouseClickedPixelDeploy(Hex newSelectedHex, boolean leftClick)
		{
		if (!leftClick)
			{
			warWindow.closeForcePool();
			}
		else
			{
			// Read before deploying, because deploying advances the pool to its next unit.
			Unit preDeployUnit = warWindow.getForcePoolPanel().getDeployUnit();
			if (newSelectedHex.getHighlighted())
				{
				playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
				boolean b = false;
				if (getGameMode() == 3000)
					{
					b = true;
					}
				warWindow.getForcePoolPanel().deployUnit(getHexIndex(newSelectedHex), b);
				// A unit on the hex afterwards means the deployment happened. Otherwise highlights
				// stay so the player can retry.
				if (newSelectedHex.getUnit() != null)
					{
					for (int i = 0; i < hex.length; i++)
						{
						// Old highlights are cleared before the hexes for the next unit are
						// highlighted.
						hex[i].setHighlighted(false);
						}
					if (!warWindow.getForcePoolPanel().forcePoolEmpty())
						{
						Unit postDeployUnit = warWindow.getForcePoolPanel().getDeployUnit();
						highlightDeployHexes(warWindow.getForcePoolPanel().getSelectedCountry(), warWindow.getForcePoolPanel().getDeployUnit());
						// Centre on the capital only when the next unit belongs to another country
						if (postDeployUnit.getCountry() != preDeployUnit.getCountry())
							{
							centerOnCapital(postDeployUnit.getCountry());
							}
						}
					else
						{
						warWindow.closeForcePool();
						}
					}
				}
			warWindow.oneSlowFrame();
			}
		}
	
	
	public void mouseClickedPixelDOW(Hex newSelectedHex, boolean leftClick)
		{
		if (!leftClick)
			{
			selectTab(0);
			selectButton(99);
			}
		else if (whosTurn() == playerSide() && !mover.getUnitMoving())
			{
			playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
			// -1 means the hex has no owning country.
			int owner = newSelectedHex.getOwningCountry();
			if (owner != -1)
				{
				// Only neutral countries not already on the player's side can be declared on.
				if (!country[owner].getAtWar() && country[owner].getSide() != playerSide())
					{
					dowCountry(whosTurn(), owner, true, true, false, false);
					}
				}
			}
		}
	
	
	public void mouseClickedPixelRepair(Hex newSelectedHex, boolean leftClick)
		{
		if (!leftClick)
			{
			selectTab(0);
			selectButton(99);
			}
		else if (whosTurn() == playerSide() && !mover.getUnitMoving())
			{
			if (newSelectedHex.getHighlighted())
				{
				playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
				Unit unit = newSelectedHex.getUnit();
				// Marked as moved before reinforcing so the unit cannot also act this turn.
				unit.setHasMoved(true);
				Country c = unit.getCountry();
				// Captured before paying so a rise in the manpower penalty can be reported
				// afterwards.
				int preManpLevel = c.manpowerPenaltyLevel();
				reinforce(getHexIndex(newSelectedHex), unit.maximumAmountThatCanBeReinforced(), true);
				// Highlights are refreshed since the repaired unit and the PP left change which
				// units qualify.
				highlightReinforceUnits();
				warWindow.oneImmediateFrame();
				if (whosTurn() != playerSide() || !canRepair(playerSide()))
					{
					warWindow.closeForcePool();
					}
				if (c.manpowerPenaltyLevel() > preManpLevel)
					{
					// The message id is 140 plus the new penalty level.
					c.getGame().requestShowInfoDialog(Global.createLanguageMessage(140+c.manpowerPenaltyLevel(), new String[] {c.getName()}));
					}
				}
			}
		}
	
	
	}
