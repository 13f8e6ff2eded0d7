/*
 * Draws a large image either whole or as a grid of 256-pixel tiles cached on disk. load first
 * looks for a serialized record beside the image and otherwise keeps the raw image. The first
 * drawAt then calls prepareForRender, which cuts the raw image into PNG tiles, writes this object
 * to the .dat record and drops the raw image. Later draws read only the tiles that meet the clip.
 * numTilesWide is the shared state: 0 means not yet tiled, and it is set to -1 when tiling throws.
 */
package gui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class TileImage implements Serializable
{
   /**
    * Fixed so that .dat records already written by writeObject still deserialize in load.
    */
   private static final long serialVersionUID = 54L;


   /**
    * Transient, so it is never written to the .dat record; non-null means the image has not been
    * tiled and is drawn whole.
    */
   transient Image srcImage = null;
   String basePath;
   String imageName;
   /**
    * Edge tiles keep this full size, with the part beyond the source left unpainted.
    */
   int tileWide = 256, tileHigh = 256;
   int numTilesWide = 0, numTilesHigh = 0;

   /**
    * Returns the deserialized record from basePath + imageName + ".dat" if it reads, for example
    * "maps/world.dat" for "maps/world.jpg". Any exception, such as a missing file or a class
    * mismatch, falls back to an instance holding the raw image.
    */
   public static TileImage load(String inPath) {
      TileImage img = new TileImage(inPath);
      try
      {
         String dataPath = img.basePath + img.imageName + ".dat";
         System.out.println("trying image data " + dataPath);
         TileImage newImg;
         try (FileInputStream f_in = new FileInputStream(dataPath);
              ObjectInputStream obj_in =
                 new ObjectInputStream (f_in)) {
            newImg = (TileImage)obj_in.readObject();
         }
         System.out.println("able to load image");
         System.out.println("Tile size: (" + newImg.tileWide + ", " 
                            + newImg.tileHigh + ")");
         System.out.println("Tile count: (" + newImg.numTilesWide + ", " 
                            + newImg.numTilesHigh + ")");                
         // The stored basePath is replaced by the one parsed from inPath, so tile names resolve
         // next to the image where it is now.
         newImg.basePath = img.basePath;
         img = newImg;
      } catch (Exception e) { 
         // must not have been converted to a tile image
         img.srcImage = Toolkit.getDefaultToolkit().getImage(inPath);
      }
      return img;  
   }

   /**
    * Splits inPath at the last '/' into basePath (keeping the slash) and a name, then cuts the
    * name at its last '.'. Example: "maps/world.jpg" gives basePath "maps/" and imageName "world";
    * "world" alone gives basePath "" and imageName "world".
    */
   protected TileImage(String inPath) {
      int pos = inPath.lastIndexOf('/');
      if (pos >= 0) { 
         this.imageName = new String(inPath.substring(pos + 1));
         this.basePath = new String(inPath.substring(0, pos + 1));
      } else {
         this.basePath = "";
         this.imageName = inPath;
      }
      pos = imageName.lastIndexOf('.');
      if (pos >= 0) {
         this.imageName = new String(imageName.substring(0, pos));
      }
      System.out.println("image " + imageName + "<>" + basePath);
   }

   /**
    * Draws with the top-left corner at (x, y); c is used only to build the MediaTracker that waits
    * for each tile.
    */
   public void drawAt(int x, int y, Graphics g, Component c) {
      // Tiling is tried only on a draw while numTilesWide is 0; after a failure it is -1, so it is
      // not retried.
      if (numTilesWide == 0)
         prepareForRender(g);
      // Reached when tiling was skipped or failed, because prepareForRender clears srcImage only
      // after the tiles and record are written.
      if (srcImage != null) {
         // just draw the whole wad
         g.drawImage(srcImage, x, y, null);
         return;            
      }
      for (int yTile = 0; yTile < numTilesHigh; yTile++) {
         for (int xTile = 0; xTile < numTilesWide; xTile++) {
            // Tiles outside the clip are skipped without touching the disk, so repainting a small
            // area loads only the tiles it covers.
            if (!g.hitClip(x + xTile * tileWide, y + yTile * tileHigh, 
                           tileWide, tileHigh))
               continue;
            // Each visible tile is read from its PNG on every draw; the tracker blocks until it is
            // loaded so a whole tile is painted, and an interrupt just draws what has loaded.
            Image image =
               Toolkit.getDefaultToolkit().getImage(fName(xTile, yTile));
            MediaTracker tracker = new MediaTracker(c);
            try {
               tracker.addImage(image, 0);
               tracker.waitForAll();
            } catch (InterruptedException e) {
            }
            g.drawImage(image, 
                        x + xTile * tileWide, 
                        y + yTile * tileHigh, 
                        null);
         }
      }      
   }

   /**
    * Does nothing unless a raw image is present, g is non-null and tiling has not been tried. g
    * must be a Graphics2D, since its device configuration makes the tile buffers; a
    * ClassCastException lands in the catch.
    */
   public void prepareForRender(Graphics g) {
      if (srcImage == null)
         return;
      if (g == null) {
         System.out.println("null graphics passed to prepareForRender");
         return;
      }
      if (numTilesWide != 0) {
         return;
      }
      /* 
         now convert all the tiles into separate files 
         for faster rendering
      */      
      try {
         numTilesWide = srcImage.getWidth(null);
         // A negative width means the Toolkit image is not loaded yet; wrapping it in an ImageIcon
         // waits for loading so the size becomes known.
         if (numTilesWide < 0) {
            srcImage = new ImageIcon(srcImage).getImage();
            numTilesWide = srcImage.getWidth(null);
         }
         numTilesHigh = srcImage.getHeight(null);
         System.out.println("Image size: (" + numTilesWide + ", " 
                            + numTilesHigh + ")");
         // Ceiling division: a 600 x 300 image gives (600 + 255) / 256 = 3 columns and (300 + 255)
         // / 256 = 2 rows.
         numTilesWide = (numTilesWide + tileWide - 1) / tileWide;
         numTilesHigh = (numTilesHigh + tileHigh - 1) / tileHigh;
         System.out.println("Tile count: (" + numTilesWide + ", " 
                            + numTilesHigh + ")");         
         
         for (int yTile = 0; yTile < numTilesHigh; yTile++) {
            for (int xTile = 0; xTile < numTilesWide; xTile++) {
               BufferedImage image = 
                  ((Graphics2D)g).getDeviceConfiguration().
                  createCompatibleImage(tileWide, tileHigh, 
                                        BufferedImage.TYPE_INT_RGB);
               Graphics2D g2d = image.createGraphics();
               // Drawing the source shifted by the tile's offset puts the wanted region at the
               // buffer's origin; the rest falls outside the buffer.
               g2d.drawImage(srcImage, -xTile * tileWide, -yTile * tileHigh, null);
               File outputFile = new File(fName(xTile, yTile));
               ImageIO.write(image, "png", outputFile);
            }
         }
         try (FileOutputStream f_out =
                 new FileOutputStream(basePath + imageName + ".dat");
              ObjectOutputStream obj_out = 
                 new ObjectOutputStream(f_out)) {
            obj_out.writeObject(this);
         }
         // Cleared only after everything is written, which switches drawAt to the tile path.
         srcImage = null;
      } catch (Exception e) {
         // drawAt then neither retries nor walks a tile grid, and since srcImage is still set it
         // draws the image whole.
         numTilesWide = -1;
      }
   }

   /**
    * Row-major tile number: in a 3-column grid, tile (1, 2) is 1 + 2 * 3 = 7.
    */
   protected int index(int x, int y) {
      return x + y * numTilesWide;
   }  
   /**
    * Example: "maps/" + "world" + 7 + ".png" gives "maps/world7.png".
    */
   protected String fName(int x, int y) {
      return (basePath + imageName + index(x, y) + ".png");
   }  


}
