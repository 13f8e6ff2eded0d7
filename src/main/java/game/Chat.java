/*
 * Runs a background thread that, once setConnectPhase(true) is seen, connects two players on port
 * 6771 as server or client and passes every received String to the game's order thread. The run
 * loop polls the flag every 20 ms. After any failure it closes the streams and clears the flag, so
 * a new connection needs setConnectPhase(true) again.
 */
package game;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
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

	/**
	 * Both resolve methods throw, so any serialized object that carries a class descriptor fails
	 * with InvalidClassException. Strings are written without one and still come through.
	 */
	private static ObjectInputStream openObjectInput(InputStream in) throws IOException
	{
		return new ObjectInputStream(in)
		{
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
			{
				throw new InvalidClassException(desc.getName(), "unexpected class in chat stream");
			}

			protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException
			{
				throw new InvalidClassException("proxy", "unexpected class in chat stream");
			}
		};
	}

	/**
	 * Each close is tried on its own, so a failure closing the input side does not stop the output
	 * side from closing.
	 */
	private void closeStreams()
	{
		try { if (oiStream != null) oiStream.close(); } catch (IOException e) {}
		try { if (ooStream != null) ooStream.close(); } catch (IOException e) {}
	}

	private void serverSide()
	{
		int port = 6771;
		try
		{
			// 1. creating a server socket
			ServerSocket listenSocket = new ServerSocket(port);
			// 2. Wait for connection
			Socket clientSocket;
			// The listening socket is closed right after accept, whether or not accept succeeds.
			// One connect phase therefore takes one peer and frees the port for the next phase.
			try { clientSocket = listenSocket.accept(); }
			finally { listenSocket.close(); }

			// The output stream is built and flushed before the input stream because
			// ObjectInputStream's constructor blocks until it reads the peer's header. If both
			// sides built their input first, neither header would ever be sent.
			ooStream = new ObjectOutputStream(
				new BufferedOutputStream(
				clientSocket.getOutputStream()));
			ooStream.flush();
			delay(1000);
			oiStream = openObjectInput(
				new BufferedInputStream(
				clientSocket.getInputStream()));

			delay(300);
		}
		catch (IOException e)
		{
			// On failure the stream fields keep their earlier values (null at first), so
			// readObject in run then throws and run resets the connect phase.
			e.printStackTrace();
		}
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
			oiStream = openObjectInput(
				new BufferedInputStream(
				serverSock.getInputStream()));

		}
		catch (IOException e)
		{
			e.printStackTrace();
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
				if (server) serverSide();
				else clientSide();


				// Reads until an exception. Each non-null object is cast to String, so any other
				// type ends the connection through the catch below.
				while (true)
				{
					Object o = oiStream.readObject();
					if (o != null)
						game.getOrderThread().insertOrder((String)o);
				}
			}
			catch (Exception e)
			{
				closeStreams();
				connectPhase = false;
			}
		}
	}
}
