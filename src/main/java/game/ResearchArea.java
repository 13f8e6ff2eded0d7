/*
 * Holds one area's three technologies, its lab count and an optional focus, and splits the labs
 * among the techs as research effort each turn. Research creates the area and changes its labs and
 * focus through doAction.
 */
package game;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.Serializable;

/**
A research area.
*/

public class ResearchArea implements Serializable {

	private static final long serialVersionUID = 75;
	
	int labs = 0;
	Technology[] tech;
	Research research;
	int focus = -1;
	String name;
	String imageName;

	public ResearchArea(Research o, Technology[] t, String n, String i)
	{
		research = o;
		tech = t;
		name = n;
		imageName = i;
	}

	public String getName()
	{
		return name;
	}

	public Research getResearch()
	{	
		return research;
	}

	public void changeLabs(int n)
	{
		labs += n;
	}

	public void setFocus(int i)
	{
		focus = i;
	}
	
	public Image getImage(int width, String state)
	{
		String s = "";
		// Builds imagePath + imageName + optional "_state" + "_width.png"; for example "air" with
		// state "x" and width 32 gives "air_x_32.png", and an empty state gives "air_32.png".
		if (state.length()>0) {s = "_"+state;}
		return Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+imageName+s+"_"+width+".png");
	}

	public int getFocus()
	{
		return focus;
	}
	
	public int getLabs()
	{
		return labs;
	}

	/**
	 * Without a focus each tech gets labs/length; with one, the labs are split into length+1
	 * shares and the focused tech takes two. Example: 4 labs, three techs, focus 1: tech 1 gets
	 * 2.0 and the others 1.0 each. Zero labs gives zero effort.
	 */
	public double getEffort(int tech)
	{	double effort = 0;
		
		if (focus == -1)
		{	effort = 1.0/this.tech.length;
		} else
		{	// the focused tech gets two shares, the others one each
			double piece = 1.0/(this.tech.length+1);
			if (tech == focus) {effort = 2*piece;} else {effort = piece;}
		}
		effort *= labs;
		return effort;
	}

	/**
	Zero-indexed
	*/
	
	public void progress(Game g, int roll1, int roll2, int roll3)
	{
		// Assumes exactly three techs and one roll per tech.
		tech[0].progress(g, roll1, getEffort(0));
		tech[1].progress(g, roll2, getEffort(1));
		tech[2].progress(g, roll3, getEffort(2));			
	}

	/**
	Zero-indexed
	*/
	
	public Technology getTech(int i)
	{
		return tech[i];
	}

}
