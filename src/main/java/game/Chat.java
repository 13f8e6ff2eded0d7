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

public class Chat extends XThread
{
	int count = 0;
	Game game;
	boolean server = false;
	String connectToIP;
	DataInputStream inStream;
	DataOutputStream outStream;

	ObjectOutputStream ooStream;
	ObjectInputStream oiStream;

	boolean connectPhase = false;

	public Chat(boolean server, String connectToIP, Game game)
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

	private void serverSide()
	{
		int port = 6771;
		try
		{
			// 1. creating a server socket
			ServerSocket listenSocket = new ServerSocket(port);
			// 2. Wait for connection
			Socket clientSocket = listenSocket.accept();

			ooStream = new ObjectOutputStream(
				new BufferedOutputStream(
				clientSocket.getOutputStream()));
			ooStream.flush();
			delay(1000);
			oiStream = new ObjectInputStream(
				new BufferedInputStream(
				clientSocket.getInputStream()));

			delay(300);
		}
		catch (IOException e)
		{}
	}

	private void clientSide()
	{
		int serverPort = 6771; // the server port
		try
		{
			// 1. creating a socket to connect to the server
			Socket serverSock = new Socket(connectToIP , serverPort);

			ooStream = new ObjectOutputStream(
				new BufferedOutputStream(
				serverSock.getOutputStream()));
			ooStream.flush();
			delay(1000);
			oiStream = new ObjectInputStream(
				new BufferedInputStream(
				serverSock.getInputStream()));

		}
		catch (IOException e)
		{}
	}


	public void run()
	{
		while (true)
		{
			delay(20);
			if (!connectPhase) continue;
			try
			{
				if (server) serverSide();
				else clientSide();


				while (true)
				{
					Object o = oiStream.readObject();
					if (o != null)
						game.getOrderThread().insertOrder((String)o);
				}
			}
			catch (Exception e)
			{
				connectPhase = false;
			}
		}
	}
}
