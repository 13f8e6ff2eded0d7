/*
 * Sets up the two-player network game and then carries all traffic between the two sides. When the
 * connect phase is on, the server accepts one peer on Global.GAME_PORT, prepares the war entries
 * and sends the whole save game, while the client connects and waits. The read loop sorts by type:
 * a SaveGame replaces the local state, a String starting with "-1" carries the clock sync time,
 * and any other String is queued as an order. Any failure clears the connect phase, closes the
 * input and returns the window to the main menu.
 */
package game;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.StringTokenizer;

public class ClientServer extends XThread
{
	Game game;
	boolean server = false;
	String connectToIP;
	DataInputStream inStream;
	DataOutputStream outStream;

	ObjectOutputStream ooStream;
	ObjectInputStream oiStream;

	boolean connectPhase = false;

	public ClientServer(boolean server, String connectToIP, Game game)
	{
		this.server = server;
		this.game = game;

		this.connectToIP = connectToIP;
	}

	public void setConnectToIP(String connectToIP)
	{
		this.connectToIP = connectToIP;
	}

	public void setConnectPhase(boolean cp)
	{
		connectPhase = cp;
	}

	public boolean isServer()
	{
		return server;
	}

	public DataOutputStream getOutStream()
	{
		return outStream;
	}

	public DataInputStream getInStream()
	{
		return inStream;
	}

	public ObjectInputStream getoiStream()
	{
		return oiStream;
	}

	public ObjectOutputStream getooStream()
	{
		return ooStream;
	}

	public void setServer(boolean server)
	{
		this.server = server;
	}

	public void endTurn()
	{

	}

	/**
	 * Replaces the local game with the received snapshot but keeps this side's own display
	 * options, which are read before the swap and written back after it.
	 */
	private void receiveSaveGame(Object o)
	{
		String s = game.getGameState().getGameName();
		int z = game.getGameState().getZoom();
		boolean n = game.getGameState().getNatoSymbols();
		boolean hx = game.getGameState().getHexGrid();
		boolean to = game.getGameState().getTooltips();
		boolean dkO = game.getGameState().getDarkOverlay();

		SaveGame sg = (SaveGame)o;
		game.gameState = sg.getGameState();
		game.country = sg.getCountry();
		game.hex = sg.getHex();
		game.calendar = sg.getGregorianCalendar();
		game.timeSystem = sg.getTimeSystem();

		// Set these settings back for both server & client side
		game.getGameState().setGameName(s);
		game.getGameState().setZoom(z);
		game.getGameState().setNatoSymbols(n);
		game.getGameState().setHexGrid(hx);
		game.getGameState().setTooltips(to);
		game.getGameState().setDarkOverlay(dkO);

		boolean isScenario = game.gameState.getScenario();

		for (int i=0; i<game.country.length; i++)
		{
			// WARNING: MUST BE DONE! This restores Game object
			game.country[i].setGame(game);
		}


		game.switchPlayerSide();

		// Clears selection and input state, so nothing left from before the load points into
		// objects of the replaced state.
		game.busy = false;
		game.scrolling = false;
		game.endTurnRequested = false;
		game.chatDialogRequested = false;
		game.nextreadyUnit = 0;
		game.nowShowing = 0;
		game.selectedCountry = -1;
		game.selectedHex = null;
		game.actionHex = null;
		game.enemyHex = null;
		game.tmpUnit = null;
		game.exploitMove = false;

		// Start the TCP/IP game on this side
		game.getMainMenu().startTCPIPGame(isScenario);

		game.orderThread.decOutgoingMessageID();

		// The clock restarts here, and its new sync time is sent to the opponent.
		game.getClock().resetClock();
		game.sendDataToOpponent((game.getClock().getSyncTime())+" ");

		if (game.playerSide()!=game.whosTurn())
			game.getWarWindow().setCursor(10);
		else
			game.getWarWindow().setCursor(-1);
	}

	/**
	 * Expects the two-character prefix followed by the millisecond time as the first
	 * whitespace-separated token. For example, "-1 1200 " yields syncTime 1200. A missing or
	 * non-numeric token throws, which ends the connection through run's catch.
	 */
	private void sParameter(String line)
	{
		boolean isScenario = game.gameState.getScenario();

		String syncTimeString = new String(line.substring(2));
		StringTokenizer st = new StringTokenizer(syncTimeString);
		String ss0 = st.nextToken();
		long syncTime = Long.parseLong(ss0);

		delay(500);

		game.getClock().resetClock();
		game.getClock().setSyncTime(syncTime);

		game.showTimeLeft();

		game.getWarWindow().updateAll(true);

		delay(500);

		game.getMainMenu().startTCPIPGame(isScenario);
	}

	private void serverSide()
	{
		int port = Global.GAME_PORT;
		try
		{
			// 1. creating a server socket
			ServerSocket listenSocket = new ServerSocket(port);
			// 2. Wait for connection
			Socket clientSocket;
			try
			{
				clientSocket = listenSocket.accept();
			}
			finally
			{
				listenSocket.close();
			}


			game.getMainMenu().setFullEnabled(false);
			game.getMainMenu().connectPhase(1);

			ooStream = new ObjectOutputStream(
				new BufferedOutputStream(
				clientSocket.getOutputStream()));
			ooStream.flush();
			delay(1000);
			oiStream = new ObjectInputStream(
				new BufferedInputStream(
				clientSocket.getInputStream()));
			// The filter from Global.SAVE_GAME_CLASSES decides which classes may be deserialized,
			// so everything a SaveGame holds has to pass it.
			oiStream.setObjectInputFilter(Global.SAVE_GAME_CLASSES);

			delay(100);
			delay(200);

			// Only the server randomizes war entries and sends the save game, so both sides start
			// from the server's copy.
			game.randomizeWarEntries();
			game.sendSaveGameToOpponent();

			game.showTimeLeft();

		}
		catch (IOException e)
		{
			e.printStackTrace();
			// Rethrowing lets run's catch reset the connect phase and quit to the main menu
			// instead of reading from a stream that was never opened.
			throw new IllegalStateException("Connection setup failed", e);
		}
	}

	private void clientSide()
	{
		int serverPort = Global.GAME_PORT; // the server port
		try
		{
			// 1. creating a socket to connect to the server
			Socket serverSock = new Socket(connectToIP , serverPort);

			// Tell the user that the game is now connected
			game.getMainMenu().setFullEnabled(false);
			game.getMainMenu().connectPhase(1);

			ooStream = new ObjectOutputStream(
				new BufferedOutputStream(
				serverSock.getOutputStream()));
			ooStream.flush();
			delay(1000);
			oiStream = new ObjectInputStream(
				new BufferedInputStream(
				serverSock.getInputStream()));
			oiStream.setObjectInputFilter(Global.SAVE_GAME_CLASSES);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			throw new IllegalStateException("Connection setup failed", e);
		}
	}


	public void run()
	{
		while (true)
		{
			delay(20);
			if (!connectPhase) continue;
			try
			{
				if (server)
				{
					serverSide();
				}
				else
				{
					clientSide();
				}

				while (true)
				{
					Object o = oiStream.readObject();
					if (o != null)
					{
						// SaveGame objects and Strings are handled; objects of any other type are
						// read and ignored.
						if (o instanceof SaveGame)
						{
							receiveSaveGame(o);
						}
						else if (o instanceof String)
						{
							if (((String)o).startsWith("-1"))
							{
								sParameter((String)o);
							}
							else
								game.getOrderThread().insertOrder((String)o);
						}
					}
				}
			}
			catch (Exception e)
			{
				connectPhase = false;
				try
				{
					if (oiStream != null) oiStream.close();
				}
				catch (IOException ex)
				{
				}
				// After this the outer loop goes back to polling, so a new connection needs
				// setConnectPhase(true) again.
				game.getWarWindow().quitToMainMenu();
			}
		}
	}
}
