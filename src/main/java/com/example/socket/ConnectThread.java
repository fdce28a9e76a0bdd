/*
 * Background thread that finishes a connection started by SocketClient.connect. It retries
 * creating the socket every five seconds until one exists, marks the client connected, creates its
 * PacketCodec on first use, sends the stored user id and then starts a ReceiveLoop thread to read.
 * It reads and writes the client's package-private fields directly, so it must run only after
 * connect has set host, retryPort and handler.
 */
package com.example.socket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import com.example.data2.AppSession;

public class ConnectThread extends Thread
{
	final SocketClient client;

	public ConnectThread(SocketClient client)
	{
		super();
		this.client = client;
	}

	@Override
	public void run()
	{
		// connect may already have opened the socket, and then this loop is skipped; otherwise
		// each pass waits 5000 ms first, then resolves the host again and retries.
		while (client.socket == null)
		{
			try
			{
				Thread.sleep(5000);
				client.address = InetAddress.getByName(client.host);
				client.socket = new Socket(client.address, client.retryPort);
			} catch (InterruptedException ex)
			{
				ex.printStackTrace();
			} catch (UnknownHostException e1)
			{
				e1.printStackTrace();
			} catch (IOException e2)
			{
				e2.printStackTrace();
			}
		}
		int flag = 0;
		// wasConnected is set only here, so this branch is taken from the second successful
		// connection on.
		if (client.socket.isConnected() && client.wasConnected)
		{
			// 断线重连
			System.out.println("断线重连");
		}
		client.wasConnected = true;
		// A socket made by the Socket(address, port) constructor is already connected, so this
		// 3000 ms retry loop is normally passed over.
		while (!client.socket.isConnected())
		{
			try
			{
				Thread.sleep(3000);
				InetSocketAddress ad = new InetSocketAddress(client.address, client.retryPort);
				try
				{
					client.socket.connect(ad);
				} catch (IOException ex)
				{
					ex.printStackTrace();
				}
				flag++;
			} catch (InterruptedException ex)
			{
				ex.printStackTrace();
			}
		}
		client.connected = true;
		// The codec is created once and kept across reconnects; it reaches the socket through the
		// client, not through a stored stream.
		if (client.packetHandler == null)
		{
			client.packetHandler = new PacketCodec(client, client.handler, client.activity);
		}

		// 连接上马上发送自己的id
		if (AppSession.userId != null)
		{
			// AppSession.userId must hold a decimal integer; otherwise parseInt throws
			// NumberFormatException, which ends this thread before the reader starts.
			client.packetHandler.sendUserId(Integer.parseInt(AppSession.userId));
		}
		// The reader captures the current socket, so a later connect that swaps the socket makes
		// this reader stop.
		client.readThread = new Thread(new ReceiveLoop(client));
		client.readThread.start();
	}
}
