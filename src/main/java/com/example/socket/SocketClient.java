/*
 * Holds the one shared TCP connection. connect records the target, opens a socket on the calling
 * thread and starts a ConnectThread, which retries until connected and then starts a ReceiveLoop
 * that fills readBuffer and hands complete packets to PacketCodec. The state fields are
 * package-private, and those threads read and write them directly; write and sendIdentity send
 * through whatever socket is current.
 */
package com.example.socket;

import android.app.Activity;
import android.os.Handler;

import com.example.data2.AppSession;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class SocketClient
{

	Handler handler;
	String host;
	short port;
	short retryPort;
	boolean connected = false;
	/**
	 * readBuffer and bufferedLength hold received bytes not yet decoded; ReceiveLoop appends at
	 * bufferedLength and shifts leftovers to the front after each packet.
	 */
	byte[] readBuffer = new byte[PacketCodec.BUFFER_SIZE];
	int bufferedLength = 0;
	PacketCodec packetHandler = null;
	Thread readThread = null;
	boolean initialized = false;
	boolean reconnecting;
	Activity activity = null;
	public static SocketClient instance = null;

	public static SocketClient getInstance()
	{
		// The client is created on the first call, and every later caller gets the same object.
		if (instance == null)
		{
			instance = new SocketClient();
			instance.initialized = false;
		}
		return instance;
	}

	public Socket socket = null;
	InetAddress address = null;
	boolean wasConnected = false;

	public void connect(String host, short port, Handler handler, Activity activity)
	{
		this.host = host;
		this.port = port;
		this.handler = handler;
		// Bytes left over from the previous connection are dropped.
		bufferedLength = 0;
		retryPort = port;
		reconnecting = false;
		// A null activity, as ReceiveLoop passes on reconnect, keeps the one from the earlier
		// call.
		if (activity != null)
		{
			this.activity = activity;
		}
		// The socket this replaces is closed below, which ends its reader.
		Socket previous = socket;
		socket = null;
		try
		{
			address = InetAddress.getByName(host);
			try
			{
				socket = new Socket(address, port);
				socket.setKeepAlive(true);
			} catch (Exception ex)
			{
				// If opening fails, socket stays null and ConnectThread keeps retrying every five
				// seconds.
				socket = null;
				ex.printStackTrace();
			}
		} catch (UnknownHostException ex)
		{
			ex.printStackTrace();
		}
		// The old socket is closed only after socket points at the new one or at null, so its
		// ReceiveLoop, whose read then fails, sees a different socket and returns instead of
		// reconnecting again.
		if (previous != null)
		{
			try
			{
				previous.close();
			} catch (IOException ex)
			{
				ex.printStackTrace();
			}
		}
		// A new ConnectThread starts on every call, whether or not the socket opened.
		new ConnectThread(this).start();
	}

	/**
	 * Passed straight to OutputStream.write(buffer, offset, count). Nothing is sent while socket is
	 * null.
	 */
	public void write(byte[] buffer, int offset, int count) throws IOException
	{
		if (socket != null)
		{
			OutputStream os = socket.getOutputStream();
			os.write(buffer, offset, count);
		}
	}

	public void sendIdentity()
	{
		if (packetHandler != null)
		{
			// Does nothing until a ConnectThread has created packetHandler; AppSession.userId must
			// be a decimal integer string here.
			packetHandler.sendUserId(Integer.parseInt(AppSession.userId));
		}
	}
}
